/*
 * Fills FragmentEnglishReadingBinding from the view tree and tracks whether a rebind is pending.
 * mapBindings collects views into nine slots. Slot 0 is the root, taken as the SmartRefreshLayout,
 * and slots 1 to 8 come from the ids listed in sViewsWithIds. Each slot is cast to the type of its
 * field. The layout has no variables and no observed fields, so the dirty flag only moves between
 * 0x1 after invalidateAll and zero after executeBindings.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

@SuppressWarnings("unchecked")
public class FragmentEnglishReadingBindingImpl extends FragmentEnglishReadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, resource_empty_text maps to
        // 8, which the constructor casts to TextView for resourceEmptyText. Changing a number here
        // requires the same change in the cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.class_container, 1);
        sViewsWithIds.put(R.id.resource_class_recycler_view, 2);
        sViewsWithIds.put(R.id.ebook_upload_banner, 3);
        sViewsWithIds.put(R.id.ebook_upload_banner_icon, 4);
        sViewsWithIds.put(R.id.ebook_upload_banner_desc, 5);
        sViewsWithIds.put(R.id.ebook_upload_banner_btn, 6);
        sViewsWithIds.put(R.id.resource_recycler_view, 7);
        sViewsWithIds.put(R.id.resource_empty_text, 8);
    }

    public FragmentEnglishReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEnglishReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartRefresh.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings once.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from the layout; only the pending state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     * hasPendingBindings therefore stays true until executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
