/*
 * Concrete binding for the about-us layout. It maps the layout's views into the base fields, wires
 * four click listeners, and keeps the version text and the new-version badge in step with two
 * LiveData values of AboutUsViewModel. Shared state is the bitmask mDirtyFlags, guarded by
 * synchronized(this). Setters and LiveData change callbacks set bits and request a rebind.
 * executeBindings then takes the mask, clears it and updates only the views whose bits were set.
 * Every click passes through _internalCallbackOnClick, which reads mClick when the click happens,
 * so a proxy set later still gets the clicks.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ActivityAboutUsJBindingImpl extends ActivityAboutUsJBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots here: indices 7 to 9. The
        // constructor reads slots 0 to 6 from the views the binding tags mark.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 7);
        sViewsWithIds.put(R.id.pub_title_bar, 8);
        sViewsWithIds.put(R.id.about_app_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView newVerBadge;
    @NonNull
    private final android.widget.RelativeLayout userAgreementRow;
    @NonNull
    private final android.widget.RelativeLayout privacyPolicyRow;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityAboutUsJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 entries; the size must
        // exceed the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for data.verData and 1 for data.isNewVer. These
        // match updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // keep no leftover tag.
        this.aboutBeianText.setTag(null);
        this.aboutVersionChip.setTag(null);
        this.aboutVersionText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newVerBadge = (android.widget.TextView) bindings[3];
        this.newVerBadge.setTag(null);
        this.userAgreementRow = (android.widget.RelativeLayout) bindings[4];
        this.userAgreementRow.setTag(null);
        this.privacyPolicyRow = (android.widget.RelativeLayout) bindings[5];
        this.privacyPolicyRow.setTag(null);
        // setRootTag links this binding to the root view, so a later lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the listeners, text and badge are applied on the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is the full-invalidation bit, and the 0x19
                // and 0x1a tests in executeBindings both contain it, so one invalidation refreshes
                // the listeners and both LiveData-driven views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from setters, LiveData changes or invalidation, means
            // executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the click variable and id 2 is data. Any other id returns false so the caller
        // can tell the variable is not part of this layout. A wrongly typed object fails in the
        // cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.viewmodel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 only records that click changed. No expression tests that bit alone, because the
            // handlers read mClick at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.viewmodel.AboutUsViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is part of both 0x19 and 0x1a, so a new view model makes both LiveData values be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base to rebind. Each helper acts only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeDataVerData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsNewVer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataVerData(androidx.lifecycle.MutableLiveData<java.lang.String> DataVerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsNewVer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. Changes that arrive while the views
            // update therefore set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.viewmodel.AboutUsViewModel dataData = mData;
        java.lang.String dataVerDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> dataVerData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataIsNewVer = null;
        boolean dataValue = false;
        java.lang.Boolean dataIsNewVerGet = null;

        // 0x1b is 0x1|0x2|0x8|0x10: a change to verData, to isNewVer, to the view model, or a full
        // invalidation. A click-only change (0x4) skips every read. Example: dirty 0x2 passes
        // here, fails 0x19, passes 0x1a, so only the badge updates.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (dataData != null) {
                        // read data.verData
                        dataVerData = dataData.getVerData();
                    }
                    // This runs even when dataVerData is null, so the LiveData of a previous view
                    // model stops being observed. Slot 0 then watches the new one, and its changes
                    // reach case 0 of onFieldChange.
                    updateLiveDataRegistration(0, dataVerData);


                if (dataVerData != null) {
                    // read data.verData.getValue()
                    dataVerDataGet = dataVerData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (dataData != null) {
                        // read data.isNewVer
                        dataIsNewVer = dataData.getIsNewVer();
                    }
                    // Slot 1 is re-registered the same way for isNewVer; its changes set bit 0x2
                    // through onChangeDataIsNewVer.
                    updateLiveDataRegistration(1, dataIsNewVer);


                if (dataIsNewVer != null) {
                    // read data.isNewVer.getValue()
                    dataIsNewVerGet = dataIsNewVer.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isNewVer.getValue())
                dataValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsNewVerGet);
            }
        }
        // The listeners are set only on a full invalidation, because the callback objects are
        // final and never replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            this.aboutBeianText.setOnClickListener(mCallback3);
            this.aboutVersionChip.setOnClickListener(mCallback1);
            this.userAgreementRow.setOnClickListener(mCallback4);
            this.privacyPolicyRow.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When there is no view model, or verData holds no value, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVersionText, dataVerDataGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromBoolean(this.newVerBadge, dataValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // The source ids map as follows: 1 is the version chip (clickCheckVer), 2 the
        // user-agreement row, 3 the privacy-policy row, 4 the beian text. With mClick null, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickCheckVer();
                }
                break;
            }
            case 2: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickUserAgreement();
                }
                break;
            }
            case 3: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickPrivacyPolicy();
                }
                break;
            }
            case 4: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickBeian();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.verData
        flag 1 (0x2L): data.isNewVer
        flag 2 (0x4L): click
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
