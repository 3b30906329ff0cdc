/*
 * Writes five fields of a ReadingWords into the word row's text views and leaves three other text
 * views and both player views untouched. One mapBindings call resolves all views, and the closing
 * invalidateAll call makes sure the first pass binds. setData and invalidateAll only set dirty
 * bits and request a rebind. executeBindings then takes and clears those bits under the object's
 * lock and copies the getter results into the views. Access to mDirtyFlags is synchronized because
 * the setters and the binding pass may run on different threads.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;

public class AdapterReadingWordsItemBindingImpl extends AdapterReadingWordsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound text are listed, at slots 6 to 10; slots 1 to 5 are the five
        // text views that show the word's fields, and slot 0 is the root.
        sViewsWithIds.put(R.id.word_phonetic_play, 6);
        sViewsWithIds.put(R.id.textView20, 7);
        sViewsWithIds.put(R.id.textView22, 8);
        sViewsWithIds.put(R.id.word_example_play, 9);
        sViewsWithIds.put(R.id.textView24, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterReadingWordsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, five bound text views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterReadingWordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields in constructor order, so slot 7 fills textView20 and slot 6 fills
        // wordPhoneticPlay; the numbering must stay in step with the id map above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[9]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tags that mapBindings used to find the root and the bound text views.
        this.mboundView0.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView21.setTag(null);
        this.textView23.setTag(null);
        this.textView25.setTag(null);
        // Associates this binding with the root view, so binding the same view again returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with flag 1, which executeBindings treats as a full
                // refresh just like flag 0.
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
        // Matches the id that setData passes to notifyPropertyChanged; other ids are not applied
        // and return false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.ReadingWords) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReadingWords Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 is OR-ed in so that a pending full-refresh bit survives, for example 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a concurrent setData sets fresh bits and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.star.entity.ReadingWords data = mData;
        java.lang.String dataWordExample = null;
        java.lang.String dataWordDefinition = null;
        java.lang.String dataWordPhonetic = null;
        java.lang.String dataWordExampleTrans = null;
        java.lang.String dataWord = null;

        // Either bit set by setData or invalidateAll makes dirtyFlags & 0x3 nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves all five strings null, so every bound view receives null
                // text.
                if (data != null) {
                    // read data.wordExample
                    dataWordExample = data.getWordExample();
                    // read data.wordDefinition
                    dataWordDefinition = data.getWordDefinition();
                    // read data.wordPhonetic
                    dataWordPhonetic = data.getWordPhonetic();
                    // read data.wordExampleTrans
                    dataWordExampleTrans = data.getWordExampleTrans();
                    // read data.word
                    dataWord = data.getWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Word, phonetic, definition, example and its translation go to textView18, 19, 21, 23
            // and 25.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, dataWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, dataWordPhonetic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, dataWordDefinition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, dataWordExample);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, dataWordExampleTrans);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
