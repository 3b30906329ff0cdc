/*
 * Holds typed references to the views of the fragment_myspace_j layout and two bindable variables:
 * the ClickProxy in mClick and the MyspaceViewModel in mDatas. The static inflate and bind methods
 * pass the layout to ViewDataBinding, which builds the concrete subclass for it. Callers then
 * supply the two variables through the abstract setters, which the subclass implements so that
 * each call schedules a rebind. The getters only return the stored fields, so they return null
 * until the matching setter has run.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubLineBtnView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public view field is final and set once in the constructor, so a binding keeps pointing at
 * the same view tree for its whole life.
 */
public abstract class FragmentMyspaceJBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout brandsearchTbar;
    @NonNull
    public final View checkUpdateDot;
    @NonNull
    public final TextView logoutBtn;
    @NonNull
    public final PubLineBtnView myLearnMarkBtn;
    @NonNull
    public final PubLineBtnView mySpaceAboutUsView;
    @NonNull
    public final PubLineBtnView mySpaceBeianView;
    @NonNull
    public final PubLineBtnView mySpaceDisclaimerView;
    @NonNull
    public final PubLineBtnView mySpaceJubaoView;
    @NonNull
    public final PubLineBtnView mySpaceLogoffView;
    @NonNull
    public final PubLineBtnView mySpaceRecommend;
    @NonNull
    public final PubLineBtnView mySpaceUpdatePwd;
    @NonNull
    public final PubLineBtnView mySpaceUsageTutorial;
    @NonNull
    public final LinearLayout titleBarContainer;
    @NonNull
    public final CircleImageView userIconImg;
    @NonNull
    public final TextView userLevelText;
    @NonNull
    public final ImageView userLoginedArrow;
    @NonNull
    public final RelativeLayout userLoginedLayout;
    @NonNull
    public final ImageView userNologinArrow;
    @NonNull
    public final ImageView userNologinIcon;
    @NonNull
    public final FrameLayout userNologinIconWrap;
    @NonNull
    public final RelativeLayout userNologinLayout;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final ImageView usernameVipIconImg;
    /**
     * Handler whose methods run when a bound view is clicked. The subclass reads this field at
     * click time, so replacing it takes effect on the next click.
     */
    @Bindable
    protected MyspaceFragment.ClickProxy mClick;
    /**
     * Model whose LiveData members supply the user entity, the new-version flag and the
     * icon-update flag shown on screen.
     */
    @Bindable
    protected MyspaceViewModel mDatas;

    /**
     * The subclass locates every view in the inflated tree and passes them in here.
     * _localFieldCount tells the base class how many observable slots to reserve for LiveData
     * observation.
     */
    public FragmentMyspaceJBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout brandsearchTbar,
            View checkUpdateDot, TextView logoutBtn, PubLineBtnView myLearnMarkBtn, PubLineBtnView mySpaceAboutUsView,
            PubLineBtnView mySpaceBeianView, PubLineBtnView mySpaceDisclaimerView, PubLineBtnView mySpaceJubaoView,
            PubLineBtnView mySpaceLogoffView, PubLineBtnView mySpaceRecommend, PubLineBtnView mySpaceUpdatePwd,
            PubLineBtnView mySpaceUsageTutorial, LinearLayout titleBarContainer, CircleImageView userIconImg,
            TextView userLevelText, ImageView userLoginedArrow, RelativeLayout userLoginedLayout, ImageView userNologinArrow,
            ImageView userNologinIcon, FrameLayout userNologinIconWrap, RelativeLayout userNologinLayout,
            TextView usernameText, ImageView usernameVipIconImg) {
        // The base constructor must run before the fields are assigned, and it keeps the root view
        // and the binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandsearchTbar = brandsearchTbar;
        this.checkUpdateDot = checkUpdateDot;
        this.logoutBtn = logoutBtn;
        this.myLearnMarkBtn = myLearnMarkBtn;
        this.mySpaceAboutUsView = mySpaceAboutUsView;
        this.mySpaceBeianView = mySpaceBeianView;
        this.mySpaceDisclaimerView = mySpaceDisclaimerView;
        this.mySpaceJubaoView = mySpaceJubaoView;
        this.mySpaceLogoffView = mySpaceLogoffView;
        this.mySpaceRecommend = mySpaceRecommend;
        this.mySpaceUpdatePwd = mySpaceUpdatePwd;
        this.mySpaceUsageTutorial = mySpaceUsageTutorial;
        this.titleBarContainer = titleBarContainer;
        this.userIconImg = userIconImg;
        this.userLevelText = userLevelText;
        this.userLoginedArrow = userLoginedArrow;
        this.userLoginedLayout = userLoginedLayout;
        this.userNologinArrow = userNologinArrow;
        this.userNologinIcon = userNologinIcon;
        this.userNologinIconWrap = userNologinIconWrap;
        this.userNologinLayout = userNologinLayout;
        this.usernameText = usernameText;
        this.usernameVipIconImg = usernameVipIconImg;
    }

    @Nullable
    public MyspaceFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Implementations store the handler and mark it dirty. A null handler is allowed, and clicks
     * are then ignored.
     */
    public abstract void setClick(@Nullable MyspaceFragment.ClickProxy click);

    @Nullable
    public MyspaceViewModel getDatas() {
        return mDatas;
    }

    /**
     * Implementations store the model and mark the model-dependent bindings dirty, so the next
     * rebind re-reads every LiveData from the new model.
     */
    public abstract void setDatas(@Nullable MyspaceViewModel datas);

    @NonNull
    public static FragmentMyspaceJBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers need no component of their
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyspaceJBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is not added to any parent.
        // The caller must attach it, for example by returning it from a fragment's view callback.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyspaceJBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates fragment_myspace_j and builds the binding for it in one step.
        return ViewDataBinding.<FragmentMyspaceJBinding>inflateInternal(inflater, R.layout.fragment_myspace_j, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyspaceJBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, and root also supplies
        // the layout params.
        return ViewDataBinding.<FragmentMyspaceJBinding>inflateInternal(inflater, R.layout.fragment_myspace_j, root, attachToRoot, component);
    }

    public static FragmentMyspaceJBinding bind(@NonNull View view) {
        // Wraps a view tree that has already been inflated from this layout, instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyspaceJBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general ViewDataBinding type.
        return (FragmentMyspaceJBinding)bind(component, view, R.layout.fragment_myspace_j);
    }
}
