/*
 * Generated binding for fragment_classify_j: mapBindings collects the root and four tagged views
 * into a five-slot array, and the private constructor casts them into the parent's fields. No
 * variables are bound, so the dirty flag only marks a requested rebind and executeBindings clears
 * it.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class FragmentClassifyJBindingImpl extends FragmentClassifyJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the SmartRefreshLayout root, so four IDs plus the root fill the five slots.
        sViewsWithIds.put(R.id.main_classify_title, 1);
        sViewsWithIds.put(R.id.classify_free_copyright_text, 2);
        sViewsWithIds.put(R.id.refresh_load_data_text, 3);
        sViewsWithIds.put(R.id.classify_recyclerview, 4);
    }

    public FragmentClassifyJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClassifyJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by ID, not by position: classify_free_copyright_text is slot 2, so bindings[2]
        // becomes the first TextView argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable ID is accepted and ignored, since the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this returns false for any change.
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
