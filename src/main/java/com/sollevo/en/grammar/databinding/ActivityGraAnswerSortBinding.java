/*
 * Exposes the answer-sorting screen's views as typed fields and holds the GraAnswerSortViewModel
 * that the layout's expressions read. Callers create it through inflate or bind, each resolving
 * the activity_gra_answer_sort layout; when no component is given, they use DataBindingUtil's
 * default component. setViewModel is implemented by the subclass, which also marks the bindings
 * dirty and schedules a rebind, while getViewModel returns the stored field.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraAnswerSortViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityGraAnswerSortBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout answerRandomLayout;

    @NonNull
    public final LinearLayout answerSequenceLayout;

    @NonNull
    public final TextView graAnswerAnswered;

    @NonNull
    public final TextView graAnswerMark;

    @NonNull
    public final ProgressBar graAnswerProgress;

    @NonNull
    public final TextView graAnswerRemain;

    @NonNull
    public final TextView graQuestionTitle;

    @NonNull
    public final PubTitleBar pubTitleBar;

    @NonNull
    public final LinearLayout titleBarContainer;

    /**
     * Bindable makes viewModel an observable property, so notifyPropertyChanged with its ID
     * reaches listeners. The field stays null until setViewModel or setVariable assigns it.
     */
    @Bindable
    protected GraAnswerSortViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class keeps for LiveData
     * registrations. The implementing class passes 3, one for each LiveData the layout reads.
     */
    public ActivityGraAnswerSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout answerRandomLayout, LinearLayout answerSequenceLayout,
                                           TextView graAnswerAnswered, TextView graAnswerMark, ProgressBar graAnswerProgress,
                                           TextView graAnswerRemain, TextView graQuestionTitle, PubTitleBar pubTitleBar,
                                           LinearLayout titleBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerRandomLayout = answerRandomLayout;
        this.answerSequenceLayout = answerSequenceLayout;
        this.graAnswerAnswered = graAnswerAnswered;
        this.graAnswerMark = graAnswerMark;
        this.graAnswerProgress = graAnswerProgress;
        this.graAnswerRemain = graAnswerRemain;
        this.graQuestionTitle = graQuestionTitle;
        this.pubTitleBar = pubTitleBar;
        this.titleBarContainer = titleBarContainer;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind, so the bound texts
     * and progress bar are read again from the new model.
     */
    public abstract void setViewModel(@Nullable GraAnswerSortViewModel viewModel);

    @Nullable
    public GraAnswerSortViewModel getViewModel() {
        // Returns whatever was last set, which may be null.
        return mViewModel;
    }

    @NonNull
    public static ActivityGraAnswerSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers never have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraAnswerSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, passing a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraAnswerSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is not attached to anything; the caller adds it, for example through
        // setContentView.
        return ViewDataBinding.<ActivityGraAnswerSortBinding>inflateInternal(inflater, R.layout.activity_gra_answer_sort, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGraAnswerSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityGraAnswerSortBinding>inflateInternal(inflater, R.layout.activity_gra_answer_sort, root, attachToRoot, component);
    }

    public static ActivityGraAnswerSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraAnswerSortBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID picks the binding class, so the cast holds only if the view came from
        // activity_gra_answer_sort.
        return (ActivityGraAnswerSortBinding)bind(component, view, R.layout.activity_gra_answer_sort);
    }
}
