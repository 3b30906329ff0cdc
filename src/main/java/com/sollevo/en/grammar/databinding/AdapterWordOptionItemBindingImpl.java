/*
 * Fills the word-option row from a WordParaphraseEntity. The entity's correct flag and show-result
 * flag both drive imageView23, its paraphrase goes to textView44 and its classes text goes to
 * textView46. setData records the entity, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings clears the bits under the lock and writes all four values whenever bit 0x1 or
 * the invalidate-all bit 0x2 is set. There is no click variable, so setVariable accepts only id 2.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.jetpack.common.BindingAdapter;

public class AdapterWordOptionItemBindingImpl extends AdapterWordOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterWordOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the private constructor maps index 3 to imageView23, 0 to optionLayout, 2 to
        // textView44 and 1 to textView46. The base constructor's parameter order therefore does
        // not follow slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterWordOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView23.setTag(null);
        this.optionLayout.setTag(null);
        this.textView44.setTag(null);
        this.textView46.setTag(null);
        setRootTag(root);
        // Setting flag 0x2 makes the first pass write the views even while data is still null.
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
        // Id 2 is the value setData reports through notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity Data) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity data = mData;

        boolean dataIsCorrect = false;
        boolean dataIsShowResult = false;
        java.lang.String dataParaphrase = null;
        java.lang.String dataClasses = null;

        // Mask 0x3 covers both bits, so either a new entity (0x1) or invalidateAll (0x2) rewrites
        // every view; this class has no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both flags stay false and both strings stay null. The image
                // then gets false in both adapter calls, and both texts are set to null.
                if (data != null) {
                    // read data.isCorrect
                    dataIsCorrect = data.isCorrect();
                    // read data.isShowResult
                    dataIsShowResult = data.isShowResult();
                    // read data.paraphrase
                    dataParaphrase = data.getParaphrase();
                    // read data.classes
                    dataClasses = data.getClasses();
                }


                // read BindingAdapter.isCorrectFromBoolean(imageView23, data.isCorrect)
                BindingAdapter.isCorrectFromBoolean(this.imageView23, dataIsCorrect);
                // read BindingAdapter.isVisibleFromBoolean(imageView23, data.isShowResult)
                BindingAdapter.isVisibleFromBoolean(this.imageView23, dataIsShowResult);
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(textView44, data.paraphrase)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, dataParaphrase);
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(textView46, data.classes)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, dataClasses);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
