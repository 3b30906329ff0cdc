/*
 * Concrete course-tile binding. It maps the layout's four views into slots and records listener
 * and data changes as dirty bits. executeBindings reads the title and image URL from
 * ClassInfoEntity, attaches the listener to the tile and hands the URL to the app's image adapter.
 * Each view group is touched only when its bit, or the full-refresh bit, is set. The setters and
 * invalidateAll defer work through requestRebind.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

/**
 * Pending changes are bits in mDirtyFlags: 0x1 listener, 0x2 data, 0x4 full refresh.
 */
public class AdapterGridCourseItemJBindingImpl extends AdapterGridCourseItemJBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tagged views take slots 0 to 2; the divider, with only an id, takes slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adapter_course_list_item_line, 3);
    }

    public AdapterGridCourseItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 4-slot array, indexed by binding tag or by the sViewsWithIds slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterGridCourseItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the tile layout and also the root view, which is why the root is not cast
        // separately.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The divider was found by id rather than by a binding tag, so only the three tagged views
        // have their tags cleared.
        this.courseImg.setTag(null);
        this.courseItemLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies in both the listener mask (0x5) and
                // the data mask (0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Listener is variable id 6 and data is id 2. Other ids return false, and a value of the
        // wrong type fails at the cast.
        if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps other pending bits, such as a data change made just before.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a setter running during the
            // pass queues for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String dataClassTitle = null;
        java.lang.String dataClassImgUrl = null;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity data = mData;

        // When data is null, both strings stay null and are still written below, clearing the
        // title and giving the image adapter a null URL.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataClassTitle = data.getClassTitle();
                    dataClassImgUrl = data.getClassImgUrl();
                }
        }
        // Example: after setListener alone the flags are 0x1, so 0x1 & 0x5 runs this branch while
        // 0x1 & 0x6 = 0 skips the image reload.
        if ((dirtyFlags & 0x5L) != 0) {
            this.courseItemLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The URL is passed through unchanged, null included; what happens with null is
            // decided by that adapter.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrlCourse(this.courseImg, dataClassImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataClassTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): set by invalidateAll
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
