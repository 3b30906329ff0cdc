/*
 * Concrete binding for chapters_item_j. It gathers the layout's views into an eight-slot array,
 * hands them to the abstract parent, and tracks pending changes in a bitmask guarded by the
 * instance lock. setClick sets bit 0x1, setData sets 0x2 and invalidateAll sets 0x4, and each then
 * requests a rebind. executeBindings takes and clears the mask under the lock, then applies only
 * the steps whose bits are set: the listener goes to two layouts, and the entity's itemPlaying
 * flag drives an inner LinearLayout through BindingAdapter.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.BindingAdapter;

public class ChaptersItemJBindingImpl extends ChaptersItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the plain id-only views go here, in slots 4 to 7; slots 0 to 3 are the views
        // carrying binding expressions, which mapBindings locates by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voice_title, 4);
        sViewsWithIds.put(R.id.jiantou_right, 5);
        sViewsWithIds.put(R.id.voice_down_img, 6);
        sViewsWithIds.put(R.id.voice_down_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ChaptersItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChaptersItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only to locate these views in mapBindings, so they are cleared once
        // the views are stored.
        this.chapterCardRoot.setTag(null);
        this.chapterItemLayout.setTag(null);
        // Slot 2 has no id, so it is kept privately here rather than exposed as a public field.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.voiceDownLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the listener and visibility even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable, but it is inside both masks used by executeBindings
                // (0x5 and 0x6), so one full invalidation reruns every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = Click, 2 = Data
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity) variable);
        }
        else {
            // An unknown id changes nothing and returns false; a known id with a value of the
            // wrong type throws ClassCastException in the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses, so a set made during a
            // bind is kept for the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable maps to Click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the variable id that setVariable maps to Data.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered here, so a change inside the entity reaches
        // the views only through another setData call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together so bits set by setters during this pass schedule a fresh
            // bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;
        com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity Data = mData;
        boolean dataIsItemPlaying = false;

        // 0x6 means Data changed or a full invalidation happened. Example: after only setData the
        // mask is 0x2, so 0x2 & 0x6 is nonzero and this step runs, while 0x2 & 0x5 is zero and the
        // listener step below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (Data != null) {
                    // read Data.itemPlaying
                    dataIsItemPlaying = Data.isItemPlaying();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener serves both layouts; a null Click removes their listeners.
            this.chapterItemLayout.setOnClickListener(Click);

            this.voiceDownLayout.setOnClickListener(Click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs with false when Data is null, since the local keeps its default.
            BindingAdapter.isVisibleFromBoolean(this.mboundView2, dataIsItemPlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): Data
        flag 2 (0x4L): null
    flag mapping end*/
}
