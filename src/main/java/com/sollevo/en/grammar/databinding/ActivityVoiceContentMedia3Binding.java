/*
 * Declares typed view fields and a model variable for the activity_voice_content_media3 layout,
 * and creates instances by inflating or binding that layout. The static inflate and bind methods
 * hand the layout id to the data binding library, which returns the concrete subclass, so callers
 * get twelve view references plus the data variable. Subclasses must implement setData, and
 * getData returns whatever value is held in mData.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityVoiceContentMedia3Binding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel mData;
    @NonNull
    public final android.widget.RelativeLayout contentContainer;
    @NonNull
    public final android.widget.TextView contentLoading;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentTxtScrollview;
    @NonNull
    public final android.widget.TextView contentTxtView;
    @NonNull
    public final android.widget.ImageView immersiveToggleBtn;
    @NonNull
    public final android.widget.RelativeLayout lrcLayout;
    @NonNull
    public final com.sollevo.en.grammar.utils.lrc.LrcView lrcView;
    @NonNull
    public final com.sollevo.en.grammar.jetpack.media3.MediaPlayerView mediaPlayerView;
    @NonNull
    public final com.sollevo.en.grammar.jetpack.widget.PubTitleBar pubTitleBar;
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final android.widget.RelativeLayout titleBarContainer;
    @NonNull
    public final android.widget.ImageView txtAdjustImg;

    /**
     * _localFieldCount is the number of observable fields the subclass will watch. The view
     * arguments are assigned to the public fields by position, so callers must pass them in
     * exactly this order.
     */
    public ActivityVoiceContentMedia3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentContainer
        , android.widget.TextView contentLoading
        , androidx.core.widget.NestedScrollView contentTxtScrollview
        , android.widget.TextView contentTxtView
        , android.widget.ImageView immersiveToggleBtn
        , android.widget.RelativeLayout lrcLayout
        , com.sollevo.en.grammar.utils.lrc.LrcView lrcView
        , com.sollevo.en.grammar.jetpack.media3.MediaPlayerView mediaPlayerView
        , com.sollevo.en.grammar.jetpack.widget.PubTitleBar pubTitleBar
        , android.widget.FrameLayout rootContainer
        , android.widget.RelativeLayout titleBarContainer
        , android.widget.ImageView txtAdjustImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.contentLoading = contentLoading;
        this.contentTxtScrollview = contentTxtScrollview;
        this.contentTxtView = contentTxtView;
        this.immersiveToggleBtn = immersiveToggleBtn;
        this.lrcLayout = lrcLayout;
        this.lrcView = lrcView;
        this.mediaPlayerView = mediaPlayerView;
        this.pubTitleBar = pubTitleBar;
        this.rootContainer = rootContainer;
        this.titleBarContainer = titleBarContainer;
        this.txtAdjustImg = txtAdjustImg;
    }
    /**
     * Implemented by the subclass, which decides whether storing the model also schedules a
     * rebind.
     */
    public abstract void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel Data);
    @Nullable
    public com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel getData() {
        return mData;
    }
    @NonNull
    public static ActivityVoiceContentMedia3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVoiceContentMedia3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding the library creates for this layout. The cast holds because that
        // binding is a subclass of this class.
        return (ActivityVoiceContentMedia3Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sollevo.en.grammar.R.layout.activity_voice_content_media3, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVoiceContentMedia3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVoiceContentMedia3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityVoiceContentMedia3Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sollevo.en.grammar.R.layout.activity_voice_content_media3, null, false, component);
    }
    public static ActivityVoiceContentMedia3Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVoiceContentMedia3Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout; the layout id lets the library
        // pick the matching binding class.
        return (ActivityVoiceContentMedia3Binding)bind(component, view, com.sollevo.en.grammar.R.layout.activity_voice_content_media3);
    }
}
