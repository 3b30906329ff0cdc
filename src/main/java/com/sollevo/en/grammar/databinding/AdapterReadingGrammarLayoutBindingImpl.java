/*
 * Fills five of the grammar row's text views from a ReadingGrammars object and leaves the other
 * four text views and both player views alone. The constructor finds every view through one
 * mapBindings pass, then calls invalidateAll so the first binding pass always runs. setData and
 * invalidateAll only raise bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock, clears them and copies the five getter results into their views. Each
 * access to mDirtyFlags holds the object's monitor, because the setters and the binding pass can
 * run on different threads.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;

public class AdapterReadingGrammarLayoutBindingImpl extends AdapterReadingGrammarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that receive no bound text, at slots 6 to 11; slot 0 is the root and
        // slots 1 to 5 hold the five text views that do get bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView27, 6);
        sViewsWithIds.put(R.id.mp3PlayImageView, 7);
        sViewsWithIds.put(R.id.textView29, 8);
        sViewsWithIds.put(R.id.textView31, 9);
        sViewsWithIds.put(R.id.example_play_img, 10);
        sViewsWithIds.put(R.id.textView33, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterReadingGrammarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 12 slots: the root, five bound text views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterReadingGrammarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the fields in constructor order, so slot 10 becomes examplePlayImg and
        // slot 1 becomes textView26; editing the layout means renumbering this list and the map
        // together.
        super(bindingComponent, root, 0
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[10]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, so later tag lookups on them do
        // not see the marker.
        this.mboundView0.setTag(null);
        this.textView26.setTag(null);
        this.textView28.setTag(null);
        this.textView30.setTag(null);
        this.textView32.setTag(null);
        this.textView34.setTag(null);
        // Attaches this binding to the root, so a later bind call on the same view can return it
        // instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and overwrites any pending bits, which is enough because
                // executeBindings treats either bit as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setData reports to notifyPropertyChanged; any other id is left
        // unhandled and returns false so callers know it was not applied.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReadingGrammars Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing in flag 0 keeps a pending invalidateAll bit; for example 0x2 becomes 0x3.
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
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a setData that arrives during this pass
            // raises new bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars data = mData;
        java.lang.String dataGrammarDefinition = null;
        java.lang.String dataGrammarExampleTrans = null;
        java.lang.String dataGrammarPoint = null;
        java.lang.String dataGrammarExample = null;
        java.lang.String dataGrammarSentence = null;

        // The mask 0x3 covers both bits: 0x1 from setData and 0x2 from invalidateAll each give a
        // nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the five strings stay null and the views are given null text.
                if (data != null) {
                    // read data.grammarDefinition
                    dataGrammarDefinition = data.getGrammarDefinition();
                    // read data.grammarExampleTrans
                    dataGrammarExampleTrans = data.getGrammarExampleTrans();
                    // read data.grammarPoint
                    dataGrammarPoint = data.getGrammarPoint();
                    // read data.grammarExample
                    dataGrammarExample = data.getGrammarExample();
                    // read data.grammarSentence
                    dataGrammarSentence = data.getGrammarSentence();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Point, sentence, definition, example and its translation go to textView26, 28, 30,
            // 32 and 34 in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, dataGrammarPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, dataGrammarSentence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, dataGrammarDefinition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, dataGrammarExample);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, dataGrammarExampleTrans);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
