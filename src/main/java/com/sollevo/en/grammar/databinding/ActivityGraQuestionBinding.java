/*
 * Abstract binding type for the activity_gra_question layout, a question screen with four radio
 * options, previous and next buttons, question, answer, analysis and translation texts, an audio
 * player view and a result image. It holds these eighteen views as final fields plus a bindable
 * GraQuestionViewModel. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_gra_question layout id
 * and cast the result. Overloads without a component use DataBindingUtil's default component. A
 * subclass must implement setViewModel.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionViewModel;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

/**
 * The component-taking factory overloads are deprecated yet called by the others, so the warning
 * is suppressed class-wide.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityGraQuestionBinding extends ViewDataBinding {
@NonNull
    public final LinearLayout answerBtnLayout;
@NonNull
    public final LinearLayout answerLayout;
@NonNull
    public final ImageView answerResultImg;
@NonNull
    public final Mp3WordPlayerView mp3PlayImageView;
@NonNull
    public final Button nextButton;
@NonNull
    public final RadioButton option1;
@NonNull
    public final RadioButton option2;
@NonNull
    public final RadioButton option3;
@NonNull
    public final RadioButton option4;
@NonNull
    public final RadioGroup optionsGroup;
@NonNull
    public final Button previousButton;
@NonNull
    public final PubTitleBar pubTitleBar;
@NonNull
    public final TextView questionAnalysisText;
@NonNull
    public final TextView questionAnswerText;
@NonNull
    public final TextView questionText;
@NonNull
    public final TextView questionTranslateText;
@NonNull
    public final LinearLayout titleBarContainer;
@NonNull
    public final LinearLayout viewLayout;
    /**
     * Stays null until setViewModel is called on the concrete binding; getViewModel returns it as
     * is.
     */
    @Bindable
    protected GraQuestionViewModel mViewModel;

    /**
     * Views are passed positionally and each final field is assigned once. Because several
     * arguments share a type, swapping for example option1 and option2 in the subclass call would
     * compile and wire the wrong views.
     */
    public ActivityGraQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout answerBtnLayout
        , LinearLayout answerLayout
        , ImageView answerResultImg
        , Mp3WordPlayerView mp3PlayImageView
        , Button nextButton
        , RadioButton option1
        , RadioButton option2
        , RadioButton option3
        , RadioButton option4
        , RadioGroup optionsGroup
        , Button previousButton
        , PubTitleBar pubTitleBar
        , TextView questionAnalysisText
        , TextView questionAnswerText
        , TextView questionText
        , TextView questionTranslateText
        , LinearLayout titleBarContainer
        , LinearLayout viewLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerBtnLayout = answerBtnLayout;
        this.answerLayout = answerLayout;
        this.answerResultImg = answerResultImg;
        this.mp3PlayImageView = mp3PlayImageView;
        this.nextButton = nextButton;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.optionsGroup = optionsGroup;
        this.previousButton = previousButton;
        this.pubTitleBar = pubTitleBar;
        this.questionAnalysisText = questionAnalysisText;
        this.questionAnswerText = questionAnswerText;
        this.questionText = questionText;
        this.questionTranslateText = questionTranslateText;
        this.titleBarContainer = titleBarContainer;
        this.viewLayout = viewLayout;
    }

/**
 * The concrete binding decides how storing the model triggers view updates.
 */
public abstract void setViewModel(@Nullable GraQuestionViewModel ViewModel);

@Nullable
    public GraQuestionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGraQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGraQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root. The cast assumes
        // activity_gra_question generates this binding class.
        return (ActivityGraQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gra_question, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGraQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGraQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, container layout params are not applied to
        // the root view.
        return (ActivityGraQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gra_question, null, false, component);
    }
    public static ActivityGraQuestionBinding bind(@NonNull View view) {
        // For a view already inflated elsewhere, such as the content view set on an activity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGraQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_gra_question.
        return (ActivityGraQuestionBinding)ViewDataBinding.bind(component, view, R.layout.activity_gra_question);
    }
}
