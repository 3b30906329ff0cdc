/*
 * Declares the typed holder for the voice chapters layout. The sixteen views it exposes are fixed
 * in the constructor, and the VoiceChaptersViewModel lives in the bindable mData. Static inflate
 * and bind methods produce an instance from R.layout.activity_voice_chapters_j. setData is
 * abstract, so the concrete subclass decides how a new model reaches the views.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel;

public abstract class ActivityVoiceChaptersJBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VoiceChaptersViewModel mData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout activityMain; 

    @NonNull
    public final android.widget.LinearLayout chapterAllLayout; 

    @NonNull
    public final android.widget.TextView chapterAllNumText; 

    @NonNull
    public final android.widget.TextView chapterAllText; 

    @NonNull
    public final android.widget.Button chapterConllectionBtn; 

    @NonNull
    public final android.widget.TextView chapterDesText; 

    @NonNull
    public final android.widget.Button chapterPlayallBtn; 

    @NonNull
    public final android.widget.TextView chapterTitleText; 

    @NonNull
    public final android.widget.ImageView chapterTopImageview; 

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chaptersRecyclerView; 

    @NonNull
    public final android.widget.FrameLayout containerAd; 

    @NonNull
    public final com.sollevo.en.grammar.jetpack.widget.PubTitleBar pubTitleBar; 

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh; 

    @NonNull
    public final android.widget.TextView voiceCourseTypeText; 

    @NonNull
    public final android.widget.TextView voiceVTypeText; 

    @NonNull
    public final com.sollevo.en.grammar.view.VoisePlayingIcon voisePlayintIcon; 

    /**
     * Stores each view argument, as given, in a final field, so the views cannot be swapped after
     * construction. _localFieldCount goes to ViewDataBinding and sets how many observable fields
     * the subclass can register.
     */
    public ActivityVoiceChaptersJBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout activityMain
        , android.widget.LinearLayout chapterAllLayout
        , android.widget.TextView chapterAllNumText
        , android.widget.TextView chapterAllText
        , android.widget.Button chapterConllectionBtn
        , android.widget.TextView chapterDesText
        , android.widget.Button chapterPlayallBtn
        , android.widget.TextView chapterTitleText
        , android.widget.ImageView chapterTopImageview
        , androidx.recyclerview.widget.RecyclerView chaptersRecyclerView
        , android.widget.FrameLayout containerAd
        , com.sollevo.en.grammar.jetpack.widget.PubTitleBar pubTitleBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
        , android.widget.TextView voiceCourseTypeText
        , android.widget.TextView voiceVTypeText
        , com.sollevo.en.grammar.view.VoisePlayingIcon voisePlayintIcon
    ) {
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
        this.pubTitleBar = pubTitleBar;
        this.smartRefresh = smartRefresh;
        this.voiceCourseTypeText = voiceCourseTypeText;
        this.voiceVTypeText = voiceVTypeText;
        this.voisePlayintIcon = voisePlayintIcon;
    }
    public abstract void setData(@Nullable VoiceChaptersViewModel Data);
    @Nullable
    public VoiceChaptersViewModel getData() {
      return mData;
    }
    /**
     * Uses the default component from DataBindingUtil. attachToRoot keeps LayoutInflater's
     * meaning: when true, the inflated view is added to root.
     */
    @NonNull
    public static ActivityVoiceChaptersJBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_voice_chapters_j with the given component and casts the result to this
     * type.
     */
    @Deprecated
    @NonNull
    public static ActivityVoiceChaptersJBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVoiceChaptersJBinding) ViewDataBinding.inflateInternal(inflater, com.sollevo.en.grammar.R.layout.activity_voice_chapters_j, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static ActivityVoiceChaptersJBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the one-argument form but with an explicit component; it likewise passes a null
     * parent and false for attaching.
     */
    @Deprecated
    @NonNull
    public static ActivityVoiceChaptersJBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVoiceChaptersJBinding) ViewDataBinding.inflateInternal(inflater, com.sollevo.en.grammar.R.layout.activity_voice_chapters_j, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated from this layout, using the default component.
     */
    public static ActivityVoiceChaptersJBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding that ViewDataBinding.bind returns for the view, looked up against
     * activity_voice_chapters_j.
     */
    @Deprecated
    public static ActivityVoiceChaptersJBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVoiceChaptersJBinding) ViewDataBinding.bind(component, view, com.sollevo.en.grammar.R.layout.activity_voice_chapters_j);
    }
}
