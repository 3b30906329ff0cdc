/*
 * Implements the grammar point row binding by mapping the ConstraintLayout root, the title
 * TextView and two ImageViews, then writing the entity's title into the title view. setData stores
 * the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then copies the title whenever either
 * bit is set. The images take no value from the entity.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class GrammarPointListItemBindingImpl extends GrammarPointListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two images are found by id; the root at index 0 and the title at index 1 come
        // from the layout's binding tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.imageView11, 2);
        sViewsWithIds.put(R.id.imageView12, 3);
    }

    // Views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrammarPointListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GrammarPointListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero flag makes executeBindings refresh the title, so overwriting a
                // pending 0x1 bit here loses no work.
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
        // 2 is the id this class gives its data variable, the same id passed to
        // notifyPropertyChanged in setData; any other id returns false so the caller knows nothing
        // was set.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity Data) {
        this.mData = Data;
        // The lock pairs with executeBindings, which reads and clears the flags under the same
        // monitor, so a bit set during a bind pass is kept for the next pass.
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
        // The flags are copied and zeroed in one locked step, and the work below uses the copy, so
        // a concurrent setData is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, dataTitle stays null and the title text is cleared rather
                // than left stale. For example, setData(null) sets 0x1, 0x1 & 0x3 is non-zero, and
                // setText receives null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
