/*
 * Binds the star tab fragment layout by mapping a LinearLayout root and three id-tagged views (a
 * TabLayout, an ImageView and a ViewPager2) into the fields of its parent binding class, and
 * accepts a StarTabViewModel as its one variable. The constructor maps the views and then calls
 * invalidateAll, which sets the dirty flags and asks for a rebind. executeBindings later only
 * clears those flags, because no view here takes a value from the variable. setData stores the
 * view model without marking anything dirty.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class FragmentStarTabLayoutJBindingImpl extends FragmentStarTabLayoutJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its index in the bindings array that mapBindings fills, and index
        // 0 is the root, so these numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.starTablayout, 1);
        sViewsWithIds.put(R.id.writeImg, 2);
        sViewsWithIds.put(R.id.starViewpager2, 3);
    }

    // Views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStarTabLayoutJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root at index 0 plus the three ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStarTabLayoutJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags to zero.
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
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.viewmodel.StarTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.viewmodel.StarTabViewModel Data) {
        // Only the field is written: no flag is set and no rebind is requested, which matches
        // executeBindings reading nothing from it.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
