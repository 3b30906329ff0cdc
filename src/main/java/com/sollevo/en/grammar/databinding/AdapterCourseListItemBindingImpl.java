/*
 * Binds one course list card to three variables: a type label string, a click listener and a
 * ClassInfoEntity. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits and refreshes only the views whose
 * mask matches. The entity fills the title, level and number texts and drives the video image
 * through isGoneImg; the label fills the type text; the listener goes on the root card. The
 * constructor ends with invalidateAll so the first pass binds every view.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class AdapterCourseListItemBindingImpl extends AdapterCourseListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id instead of by binding tag. Each value is the slot the view
        // takes in the nine-slot bindings array; slots 0 to 5 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_top_imageview, 6);
        sViewsWithIds.put(R.id.collection_meta_row, 7);
        sViewsWithIds.put(R.id.collection_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public AdapterCourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array. The private constructor
        // then casts each slot to its view type, so the slot numbers here and in sViewsWithIds
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterCourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Each view is now held in a field, so its mapping tag is cleared.
        this.chapterTitleText.setTag(null);
        this.isVideoImg.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.voiceCourseLevelText.setTag(null);
        this.voiceNumText.setTag(null);
        this.voiceVTypeText.setTag(null);
        setRootTag(root);
        // Sets flag 3 so the first executeBindings passes every mask check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 3 on its own matches all three masks in
                // executeBindings (0xc, 0xa and 0x9), so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because it has no observed fields or
            // included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The cast throws ClassCastException if a known id is given an object of the wrong
            // type.
            if (8 == variableId) {
                setTypeLabel((java.lang.String) variable);
            }
            else if (6 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else if (2 == variableId) {
                setData((com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity) variable);
            }
            else {
                // Unknown ids return false, so the caller can tell this layout has no such
                // variable.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTypeLabel(@Nullable String TypeLabel) {
        this.mTypeLabel = TypeLabel;
        synchronized(this) {
            // Flag 0 is checked only by the voiceVTypeText update (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 2 makes executeBindings reload all four entity fields, even if only one of them
            // changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed and so no field change can request a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called while binding runs
        // sets fresh bits and gets its own next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeLabel = mTypeLabel;
        android.view.View.OnClickListener listener = mListener;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity data = mData;
        java.lang.String dataClassType = null;
        java.lang.String dataClassNum = null;
        java.lang.String dataClassTitleLong = null;
        java.lang.String dataClassLevel = null;

        // 0xc is flag 2 (data) or flag 3 (invalidate all). With null data, all four strings stay
        // null, so the texts and isGoneImg receive null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.classType
                    dataClassType = data.getClassType();
                    // read data.classNum
                    dataClassNum = data.getClassNum();
                    // read data.classTitleLong
                    dataClassTitleLong = data.getClassTitleLong();
                    // read data.classLevel
                    dataClassLevel = data.getClassLevel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitleText, dataClassTitleLong);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneImg(this.isVideoImg, dataClassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceCourseLevelText, dataClassLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceNumText, dataClassNum);
        }
        // Example: after setListener alone the flags are 0x2. Since 0x2 & 0xc and 0x2 & 0x9 are
        // both 0, only this branch runs and the texts are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootCardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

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
