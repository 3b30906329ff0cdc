/*
 * Binds the views of fragment_myspace_j to a MyspaceViewModel and a ClickProxy. The constructor
 * fills a 29-slot view array from the inflated tree, clears the lookup tags and wraps each of
 * sixteen click sources in an OnClickListener that carries a source id. Setters and LiveData
 * change callbacks set bits in mDirtyFlags, and a later executeBindings pass snapshots and clears
 * those bits. That pass re-reads only the LiveData values whose bits are set, hands them to
 * MyspaceBindingAdapter static methods, and attaches the listeners on the first pass. A click
 * returns through _internalCallbackOnClick, which reads mClick at that moment and switches on the
 * source id to pick the handler method.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

/**
 * Implementing Listener lets each OnClickListener built in the constructor call
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMyspaceJBindingImpl extends FragmentMyspaceJBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to array slots. mapBindings uses this
     * table to store them in slots 23 to 28, after the tagged views in slots 0 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 23);
        sViewsWithIds.put(R.id.brandsearch_tbar, 24);
        sViewsWithIds.put(R.id.user_nologin_icon_wrap, 25);
        sViewsWithIds.put(R.id.user_nologin_icon, 26);
        sViewsWithIds.put(R.id.user_nologin_arrow, 27);
        sViewsWithIds.put(R.id.user_logined_arrow, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These bound views get listeners or text but have no public field, so they are kept privately
     * here. mboundView7 receives the VIP description text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Each callback field's number is four more than the source id it carries. For example,
     * mCallback15 is created with source 11, and mCallback5 is created with source 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root's tree and returns an array of 29 entries, one for each index
     * from 0 to 28 used below.
     */
    public FragmentMyspaceJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the local field count: LiveData observer slots 0, 1 and 2, used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private FragmentMyspaceJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[9]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[22]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[20]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[19]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[21]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[16]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[17]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[15]
            , (com.sollevo.en.grammar.jetpack.widget.PubLineBtnView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, leaving
        // each tag free for other use.
        this.checkUpdateDot.setTag(null);
        this.logoutBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.myLearnMarkBtn.setTag(null);
        this.mySpaceAboutUsView.setTag(null);
        this.mySpaceBeianView.setTag(null);
        this.mySpaceDisclaimerView.setTag(null);
        this.mySpaceJubaoView.setTag(null);
        this.mySpaceLogoffView.setTag(null);
        this.mySpaceRecommend.setTag(null);
        this.mySpaceUpdatePwd.setTag(null);
        this.mySpaceUsageTutorial.setTag(null);
        this.userIconImg.setTag(null);
        this.userLevelText.setTag(null);
        this.userLoginedLayout.setTag(null);
        this.userNologinLayout.setTag(null);
        this.usernameText.setTag(null);
        this.usernameVipIconImg.setTag(null);
        // Associates this binding with the root view, so the binding can be retrieved from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 11);
        mCallback11 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 15);
        mCallback6 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 12);
        mCallback12 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 13);
        mCallback13 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 16);
        mCallback14 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 10);
        mCallback10 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and listener field is set, so the first executeBindings pass
        // finds them all ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with flag 5 alone. Every mask tested
                // in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x20) contains 0x20, so the next
                // pass evaluates every branch.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some LiveData value, variable or the full refresh is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = datas, 1 = click
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setDatas((com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is stored before the dirty bit is set, so the pass that the bit triggers reads
     * the new model.
     */
    public void setDatas(@Nullable com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel Datas) {
        this.mDatas = Datas;
        synchronized(this) {
            // Flag 0x8 is part of masks 0x29, 0x2a and 0x2c. The next pass therefore re-reads and
            // re-registers all three LiveData members against the new model, or clears them when
            // the model is null.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding that variable id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x10 is in none of the masks tested in executeBindings, so the rebind changes
            // no view. The listeners already read mClick when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatasUserEntity((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.entity.UserEntity>) object, fieldId);
            case 1 :
                return onChangeDatasIsNewVer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDatasIsUpdateUserIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports a value change with fieldId 0. That case sets flag 0x1 and
     * returns true, which tells the base class to schedule a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeDatasUserEntity(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.entity.UserEntity> Datas_userEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the user-entity handler but sets flag 0x2, which only masks 0x2a and 0x2f test.
     */
    private boolean onChangeDatasIsNewVer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Datas_isNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4, which routes the next pass into the 0x2c block alone.
     */
    private boolean onChangeDatasIsUpdateUserIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Datas_isUpdateUserIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and triggers another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.sollevo.en.grammar.entity.UserEntity> datasUserEntity = null;
        com.sollevo.en.grammar.entity.UserEntity datasUserEntityGetValue = null;
        java.lang.String datasUserEntityUsername = null;
        // datas, datas1 and datas2 are one read of mDatas. All three blocks below use the same
        // model even if setDatas runs during the pass.
        com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel datas = mDatas;
        java.lang.Boolean datasIsUpdateUserIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> datasIsUpdateUserIcon = null;
        boolean dataBindingUtilSafeUnboxDatasIsUpdateUserIcon = false;
        com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel datas1 = datas;
        androidx.lifecycle.LiveData<java.lang.Boolean> datasIsNewVer = null;
        boolean dataBindingUtilSafeUnboxDatasIsNewVer = false;
        com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel datas2 = datas;
        java.lang.Boolean datasIsNewVerGetValue = null;

        // 0x2f combines flags 0x20, 0x8, 0x4, 0x2 and 0x1. Only the user-entity block is nested
        // inside this test.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 is 0x20, 0x8 and 0x1: the first pass, a new model, or a new userEntity value.
            // For example, setDatas leaves 0x8, and 0x8 & 0x29 = 0x8, so this block runs.
            if ((dirtyFlags & 0x29L) != 0) {

                if (datas != null) {
                    // read datas.userEntity
                    datasUserEntity = datas.getUserEntity();
                }
                // Registration runs even when the LiveData is null, so slot 0 always tracks the
                // current model's LiveData, or none, and stops observing one that has been
                // replaced.
                updateLiveDataRegistration(0, datasUserEntity);


                if (datasUserEntity != null) {
                    // read datas.userEntity.getValue()
                    datasUserEntityGetValue = datasUserEntity.getValue();
                }


                // With no model, no LiveData or no current value, the username stays null and the
                // views below receive a null entity.
                if (datasUserEntityGetValue != null) {
                    // read datas.userEntity.getValue().username
                    datasUserEntityUsername = datasUserEntityGetValue.getUsername();
                }
            }
        }
        // 0x2a is 0x20, 0x8 and 0x2: the first pass, a new model, or a new isNewVer value.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (datas1 != null) {
                    // read datas.isNewVer
                    datasIsNewVer = datas1.getIsNewVer();
                }
                updateLiveDataRegistration(1, datasIsNewVer);


                // A missing LiveData or a null value gives a null Boolean, which safeUnbox turns
                // into false. In that case showVerDot is called with false.
                if (datasIsNewVer != null) {
                    // read datas.isNewVer.getValue()
                    datasIsNewVerGetValue = datasIsNewVer.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(datas.isNewVer.getValue())
                dataBindingUtilSafeUnboxDatasIsNewVer = androidx.databinding.ViewDataBinding.safeUnbox(datasIsNewVerGetValue);
        }
        // 0x2c is 0x20, 0x8 and 0x4: the first pass, a new model, or a new isUpdateUserIcon value.
        // As with isNewVer, a missing value becomes false.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (datas2 != null) {
                    // read datas.isUpdateUserIcon
                    datasIsUpdateUserIcon = datas2.getIsUpdateUserIcon();
                }
                updateLiveDataRegistration(2, datasIsUpdateUserIcon);


                if (datasIsUpdateUserIcon != null) {
                    // read datas.isUpdateUserIcon.getValue()
                    datasIsUpdateUserIconGetValue = datasIsUpdateUserIcon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(datas.isUpdateUserIcon.getValue())
                dataBindingUtilSafeUnboxDatasIsUpdateUserIcon = androidx.databinding.ViewDataBinding.safeUnbox(datasIsUpdateUserIconGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Only runs under the same mask that computed the value, so it never sees a stale
            // false from a skipped block.
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.showVerDot(this.checkUpdateDot, dataBindingUtilSafeUnboxDatasIsNewVer);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Every adapter in this block gets the same entity, which may be null when no user
            // value is present. How each view reacts to null is decided inside
            // MyspaceBindingAdapter.
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isUserLoginedVisible(this.logoutBtn, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.userVipDesName(this.mboundView7, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isUserLoginedVisible(this.myLearnMarkBtn, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.userHeadImg(this.userIconImg, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.userVipTypeName(this.userLevelText, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isUserLoginedVisible(this.userLoginedLayout, datasUserEntityGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isUserLoginedGone(this.userNologinLayout, datasUserEntityGetValue);
            // usernameText takes the plain username string through the standard text adapter, and
            // the string can be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, datasUserEntityUsername);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isShowVipIconUsername(this.usernameVipIconImg, datasUserEntityGetValue);
        }
        // Flag 0x20 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after any later invalidateAll. They never need replacing, because each one
        // dispatches through mClick at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.logoutBtn.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView14.setOnClickListener(mCallback12);
            this.myLearnMarkBtn.setOnClickListener(mCallback8);
            this.mySpaceAboutUsView.setOnClickListener(mCallback20);
            this.mySpaceBeianView.setOnClickListener(mCallback18);
            this.mySpaceDisclaimerView.setOnClickListener(mCallback17);
            this.mySpaceJubaoView.setOnClickListener(mCallback19);
            this.mySpaceLogoffView.setOnClickListener(mCallback14);
            this.mySpaceRecommend.setOnClickListener(mCallback15);
            this.mySpaceUpdatePwd.setOnClickListener(mCallback13);
            this.mySpaceUsageTutorial.setOnClickListener(mCallback16);
            this.userLoginedLayout.setOnClickListener(mCallback7);
            this.userNologinLayout.setOnClickListener(mCallback6);
        }
        // When both flags are dirty, userHeadImg above runs first and updateUserHeadImg runs after
        // it on the same icon view.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.updateUserHeadImg(this.userIconImg, dataBindingUtilSafeUnboxDatasIsUpdateUserIcon);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment.ClickProxy click = mClick;



        // The handler is read once into click before the switch, so one click sees a single
        // handler even if setClick runs at the same moment. A null handler makes every case do
        // nothing.
        switch(sourceId) {
            // Source 11 comes from mCallback15, which is attached to mySpaceRecommend.
            case 11: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickRecommend();
                }
                break;
            }
            // Source 7 comes from mCallback11, which is attached to mboundView12.
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickCheckVer();
                }
                break;
            }
            case 15: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickJubao();
                }
                break;
            }
            // Source 2 comes from mCallback6, which is attached to userNologinLayout.
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickLogin();
                }
                break;
            }
            case 12: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickUsageTutorial();
                }
                break;
            }
            case 8: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickShareApp();
                }
                break;
            }
            // Source 5 comes from mCallback9, which is attached to mboundView10.
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickKefu();
                }
                break;
            }
            // Source 1 comes from mCallback5, which is attached to logoutBtn. A tap on that button
            // therefore reaches clickLogout when a handler is set.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickLogout();
                }
                break;
            }
            case 13: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickDisclaimer();
                }
                break;
            }
            case 9: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickUpdatePwd();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickLearnMark();
                }
                break;
            }
            case 16: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickAboutUs();
                }
                break;
            }
            // Source 10 comes from mCallback14, which is attached to mySpaceLogoffView.
            case 10: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickLogOffUser();
                }
                break;
            }
            // Source 6 comes from mCallback10, which is attached to mboundView11.
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickClearCache();
                }
                break;
            }
            case 14: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickCopyrightBeian();
                }
                break;
            }
            // Source 3 comes from mCallback7, which is attached to userLoginedLayout.
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickUserInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datas.userEntity
        flag 1 (0x2L): datas.isNewVer
        flag 2 (0x4L): datas.isUpdateUserIcon
        flag 3 (0x8L): datas
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
