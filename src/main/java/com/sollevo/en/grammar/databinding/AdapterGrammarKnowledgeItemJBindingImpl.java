/*
 * Follows the data-binding scheme: mDirtyFlags records what changed, setData and invalidateAll set
 * bits and ask for a rebind, and executeBindings takes and clears the bits under the lock before
 * copying two strings into their TextViews. Bit 0x1 means the data was set and 0x2 means
 * everything is stale; either one rewrites both texts. The entity is read once per pass, so a
 * change inside it shows only after setData or invalidateAll runs again.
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

/**
 * Binds one knowledge row of an outline (layout adapter_grammar_knowledge_item_j) to a
 * GraKnowledgeEntity: the outline title and the knowledge point change with data, the two click
 * views are only exposed.
 */
public class AdapterGrammarKnowledgeItemJBindingImpl extends AdapterGrammarKnowledgeItemJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two click views have ids but no expressions, so they take slots 3 and 4, after the
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.click_knowledge_content, 3);
        sViewsWithIds.put(R.id.click_knowledge_exercise, 4);
    }
    // views
    @NonNull
    private final TextView outlineTitleText;
    @NonNull
    private final TextView knowledgePointText;

    public AdapterGrammarKnowledgeItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the tagged views land in slots 0 to 2, and
        // sViewsWithIds puts the two click views in slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterGrammarKnowledgeItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. None is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags are needed only while mapBindings finds the views, so they are cleared
        // here.
        this.graOutlineLayout.setTag(null);
        this.outlineTitleText = (android.widget.TextView) bindings[1];
        this.outlineTitleText.setTag(null);
        this.knowledgePointText = (android.widget.TextView) bindings[2];
        this.knowledgePointText.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks everything stale, so the first executeBindings writes both texts even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already covers everything that 0x1 could
                // add.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags: for example, right after construction
            // (0x2) or after setData (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the id that setData also reports through notifyPropertyChanged. Any other id
            // returns false, telling the caller the variable was not taken.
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
        // The entity is stored before the bit is set, so the rebind that follows reads the new
        // entity.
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
            // The flags are taken and cleared under the lock, so a setData during this pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGraKnowledgePoint = null;
        java.lang.String dataGraOutlineTitle = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity data = mData;

        // 0x3 covers both bits, so either setData (0x1) or invalidateAll (0x2) reloads the
        // strings. For example, 0x2 & 0x3 = 0x2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves both strings null, which clears the two texts.
                if (data != null) {
                    // read data.graKnowledgePoint
                    dataGraKnowledgePoint = data.getGraKnowledgePoint();
                    // read data.graOutlineTitle
                    dataGraOutlineTitle = data.getGraOutlineTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same entity causes no text update.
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
