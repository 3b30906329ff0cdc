/*
 * Abstract binding type for the activity_gra_knowledge_content layout: it exposes ten views as
 * final fields and holds a bindable GraKnowContentViewModel. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. Overloads without a component fill in DataBindingUtil's default. The concrete subclass
 * implements setModel and the view updates.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowContentViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * The component-taking overloads below are deprecated and called from the other overloads, so the
 * warning is silenced for the whole class.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityGraKnowledgeContentBinding extends ViewDataBinding {
@NonNull
    public final FrameLayout containerAd;
@NonNull
    public final TextView fullVideoText;
@NonNull
    public final TextView graFeedbackErrorText;
@NonNull
    public final LinearLayout graVideoLayout;
@NonNull
    public final RecyclerView grammarRecyclerview;
@NonNull
    public final PubTitleBar pubTitleBar;
@NonNull
    public final SmartRefreshLayout refreshLayout;
@NonNull
    public final WebView tencentWebview;
@NonNull
    public final LinearLayout titleBarContainer;
@NonNull
    public final LinearLayout videoLayout;
    /**
     * Written by the subclass in setModel and read back by getModel and during executeBindings.
     */
    @Bindable
    protected GraKnowContentViewModel mModel;

    /**
     * _localFieldCount tells the superclass how many observable sources the subclass tracks. The
     * views arrive positionally, so the argument order must match the subclass call exactly.
     */
    public ActivityGraKnowledgeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerAd
        , TextView fullVideoText
        , TextView graFeedbackErrorText
        , LinearLayout graVideoLayout
        , RecyclerView grammarRecyclerview
        , PubTitleBar pubTitleBar
        , SmartRefreshLayout refreshLayout
        , WebView tencentWebview
        , LinearLayout titleBarContainer
        , LinearLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAd = containerAd;
        this.fullVideoText = fullVideoText;
        this.graFeedbackErrorText = graFeedbackErrorText;
        this.graVideoLayout = graVideoLayout;
        this.grammarRecyclerview = grammarRecyclerview;
        this.pubTitleBar = pubTitleBar;
        this.refreshLayout = refreshLayout;
        this.tencentWebview = tencentWebview;
        this.titleBarContainer = titleBarContainer;
        this.videoLayout = videoLayout;
    }

/**
 * The implementation stores the model, sets its dirty bit, notifies property observers and
 * requests a rebind.
 */
public abstract void setModel(@Nullable GraKnowContentViewModel Model);

@Nullable
    public GraKnowContentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityGraKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGraKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root. The cast assumes the
        // layout resource generates this binding class.
        return (ActivityGraKnowledgeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gra_knowledge_content, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGraKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload but with no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGraKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, layout params from a container are not applied to the root view.
        return (ActivityGraKnowledgeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gra_knowledge_content, null, false, component);
    }
    public static ActivityGraKnowledgeContentBinding bind(@NonNull View view) {
        // Use this for a view that is already inflated, for example one set by setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGraKnowledgeContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_gra_knowledge_content.
        return (ActivityGraKnowledgeContentBinding)ViewDataBinding.bind(component, view, R.layout.activity_gra_knowledge_content);
    }
}
