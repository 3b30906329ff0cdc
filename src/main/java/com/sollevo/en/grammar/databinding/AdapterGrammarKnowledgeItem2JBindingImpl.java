/*
 * Shows one grammar outline row from a GraKnowledgeEntity. setData stores the entity, sets flag 0
 * and requests a rebind. executeBindings then copies the outline title and knowledge point strings
 * into two private TextViews. The two click views are only mapped here and are left for callers to
 * wire up. The constructor ends with invalidateAll so the first pass fills both texts.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;

public class AdapterGrammarKnowledgeItem2JBindingImpl extends AdapterGrammarKnowledgeItem2JBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two click views are found by id and take slots 3 and 4 of the five-slot bindings
        // array; slots 0 to 2 come from tagged views.
        sViewsWithIds.put(R.id.click_knowledge_content, 3);
        sViewsWithIds.put(R.id.click_knowledge_exercise, 4);
    }
    // views
    @NonNull
    private final TextView outlineTitleText;
    @NonNull
    private final TextView knowledgePointText;

    public AdapterGrammarKnowledgeItem2JBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots covers the highest slot used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterGrammarKnowledgeItem2JBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.graOutlineLayout.setTag(null);
        this.outlineTitleText = (android.widget.TextView) bindings[1];
        this.outlineTitleText.setTag(null);
        this.knowledgePointText = (android.widget.TextView) bindings[2];
        this.knowledgePointText.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first executeBindings matches the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; flag 1 alone is enough for the single mask 0x3.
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
            // Only variable id 2 is known; other ids return false, and a wrong object type throws
            // ClassCastException on the cast.
            if (2 == variableId) {
                setData((com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GraKnowledgeEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 reloads both strings on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData call made during binding sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGraKnowledgePoint = null;
        java.lang.String dataGraOutlineTitle = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity data = mData;

        // Example: setData(null) sets 0x1, and 0x1 & 0x3 is nonzero. Both strings stay null, so
        // both TextViews receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.graKnowledgePoint
                    dataGraKnowledgePoint = data.getGraKnowledgePoint();
                    // read data.graOutlineTitle
                    dataGraOutlineTitle = data.getGraOutlineTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText updates a view only when its text differs, so
            // rebinding with the same strings leaves the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outlineTitleText, dataGraOutlineTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.knowledgePointText, dataGraKnowledgePoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
