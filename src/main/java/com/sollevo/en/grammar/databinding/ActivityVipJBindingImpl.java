/*
 * Connects the VIP payment screen's views to a VipViewModel and a VipActivity.ClickProxy. The
 * constructor maps the sixteen views of the inflated root, creates five click listeners numbered 1
 * to 5 and marks everything dirty. After that, setData, setClick and changes in three observed
 * LiveData values each set one bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the model values whose bits are set,
 * and pushes them into text views and the two payment selection images. Clicks go through
 * _internalCallbackOnClick, which sends each listener number to one method of the current click
 * proxy.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.generated.callback.OnClickListener;

public class ActivityVipJBindingImpl extends ActivityVipJBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by resource id; each value is the
        // view's slot in the bindings array, so brandsearch_tbar lands in bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brandsearch_tbar, 12);
        sViewsWithIds.put(R.id.content_title_text, 13);
        sViewsWithIds.put(R.id.vip_icon, 14);
        sViewsWithIds.put(R.id.recycleview, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound text views that the parent class does not expose; executeBindings fills them with
     * settOne and settFour from vipSett.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the root and returns an array of 16 slots, indices 0 to 15, which the
     * private constructor unpacks by position.
     */
    public ActivityVipJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVipJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches the registration indices 0, 1
        // and 2 used in executeBindings and onFieldChange. Each cast depends on its slot index, so
        // changing an index or the argument order puts the wrong view into a field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Resets the tag of every mapped view to null once the view has been stored in its field.
        this.aliPayLayout.setTag(null);
        this.aliPaySelectImg.setTag(null);
        this.backBtn.setTag(null);
        this.copyWxTextview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.vipOpenLayout.setTag(null);
        this.vipPayQuestionTextview.setTag(null);
        this.vipSloganText.setTag(null);
        this.wxPayLayout.setTag(null);
        this.wxPaySelectImg.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads all
        // model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them in: bit 0x20 alone covers every branch of
        // executeBindings, because each of the masks 0x29, 0x2a and 0x2c includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the click bit 0x10, which no branch of
        // executeBindings tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 is data and id 1 is click; any other id returns false and changes nothing. A value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.myspace.viewmodel.VipViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.myspace.viewmodel.VipViewModel Data) {
        // Bit 0x8 makes the next executeBindings re-read all three LiveData values from the new
        // model and move the observer registrations onto them.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy Click) {
        // Bit 0x10 requests a rebind but updates no view, because the listeners look up mClick
        // when a click happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so 0, 1 and 2 stand for
        // isAlipaySelect, openButtonText and vipSett; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsAlipaySelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataOpenButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataVipSett((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.entity.SettParam>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsAlipaySelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsAlipaySelect, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOpenButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> DataOpenButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVipSett(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.entity.SettParam> DataVipSett, int fieldId) {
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
            // Takes a snapshot and clears the flags under the lock. A change that arrives while
            // the views are being updated then sets fresh bits and is picked up by a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOpenButtonTextGetValue = null;
        boolean dataIsAlipaySelectGetValue = false;
        com.sollevo.en.grammar.jetpack.myspace.viewmodel.VipViewModel data = mData;
        com.sollevo.en.grammar.entity.SettParam dataVipSettGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsAlipaySelect = null;
        java.lang.String dataVipSettSettFive = null;
        java.lang.String dataVipSettSettTen = null;
        androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.entity.SettParam> dataVipSett = null;
        java.lang.String dataVipSettSettFour = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataOpenButtonText = null;
        java.lang.String dataVipSettSettOne = null;
        java.lang.String dataVipSettSettThree = null;
        java.lang.Boolean dataIsAlipaySelectGetValue1 = null;

        // 0x2f is the union of the three masks below, each of which joins one LiveData bit with
        // the data bit 0x8 and the invalidate bit 0x20. For example, setData alone leaves 0x8,
        // which matches all three masks, so every value is re-read.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (data != null) {
                        // read data.isAlipaySelect
                        dataIsAlipaySelect = data.getIsAlipaySelect();
                    }
                    // Points observer slot 0 at the current LiveData, or drops the slot when the
                    // model or the LiveData is null.
                    updateLiveDataRegistration(0, dataIsAlipaySelect);


                    // With a null model, LiveData or value, safeUnbox yields false, so both
                    // selection images are updated as if Alipay were not selected.
                    if (dataIsAlipaySelect != null) {
                        // read data.isAlipaySelect.getValue()
                        dataIsAlipaySelectGetValue1 = dataIsAlipaySelect.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isAlipaySelect.getValue())
                    dataIsAlipaySelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsAlipaySelectGetValue1);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (data != null) {
                        // read data.openButtonText
                        dataOpenButtonText = data.getOpenButtonText();
                    }
                    // Slot 1 follows openButtonText; when that text is null, vipOpenLayout
                    // receives a null label.
                    updateLiveDataRegistration(1, dataOpenButtonText);


                    if (dataOpenButtonText != null) {
                        // read data.openButtonText.getValue()
                        dataOpenButtonTextGetValue = dataOpenButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (data != null) {
                        // read data.vipSett
                        dataVipSett = data.getVipSett();
                    }
                    // Slot 2 follows vipSett, so replacing the SettParam value triggers
                    // onChangeDataVipSett and refreshes all five texts.
                    updateLiveDataRegistration(2, dataVipSett);


                    if (dataVipSett != null) {
                        // read data.vipSett.getValue()
                        dataVipSettGetValue = dataVipSett.getValue();
                    }


                    // Without a SettParam value all five strings stay null, and the five text
                    // views are given null.
                    if (dataVipSettGetValue != null) {
                        // read data.vipSett.getValue().settTen
                        dataVipSettSettTen = dataVipSettGetValue.getSettTen();
                        // read data.vipSett.getValue().settFive
                        dataVipSettSettFive = dataVipSettGetValue.getSettFive();
                        // read data.vipSett.getValue().settFour
                        dataVipSettSettFour = dataVipSettGetValue.getSettFour();
                        // read data.vipSett.getValue().settThree
                        dataVipSettSettThree = dataVipSettGetValue.getSettThree();
                        // read data.vipSett.getValue().settOne
                        dataVipSettSettOne = dataVipSettGetValue.getSettOne();
                    }
            }
        }
        // Listeners are attached only on a full invalidation, which happens in the constructor;
        // later setClick calls do not need to reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.aliPayLayout.setOnClickListener(mCallback26);
            this.backBtn.setOnClickListener(mCallback25);
            this.copyWxTextview.setOnClickListener(mCallback28);
            this.vipOpenLayout.setOnClickListener(mCallback29);
            this.wxPayLayout.setOnClickListener(mCallback27);
        }
        // Both images receive the same boolean but through different adapter methods, one for each
        // payment choice.
        if ((dirtyFlags & 0x29L) != 0) {

            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isSelectAlipay(this.aliPaySelectImg, dataIsAlipaySelectGetValue);
            com.sollevo.en.grammar.jetpack.myspace.bindingadapter.MyspaceBindingAdapter.isUnSelectAlipay(this.wxPaySelectImg, dataIsAlipaySelectGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyWxTextview, dataVipSettSettFive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataVipSettSettOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataVipSettSettFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPayQuestionTextview, dataVipSettSettThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipSloganText, dataVipSettSettTen);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // vipOpenLayout is a Button, so its label comes from openButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipOpenLayout, dataOpenButtonTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mClick at click time, so a later setClick takes effect without a rebind, and a
        // click with no proxy set does nothing. Ids map to views as follows: 1 backBtn, 2
        // aliPayLayout, 3 wxPayLayout, 4 copyWxTextview, 5 vipOpenLayout.
        switch(sourceId) {
            case 1: {
                com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clickBack();
                }
                break;
            }
            case 5: {
                com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clickOpenVip();
                }
                break;
            }
            case 4: {
                com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clickCopyWX();
                }
                break;
            }
            case 2: {
                com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clickSelectAlipay();
                }
                break;
            }
            case 3: {
                com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clickSelectWXpay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isAlipaySelect
        flag 1 (0x2L): data.openButtonText
        flag 2 (0x4L): data.vipSett
        flag 3 (0x8L): data
        flag 4 (0x10L): click
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
