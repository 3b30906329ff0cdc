/*
 * Concrete binding for the popularize row. setData stores the entity and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; each only requests a rebind. executeBindings takes and clears the
 * mask under the lock. When either bit is set, it reads the class title, partner title and image
 * entity from the entity and pushes them to the two text views and the image adapter.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterPopularizeItemJBindingImpl extends AdapterPopularizeItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this row carries a bound expression, so all four are found by tag and none
        // need an id table.
        sViewsWithIds = null;
    }

    public AdapterPopularizeItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the layout is slot 0, class title 1, partner title 2 and image 3, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterPopularizeItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.popuClassImg.setTag(null);
        this.popuClassTitle.setTag(null);
        this.popuItemLayout.setTag(null);
        this.popuPartnerTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2 is known here and it routes to setData. Any other id returns false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, then requests the rebind that will read the new
        // entity.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity data = mData;
        java.lang.String dataPopuPartnerTitle = null;
        com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity dataImageEntity = null;
        java.lang.String dataPopuClassTitle = null;

        // 0x3 is the data bit plus the full-rebind bit, so setData (0x1) and invalidateAll (0x2)
        // both take this path. A null entity leaves all three values null, and the nulls are still
        // passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.popuPartnerTitle
                    dataPopuPartnerTitle = data.getPopuPartnerTitle();
                    // read data.imageEntity
                    dataImageEntity = data.getImageEntity();
                    // read data.popuClassTitle
                    dataPopuClassTitle = data.getPopuClassTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image entity goes to the project's image adapter as is, including null, before
            // the two titles are set.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrlWh(this.popuClassImg, dataImageEntity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popuClassTitle, dataPopuClassTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popuPartnerTitle, dataPopuPartnerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
