/*
 * Keeps the collection course row in sync with its three variables through a bit set of dirty
 * flags. Each setter stores its value, ORs its bit into mDirtyFlags under the object lock,
 * notifies the property id and requests a rebind. executeBindings then snapshots and clears the
 * flags and pushes only the groups whose bits are set. The data bit drives the title, the video
 * icon, the level and the number, the listener bit drives the root click handler, and the
 * type-label bit drives the type text. invalidateAll sets only 0x8, which every group mask
 * contains, so a full pass reruns every group.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public class AdapterMainCollectionCourseItemBindingImpl extends AdapterMainCollectionCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 of the bindings array are views located only by id; mapBindings sizes the
        // array at 9, so slots 0 to 5 hold views the layout tags for binding, and the constructor
        // then clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_top_imageview, 6);
        sViewsWithIds.put(R.id.collection_meta_row, 7);
        sViewsWithIds.put(R.id.collection_arrow, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterMainCollectionCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 9-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMainCollectionCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers map onto the super constructor's field order, so slot 2 becomes the title
        // text, slot 1 the video icon and slot 4 the type text; changing either order without the
        // other swaps views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.chapterTitleText.setTag(null);
        this.isVideoImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceCourseLevelText.setTag(null);
        this.voiceNumText.setTag(null);
        this.voiceVTypeText.setTag(null);
        // setRootTag stores this binding on the root view, after which invalidateAll schedules a
        // first pass that fills every view even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already falls inside the 0x9, 0xa
                // and 0xc masks.
                mDirtyFlags = 0x8L;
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
        // These are the same ids each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setTypeLabel((String) variable);
        }
        else if (6 == variableId) {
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
    public void setData(@Nullable ClassInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTypeLabel(@Nullable String TypeLabel) {
        this.mTypeLabel = TypeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeLabel = mTypeLabel;
        android.view.View.OnClickListener listener = mListener;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity data = mData;
        java.lang.String dataClassLevel = null;
        java.lang.String dataClassNum = null;
        java.lang.String dataClassType = null;
        java.lang.String dataClassTitleLong = null;

        long dirtyFlagsAnd9 = dirtyFlags & 0x9L;
        long dirtyFlagsAnd10 = dirtyFlags & 0xaL;
        long dirtyFlagsAnd12 = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xcL) != 0) {
            // If data is null while its bit is set, all four strings stay null and are still
            // written, which empties those views.
            if (data != null) {
                // read data.classLevel
                dataClassLevel = data.getClassLevel();
                // read data.classNum
                dataClassNum = data.getClassNum();
                // read data.classType
                dataClassType = data.getClassType();
                // read data.classTitleLong
                dataClassTitleLong = data.getClassTitleLong();
            }
        }
        if ((dirtyFlagsAnd12) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitleText, dataClassTitleLong);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneImg(this.isVideoImg, dataClassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceCourseLevelText, dataClassLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceNumText, dataClassNum);
        }
        if ((dirtyFlagsAnd10) != 0) {

            // A null listener removes the row's click handler.
            this.mboundView0.setOnClickListener(listener);
        }
        if ((dirtyFlagsAnd9) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceVTypeText, typeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeLabel
        flag 1 (0x2L): listener
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
