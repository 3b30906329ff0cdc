/*
 * Binds the grammar-knowledge activity layout to typed view fields and holds a
 * GraKnowledgeViewModel, but pushes no model values into any view. The constructor gathers four
 * views through the static id table, passes them to the superclass and marks the binding dirty.
 * executeBindings only clears the flags, and setData stores the model without asking for a rebind.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityGraKnowledgeBindingImpl extends ActivityGraKnowledgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, which has no id here
        // and is passed up as refreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pub_title_bar, 1);
        sViewsWithIds.put(R.id.refresh_load_data_text, 2);
        sViewsWithIds.put(R.id.grammar_recyclerview, 3);
    }

    public ActivityGraKnowledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGraKnowledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no expressions to evaluate, so this bit only makes hasPendingBindings
                // report true until executeBindings zeroes it.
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
        // 2 is the generated id of the data variable; any other id returns false without casting
        // the value.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowledgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowledgeViewModel Data) {
        // No dirty bit is set and no rebind is requested, because nothing in the layout reads from
        // the model.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and no change is ever reported.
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
