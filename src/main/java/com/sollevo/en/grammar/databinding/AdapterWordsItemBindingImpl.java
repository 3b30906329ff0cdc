/*
 * Shows one word in the list row. The word text, first class and first paraphrase of a WordEntity
 * go to voiceTitle, wordClasses and wordDefinition, and the click listener is set on the outer
 * LinearLayout. Setters mark bit 0x1 for click or 0x2 for data and request a rebind, while
 * invalidateAll uses 0x4. executeBindings reads and clears these bits under the lock, then applies
 * only the groups whose mask matches. wordAccentBar and voiceDownImg are captured but receive no
 * values here.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class AdapterWordsItemBindingImpl extends AdapterWordsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are placed by id into slots 4 and 5. With slots 0 to 3 that makes the
        // six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_accent_bar, 4);
        sViewsWithIds.put(R.id.voice_down_img, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterWordsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterWordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on slots 0 to 3; the id-mapped views in slots 4 and 5 are left as
        // they are.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceTitle.setTag(null);
        this.wordClasses.setTag(null);
        this.wordDefinition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Ids 1 and 2 match the ids that setClick and setData pass to notifyPropertyChanged. Other
        // ids return false.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.words.entity.WordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.entity.WordEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener click = mClick;
        com.sollevo.en.grammar.jetpack.words.entity.WordEntity data = mData;

        java.lang.String dataWordParaphraseFirst = null;
        java.lang.String dataWordClassesFirst = null;
        java.lang.String dataWordStr = null;

        // Values are read here but written in the later block with the same mask, so the 0x5
        // listener step falls between reading and writing. Example: setClick alone leaves flags at
        // 0x1, which skips both 0x6 blocks and only resets the listener.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity all three strings stay null, and the three text views are
                // later set to null.
                if (data != null) {
                    // read data.wordParaphraseFirst
                    dataWordParaphraseFirst = data.getWordParaphraseFirst();
                    // read data.wordClassesFirst
                    dataWordClassesFirst = data.getWordClassesFirst();
                    // read data.wordStr
                    dataWordStr = data.getWordStr();
                }
        }
        // Mask 0x5 fires on a new click or on invalidateAll, and a null listener clears the row's
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceTitle, dataWordStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordClasses, dataWordClassesFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordDefinition, dataWordParaphraseFirst);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
