/*
 * Holds typed references to the grammar knowledge screen's recycler view, title bar,
 * SmartRefreshLayout and text view, plus the GraKnowledgeViewModel exposed as the data property.
 * inflate and bind resolve the activity_gra_knowledge layout, and when no component is passed they
 * use DataBindingUtil's default component. setData is left abstract for a subclass, while getData
 * returns the stored field.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowledgeViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGraKnowledgeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView grammarRecyclerview;

    @NonNull
    public final PubTitleBar pubTitleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView refreshLoadDataText;

    /**
     * Bindable makes data an observable property. It stays null until a model is stored through
     * setData.
     */
    @Bindable
    protected GraKnowledgeViewModel mData;

    /**
     * Stores views that the subclass has already found and cast. _localFieldCount goes to the base
     * class, which sizes its observer slots from it.
     */
    public ActivityGraKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView grammarRecyclerview, PubTitleBar pubTitleBar,
                                          SmartRefreshLayout refreshLayout, TextView refreshLoadDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grammarRecyclerview = grammarRecyclerview;
        this.pubTitleBar = pubTitleBar;
        this.refreshLayout = refreshLayout;
        this.refreshLoadDataText = refreshLoadDataText;
    }

    /**
     * Declared here but implemented by a subclass; this class itself never writes mData.
     */
    public abstract void setData(@Nullable GraKnowledgeViewModel data);

    @Nullable
    public GraKnowledgeViewModel getData() {
        // May return null before any model has been set.
        return mData;
    }

    @NonNull
    public static ActivityGraKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers never have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGraKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, leaving the caller to attach the
        // returned root view.
        return ViewDataBinding.<ActivityGraKnowledgeBinding>inflateInternal(inflater, R.layout.activity_gra_knowledge, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGraKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityGraKnowledgeBinding>inflateInternal(inflater, R.layout.activity_gra_knowledge, root, attachToRoot, component);
    }

    public static ActivityGraKnowledgeBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_gra_knowledge. It is resolved with
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGraKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID picks the binding class, so the cast holds only for a view from
        // activity_gra_knowledge.
        return (ActivityGraKnowledgeBinding)bind(component, view, R.layout.activity_gra_knowledge);
    }
}
