/*
 * Implements the log-off binding. It copies the view model's user name and password LiveData
 * values into the two edit texts, writes edits back into those LiveData objects, and forwards
 * button clicks to the click proxy. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose bits are set. The constructor ends with
 * invalidateAll, so the first pass installs the listeners and the initial text.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.generated.callback.OnClickListener;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.viewmodel.UserLogOffViewModel;

public class ActivityUserLogOffJBindingImpl extends ActivityUserLogOffJBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the four ids below are assigned to binding slots 4 to 7, which the
        // private constructor casts to the title bar container, title bar, ad container and label.
        // Slots 0 to 3 hold the root, the two edit texts and the button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 4);
        sViewsWithIds.put(R.id.pub_title_bar, 5);
        sViewsWithIds.put(R.id.containerAd, 6);
        sViewsWithIds.put(R.id.textView2, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextTextPersonNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the first field: the current text is written to userNameData
        // only when both mData and its LiveData are non-null, otherwise the edit is dropped and
        // only the view keeps it.
        @Override
        public void onChange() {
            // writes the edited text back to data.userNameData
            String dataUserNameDataValue = null;
            // data
            UserLogOffViewModel data = mData;
            // data.userNameData
            MutableLiveData<String> dataUserNameData = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userNameData != null
            boolean dataUserNameDataJavaLangObjectNull = false;



            dataUserNameDataValue = TextViewBindingAdapter.getTextString(editTextTextPersonName);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUserNameData = data.getUserNameData();

                dataUserNameDataJavaLangObjectNull = (dataUserNameData) != (null);
                if (dataUserNameDataJavaLangObjectNull) {




                    dataUserNameData.setValue(((String) dataUserNameDataValue));
                }
            }
        }
    };
    /**
     * Mirror of the user-name listener for the second field and passWordData, with the same null
     * checks on mData and the LiveData.
     */
    private InverseBindingListener editTextTextPersonName2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to data.passWordData
            String dataPassWordDataValue = null;
            // data
            UserLogOffViewModel data = mData;
            // data.passWordData
            MutableLiveData<String> dataPassWordData = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.passWordData != null
            boolean dataPassWordDataJavaLangObjectNull = false;



            dataPassWordDataValue = TextViewBindingAdapter.getTextString(editTextTextPersonName2);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPassWordData = data.getPassWordData();

                dataPassWordDataJavaLangObjectNull = (dataPassWordData) != (null);
                if (dataPassWordDataJavaLangObjectNull) {




                    dataPassWordData.setValue(((String) dataPassWordDataValue));
                }
            }
        }
    };

    public ActivityUserLogOffJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots from the root, which the private constructor then
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserLogOffJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for userNameData and 1 for passWordData, matching
        // the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (FrameLayout) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (PubTitleBar) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags on the bound views now that their references are held in fields.
        this.button.setTag(null);
        this.editTextTextPersonName.setTag(null);
        this.editTextTextPersonName2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding; the click callback is then created with source id
        // 1 before invalidateAll, so the first executeBindings pass has a listener to attach.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x10; because every mask in executeBindings
     * includes 0x10, the next pass refreshes both fields and reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, i.e. from a setter, a LiveData change or invalidateAll until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 2 route to setClick and setData, the same ids those setters pass to
     * notifyPropertyChanged; any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((UserLogOffActivity.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setData((UserLogOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests; the click handler reads mClick at
     * click time, so no view refresh depends on it.
     */
    @Override
    public void setClick(@Nullable UserLogOffActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of both 0x19 and 0x1a, so a new view model makes the next pass re-read both
     * LiveData fields and move both registrations to the new objects.
     */
    @Override
    public void setData(@Nullable UserLogOffViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot: 0 is userNameData and 1 is passWordData; returning
     * true reports the change as one that needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataUserNameData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDataPassWordData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUserNameData(MutableLiveData<String> DataUserNameData, int fieldId) {
        // Only fieldId 0 is treated as a change, and it marks bit 0x1 so just the user-name field
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPassWordData(MutableLiveData<String> DataPassWordData, int fieldId) {
        // Same as the user-name case, but marks bit 0x2 for the password field.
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
        // Taking and zeroing the flags together under the lock means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataPassWordDataValue = null;
        String dataUserNameDataValue = null;
        UserLogOffViewModel data = mData;
        MutableLiveData<String> dataUserNameData = null;
        MutableLiveData<String> dataPassWordData = null;

        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1: the full-refresh bit, a new view model, or either
        // LiveData changing.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1; for example, flags of 0x2 (only the password changed) give
            // 0x2 & 0x19 = 0, so the user-name field is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.userNameData
                        dataUserNameData = data.getUserNameData();
                    }
                    // Called even when dataUserNameData is null, so slot 0 is re-pointed when the
                    // view model or its LiveData goes away.
                    updateLiveDataRegistration(0, dataUserNameData);


                if (dataUserNameData != null) {
                    // read data.userNameData.value
                    dataUserNameDataValue = dataUserNameData.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2; flags of 0x1 give 0x1 & 0x1a = 0, leaving the password
            // field alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.passWordData
                        dataPassWordData = data.getPassWordData();
                    }
                    updateLiveDataRegistration(1, dataPassWordData);


                if (dataPassWordData != null) {
                    // read data.passWordData.value
                    dataPassWordDataValue = dataPassWordData.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x10, so the click listener and text watchers are installed once
        // per full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonName2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The value is null when mData, its LiveData or the LiveData's value is null.
            TextViewBindingAdapter.setText(this.editTextTextPersonName, dataUserNameDataValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.editTextTextPersonName2, dataPassWordDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // click
        UserLogOffActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // sourceId is not checked because only one callback, id 1, exists; a click before
        // setClick, or after setClick(null), does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickUserLogOff();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.userNameData
        flag 1 (0x2L): data.passWordData
        flag 2 (0x4L): click
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
