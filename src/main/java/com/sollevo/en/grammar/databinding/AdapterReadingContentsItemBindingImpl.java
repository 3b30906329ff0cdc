/*
 * Fills one reading-contents row from a ReadingContents entity. contentView gets its text plus the
 * entity's color, font resource, line spacing and size. contentZhView gets its text and a boolean
 * passed to isGoneFromBoolean. setData sets bit 0x1 and invalidateAll sets bit 0x2, and both only
 * request a rebind. executeBindings later consumes the mask under the lock and reapplies all seven
 * values when either bit is set.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterReadingContentsItemBindingImpl extends AdapterReadingContentsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both text views and the root carry bound expressions or tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterReadingContentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout is slot 0, contentView 1 and contentZhView 2. The
        // root has no base-class field, so it is kept privately as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterReadingContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentView.setTag(null);
        this.contentZhView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass applies the default values below before any data
        // is set.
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
        // Only id 2 maps to setData. Any other id returns false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.ReadingContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.entity.ReadingContents Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets applied when data is null: 0 for each int, null for both
        // strings and false for the hide flag.
        int dataContentEnColor = 0;
        java.lang.String dataContentZh = null;
        int dataContentEnSize = 0;
        java.lang.String dataContentEn = null;
        int dataContentEnFontRes = 0;
        int dataContentEnLineSpacing = 0;
        com.sollevo.en.grammar.jetpack.star.entity.ReadingContents data = mData;
        boolean dataIsGoneContentZh = false;

        // 0x3 matches after setData (0x1) or invalidateAll (0x2). All seven values are read from
        // the single entity captured in data above.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.contentEnColor
                    dataContentEnColor = data.getContentEnColor();
                    // read data.contentZh
                    dataContentZh = data.getContentZh();
                    // read data.contentEnSize
                    dataContentEnSize = data.getContentEnSize();
                    // read data.contentEn
                    dataContentEn = data.getContentEn();
                    // read data.contentEnFontRes
                    dataContentEnFontRes = data.getContentEnFontRes();
                    // read data.contentEnLineSpacing
                    dataContentEnLineSpacing = data.getContentEnLineSpacing();
                    // read data.isGoneContentZh()
                    dataIsGoneContentZh = data.isGoneContentZh();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // contentView is styled first (color, font, line spacing, size) and then given its
            // text. contentZhView gets its text and then the isGoneFromBoolean flag.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.setTxtColor(this.contentView, dataContentEnColor);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.setTxtFont(this.contentView, dataContentEnFontRes);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.setTxtLineSpacing(this.contentView, dataContentEnLineSpacing);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.setTxtSize(this.contentView, dataContentEnSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dataContentEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentZhView, dataContentZh);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromBoolean(this.contentZhView, dataIsGoneContentZh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
