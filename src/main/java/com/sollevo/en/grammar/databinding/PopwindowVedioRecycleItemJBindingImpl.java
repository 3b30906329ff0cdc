/*
 * Concrete playlist-row binding. It maps five views into slots and records click and data changes
 * as dirty bits. executeBindings attaches the click listener to the item layout and writes the
 * chapter's time count into the time text. The title and badge are found by id but never written
 * here. The setters and invalidateAll only set bits and request a rebind; the constructor's
 * invalidateAll makes the first pass write everything.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

/**
 * Pending changes are bits in mDirtyFlags: 0x1 click, 0x2 data, 0x4 full refresh.
 */
public class PopwindowVedioRecycleItemJBindingImpl extends PopwindowVedioRecycleItemJBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tagged views take slots 0 to 2; views with only an id take 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_title, 3);
        sViewsWithIds.put(R.id.playing_badge, 4);
    }

    public PopwindowVedioRecycleItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 5-slot array filled by binding tag or by sViewsWithIds slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopwindowVedioRecycleItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, 1 the item layout, 2 the time text, 3 the title and 4 the
        // badge.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three tagged views carry binding tags to clear; the title and badge were
        // located by id.
        this.chapterCardRoot.setTag(null);
        this.chapterItemLayout.setTag(null);
        this.voiceTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x4, which both the 0x5 and 0x6 masks
                // contain.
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
        // Click is variable id 1 and data is id 2. Other ids return false, and a wrong-typed value
        // fails at the cast.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a data change that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setter during the pass sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String dataTimeCount = null;
        com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity data = mData;

        // timeCount is the only property read. With null data it stays null and the time text is
        // cleared below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataTimeCount = data.getTimeCount();
                }
        }
        // Example: flags 0x2 after setData give 0x2 & 0x5 = 0, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chapterItemLayout.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceTimeText, dataTimeCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): set by invalidateAll
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
