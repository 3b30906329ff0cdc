/*
 * Declares typed handles to the views of the net disk screen and the entry points that create a
 * binding for it. Each inflate overload ends in inflateInternal with the activity_en_net_disk
 * layout, and bind resolves an already inflated view against the same layout. Overloads without a
 * component fill in DataBindingUtil's default component. The concrete subclass fills the view
 * fields from its mapped bindings array and passes them to the constructor.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityEnNetDiskBinding extends ViewDataBinding {

    @NonNull
    public final TextView clickNetDiskUrl;

    @NonNull
    public final TextView copyNetDiskUrlBtn;

    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final TextView netDiskDesText;

    @NonNull
    public final TextView netDiskTipText;

    @NonNull
    public final TextView netDiskTitleText;

    @NonNull
    public final PubTitleBar pubTitleBar;

    /**
     * The views arrive already found and cast by the subclass, and this constructor only stores
     * them. _localFieldCount goes to the base class, which sizes its observer slots from it.
     */
    public ActivityEnNetDiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView clickNetDiskUrl, TextView copyNetDiskUrlBtn, LinearLayout imagesLayout,
                                       TextView netDiskDesText, TextView netDiskTipText, TextView netDiskTitleText,
                                       PubTitleBar pubTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickNetDiskUrl = clickNetDiskUrl;
        this.copyNetDiskUrlBtn = copyNetDiskUrlBtn;
        this.imagesLayout = imagesLayout;
        this.netDiskDesText = netDiskDesText;
        this.netDiskTipText = netDiskTipText;
        this.netDiskTitleText = netDiskTitleText;
        this.pubTitleBar = pubTitleBar;
    }

    @NonNull
    public static ActivityEnNetDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers never have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnNetDiskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the two-argument overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEnNetDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller is left to attach the returned root
        // view itself.
        return ViewDataBinding.<ActivityEnNetDiskBinding>inflateInternal(inflater, R.layout.activity_en_net_disk, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEnNetDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityEnNetDiskBinding>inflateInternal(inflater, R.layout.activity_en_net_disk, root, attachToRoot, component);
    }

    /**
     * Use this for a view already inflated from activity_en_net_disk. It is resolved with the
     * default component.
     */
    public static ActivityEnNetDiskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEnNetDiskBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID passed here is what picks the binding class, so the cast holds only if the
        // view came from activity_en_net_disk.
        return (ActivityEnNetDiskBinding)bind(component, view, R.layout.activity_en_net_disk);
    }
}
