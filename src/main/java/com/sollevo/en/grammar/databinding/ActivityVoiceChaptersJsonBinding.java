/*
 * Declares the typed view fields and two bindable variables, a click proxy and a
 * VoiceChaptersViewModel, for the activity_voice_chapters_json layout, together with static
 * factories that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view that
 * was already inflated. The overloads without a component use DataBindingUtil's default one. A
 * subclass supplies setClick and setData; the getters only return mClick and mData.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because setClick and setData have no body here.
 */
public abstract class ActivityVoiceChaptersJsonBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout activityMain;

    @NonNull
    public final LinearLayout chapterAllLayout;

    @NonNull
    public final TextView chapterAllNumText;

    @NonNull
    public final TextView chapterAllText;

    @NonNull
    public final TextView chapterConllectionBtn;

    @NonNull
    public final TextView chapterDesText;

    @NonNull
    public final TextView chapterPlayallBtn;

    @NonNull
    public final TextView chapterTitleText;

    @NonNull
    public final ImageView chapterTopImageview;

    @NonNull
    public final RecyclerView chaptersRecyclerView;

    @NonNull
    public final FrameLayout containerAd;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final PubTitleBar pubTitleBar;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final LinearLayout titleBarContainer;

    @NonNull
    public final LinearLayout tvLearnedLastTimeLayout;

    @NonNull
    public final TextView tvLearnedLastTimeTitle;

    @NonNull
    public final TextView voiceCourseTypeText;

    @NonNull
    public final TextView voiceVTypeText;

    @Bindable
    protected VoiceChapterJsonActivity.ClickProxy mClick;

    @Bindable
    protected VoiceChaptersViewModel mData;

    public ActivityVoiceChaptersJsonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityMain, LinearLayout chapterAllLayout, TextView chapterAllNumText,
        TextView chapterAllText, TextView chapterConllectionBtn, TextView chapterDesText,
        TextView chapterPlayallBtn, TextView chapterTitleText, ImageView chapterTopImageview,
        RecyclerView chaptersRecyclerView, FrameLayout containerAd, NestedScrollView nestedScrollView,
        PubTitleBar pubTitleBar, SmartRefreshLayout smartRefresh, LinearLayout titleBarContainer,
        LinearLayout tvLearnedLastTimeLayout, TextView tvLearnedLastTimeTitle,
        TextView voiceCourseTypeText, TextView voiceVTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.chapterAllLayout = chapterAllLayout;
        this.chapterAllNumText = chapterAllNumText;
        this.chapterAllText = chapterAllText;
        this.chapterConllectionBtn = chapterConllectionBtn;
        this.chapterDesText = chapterDesText;
        this.chapterPlayallBtn = chapterPlayallBtn;
        this.chapterTitleText = chapterTitleText;
        this.chapterTopImageview = chapterTopImageview;
        this.chaptersRecyclerView = chaptersRecyclerView;
        this.containerAd = containerAd;
        this.nestedScrollView = nestedScrollView;
        this.pubTitleBar = pubTitleBar;
        this.smartRefresh = smartRefresh;
        this.titleBarContainer = titleBarContainer;
        this.tvLearnedLastTimeLayout = tvLearnedLastTimeLayout;
        this.tvLearnedLastTimeTitle = tvLearnedLastTimeTitle;
        this.voiceCourseTypeText = voiceCourseTypeText;
        this.voiceVTypeText = voiceVTypeText;
    }

    public abstract void setClick(@Nullable VoiceChapterJsonActivity.ClickProxy Click);

    @Nullable
    public VoiceChapterJsonActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setData(@Nullable VoiceChaptersViewModel Data);

    @Nullable
    public VoiceChaptersViewModel getData() {
        return mData;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityVoiceChaptersJsonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToParent false, the returned root view is detached and gets no
     * layout params from a parent.
     */
    @NonNull
    @Deprecated
    public static ActivityVoiceChaptersJsonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityVoiceChaptersJsonBinding>inflateInternal(inflater, R.layout.activity_voice_chapters_json, null, false, component);
    }

    /**
     * Given a parent, the root view gets layout params from it; with attachToParent true, the view
     * is also added to root.
     */
    @NonNull
    public static ActivityVoiceChaptersJsonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoiceChaptersJsonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoiceChaptersJsonBinding>inflateInternal(inflater, R.layout.activity_voice_chapters_json, root, attachToParent, component);
    }

    /**
     * For a view already inflated from activity_voice_chapters_json; the result is cast to this
     * type.
     */
    public static ActivityVoiceChaptersJsonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVoiceChaptersJsonBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind receives the layout id so it can pick the binding class that
        // belongs to that layout.
        return (ActivityVoiceChaptersJsonBinding)bind(component, view, R.layout.activity_voice_chapters_json);
    }
}
