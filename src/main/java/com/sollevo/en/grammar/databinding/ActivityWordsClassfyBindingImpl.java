/*
 * Concrete data binding for activity_words_classfy that shows the model's wordClassifyBottomDes
 * LiveData in textView36. setData and changes to the observed LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the current model, re-registers the
 * LiveData in local field slot 0 and sets the text. The mDirtyFlags bits are 0x1 for a LiveData
 * value change, 0x2 for a new model and 0x4 for a full invalidation.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.R;

public class ActivityWordsClassfyBindingImpl extends ActivityWordsClassfyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the root and textView36, which have no entry here; the IDs listed map
        // to slots 2 through 5.
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.pub_title_bar, 3);
        sViewsWithIds.put(R.id.textView35, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityWordsClassfyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWordsClassfyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed LiveData; bindings[0] is both the
        // root and the main field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.main.setTag(null);
        this.textView36.setTag(null);
        setRootTag(root);
        // Invalidate if stale.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 4L is the full-invalidation bit; any bit in 0x7 makes executeBindings recompute
                // the text.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ID 2 is data; other IDs return false.
            if (2 == variableId) {
                setData((com.sollevo.en.grammar.jetpack.words.model.WordsClassfyModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.model.WordsClassfyModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the wordClassifyBottomDes LiveData registered in
                // executeBindings.
                return onChangeDataWordClassifyBottomDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWordClassifyBottomDes(androidx.lifecycle.MutableLiveData<java.lang.String> DataWordClassifyBottomDes, int fieldId) {
        // Field ID 0 signals a change to the LiveData's value, which marks bit 0x1 and returns
        // true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.words.model.WordsClassfyModel data = mData;
        java.lang.String DataWordClassifyBottomDesJavaLangString = null;
        LiveData<String> dataWordClassifyBottomDes = null;

        // Any of the three bits triggers the same work, because the text depends on both the model
        // and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.wordClassifyBottomDes
                    dataWordClassifyBottomDes = data.getWordClassifyBottomDes();
                }
                // Re-registers slot 0 on each pass, so switching models stops observing the old
                // LiveData; a null value leaves nothing observed.
                updateLiveDataRegistration(0, dataWordClassifyBottomDes);


                if (dataWordClassifyBottomDes != null) {
                    // read data.wordClassifyBottomDes.getValue()
                    DataWordClassifyBottomDesJavaLangString = dataWordClassifyBottomDes.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model, the LiveData or its value is null, the text view is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, DataWordClassifyBottomDesJavaLangString);
        }
    }
}
