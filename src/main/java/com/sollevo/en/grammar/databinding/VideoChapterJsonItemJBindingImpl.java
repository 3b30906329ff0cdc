/*
 * Implements the video chapter item binding. It maps the layout's views into seven slots and
 * tracks which of its two variables changed in a bit mask. Each binding pass pushes the entity's
 * level, time count and played flag into the views. Setters store a value, set its bit and request
 * a rebind. executeBindings then takes and clears the mask under the object's lock and updates
 * only the views that depend on the changed bits.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class VideoChapterJsonItemJBindingImpl extends VideoChapterJsonItemJBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id, with the slot each takes in the bindings array that mapBindings
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_title, 5);
        sViewsWithIds.put(R.id.jiantou_right, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public VideoChapterJsonItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven slots, 0 to 6, which the private constructor casts
        // into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoChapterJsonItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.chapterCardRoot.setTag(null);
        this.chapterItemLayout.setTag(null);
        // Slot 2 has no public field; it is kept here because its visibility is bound to the
        // entity's played flag.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.voiceCourseTypeText.setTag(null);
        this.voiceTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, a bit contained in both the click mask 0x5 and the
                // data mask 0x6, so the next pass rebinds everything.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter running after this point
            // sets a fresh bit and schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String levelGet = null;
        boolean dataIsPlayed = false;
        java.lang.String dataTimeCount = null;
        com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity data = mData;

        // Example: after setData alone the mask is 0x2. 0x2 & 0x6 is nonzero, so the texts and
        // visibility update, while 0x2 & 0x5 is zero and the listener is left alone. A null entity
        // leaves both texts null and the played flag false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataIsPlayed = data.isPlay();
                    dataTimeCount = data.getTimeCount();
                    levelGet = data.getLevel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.chapterItemLayout.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromBoolean(this.mboundView2, dataIsPlayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceCourseTypeText, levelGet);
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
