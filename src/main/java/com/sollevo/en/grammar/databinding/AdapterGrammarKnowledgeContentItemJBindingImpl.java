/*
 * Fills one grammar content row from a GraKnowContentEntity. setGraKnowContent stores the entity,
 * sets flag 0 and requests a rebind. executeBindings then reads the example, des, point,
 * exampleKeyPoint and translate strings. Each of these except point goes to the isGoneFromStrEmpty
 * adapter and to its TextView; point goes to the title as text only. The play view, writeLayout
 * and graWriteText are only mapped here and are left for callers. invalidateAll in the constructor
 * makes the first pass bind every view.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity;

public class AdapterGrammarKnowledgeContentItemJBindingImpl extends AdapterGrammarKnowledgeContentItemJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and placed in slots 8 to 10 of the eleven-slot
        // bindings array; slots 0 to 7 come from tagged views.
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.write_layout, 9);
        sViewsWithIds.put(R.id.gra_write_text, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * exampleLayout and exampleBlockLayout are both driven by the same example string in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout exampleLayout;
    @NonNull
    private final TextView exampleText;
    @NonNull
    private final TextView exampleKeyPointText;
    @NonNull
    private final TextView translateText;
    @NonNull
    private final TextView desText;
    @NonNull
    private final LinearLayout exampleBlockLayout;

    public AdapterGrammarKnowledgeContentItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 has to cover the highest slot used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterGrammarKnowledgeContentItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Slot 0 is the inflated root view itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exampleLayout = (android.widget.LinearLayout) bindings[2];
        this.exampleLayout.setTag(null);
        this.exampleText = (android.widget.TextView) bindings[3];
        this.exampleText.setTag(null);
        this.exampleKeyPointText = (android.widget.TextView) bindings[4];
        this.exampleKeyPointText.setTag(null);
        this.translateText = (android.widget.TextView) bindings[5];
        this.translateText.setTag(null);
        this.desText = (android.widget.TextView) bindings[6];
        this.desText.setTag(null);
        this.exampleBlockLayout = (android.widget.LinearLayout) bindings[7];
        this.exampleBlockLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 1, which the 0x3 mask in executeBindings matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 on its own is enough, since the single mask 0x3 covers both flag 0 and
                // flag 1.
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
            // Only variable id 5 is known here; any other id returns false and leaves the binding
            // unchanged.
            if (5 == variableId) {
                setGraKnowContent((com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setGraKnowContent(@Nullable GraKnowContentEntity GraKnowContent) {
        this.mGraKnowContent = GraKnowContent;
        synchronized(this) {
            // Any new entity, including null, triggers a full reload of all five strings on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and zeroing the bits under the lock lets a setter that runs during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exampleKeyPointGetPoint = null;
        java.lang.String ketExamplePoint_exampleKeyPoint_Digitals = null;
        java.lang.String exampleKeyPointTranslateDes = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity graKnowContent = mGraKnowContent;
        java.lang.String exampleKeyPointExample = null;
        java.lang.String exampleKeyPointGetDes = null;

        // Example: setGraKnowContent(null) sets 0x1, and 0x1 & 0x3 is nonzero. All five strings
        // stay null, so every visibility adapter and every text receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (graKnowContent != null) {
                    // read graKnowContent.example
                    exampleKeyPointExample = graKnowContent.getExample();
                    // read graKnowContent.des
                    exampleKeyPointGetDes = graKnowContent.getDes();
                    // read graKnowContent.point
                    exampleKeyPointGetPoint = graKnowContent.getPoint();
                    // read graKnowContent.exampleKeyPoint
                    ketExamplePoint_exampleKeyPoint_Digitals = graKnowContent.getExampleKeyPoint();
                    // read graKnowContent.translate
                    exampleKeyPointTranslateDes = graKnowContent.getTranslate();
                }
        }
        // Uses the same mask as the read block, so the reads and the view writes always happen on
        // the same passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // For each view the visibility call comes before its text. exampleLayout and
            // exampleBlockLayout both follow the example string.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.exampleLayout, exampleKeyPointExample);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exampleText, exampleKeyPointExample);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.exampleKeyPointText, ketExamplePoint_exampleKeyPoint_Digitals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exampleKeyPointText, ketExamplePoint_exampleKeyPoint_Digitals);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.translateText, exampleKeyPointTranslateDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateText, exampleKeyPointTranslateDes);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.desText, exampleKeyPointGetDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desText, exampleKeyPointGetDes);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.exampleBlockLayout, exampleKeyPointExample);
            // The title gets no visibility call; it only takes the point string as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, exampleKeyPointGetPoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): graKnowContent
        flag 1 (0x2L): null
    flag mapping end*/
}
