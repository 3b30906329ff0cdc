/*
 * Keeps the phonetic group title in sync with its single data variable. setData stores the entity,
 * sets bit 0x1 under the lock, notifies property 2 and requests a rebind. executeBindings takes
 * and clears the flags and, if 0x1 or the invalidate bit 0x2 is set, reads the entity's title once
 * and writes it to the untagged-by-name TextView in slot 1. The RecyclerView is found by id and
 * handed to the base class, and no binding pass ever touches it.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;

public class AdapterPhoneticItemJBindingImpl extends AdapterPhoneticItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view found by id and takes slot 2 of a 3-slot array; slots
        // 0 and 1 are the root and the title, found through their binding tags.
        sViewsWithIds.put(R.id.phoneticInfoRecyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public AdapterPhoneticItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterPhoneticItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll then queues a first pass
        // that writes the title even if data is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask checked in executeBindings, so a full invalidation
                // always rewrites the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches notifyPropertyChanged(2) in setData; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PhoneticTypeEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets a concurrent setData set 0x1 again for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity data = mData;
        java.lang.String dataPhoneticTypeTitle = null;

        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;

        // Example: after setData(entity), the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is read and written; with null data the same path writes a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.phoneticTypeTitle
                dataPhoneticTypeTitle = data.getPhoneticTypeTitle();
            }
        }
        if ((dirtyFlagsAnd3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPhoneticTypeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
