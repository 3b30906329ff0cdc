/*
 * Concrete binding for the collected-question row. It finds the layout and two text views by tag,
 * keeps the text views privately, and fills them with the entity's knowledge and question titles.
 * setData and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then writes both texts.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterQuestionCollectListItemBindingImpl extends AdapterQuestionCollectListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is either the root or carries a bound expression, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView knowledgeView;
    /**
     * Unlike graCollectLayout, the two text views are not fields of the base class, so this class
     * keeps them itself, taken from slots 1 and 2.
     */
    @NonNull
    private final android.widget.TextView questionView;

    public AdapterQuestionCollectListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: layout 0, knowledge title 1, question title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterQuestionCollectListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.graCollectLayout.setTag(null);
        this.knowledgeView = (android.widget.TextView) bindings[1];
        this.knowledgeView.setTag(null);
        this.questionView = (android.widget.TextView) bindings[2];
        this.questionView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first executeBindings writes both texts even before any
        // data is set, using nulls.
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
        // Only id 2 is recognized and it routes to setData. Other ids return false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity data = mData;
        java.lang.String dataQuestionTitle = null;
        java.lang.String dataKnowledgeTitle = null;

        // With mask 0x1 (after setData) or 0x2 (after invalidateAll), 0x3 matches and both titles
        // are read. A null entity leaves them null, and the nulls are passed to both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.questionTitle
                    dataQuestionTitle = data.getQuestionTitle();
                    // read data.knowledgeTitle
                    dataKnowledgeTitle = data.getKnowledgeTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.knowledgeView, dataKnowledgeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, dataQuestionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
