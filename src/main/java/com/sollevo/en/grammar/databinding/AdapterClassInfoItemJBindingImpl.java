/*
 * Implements the class row binding. It maps the six tagged views once, then uses a dirty bitmask
 * so each rebind writes only the affected views. The setters store a value, set its bit under the
 * lock, notify property listeners and request a rebind. executeBindings takes and clears the mask,
 * copies four strings straight from the entity into the text views, and installs the click
 * listener on the inner LinearLayout. In the mask, 0x1 means click, 0x2 means data, and 0x4 means
 * everything.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterClassInfoItemJBindingImpl extends AdapterClassInfoItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id table, so the views are found only by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AdapterClassInfoItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a six-slot array by tag: slot 0 is the root LinearLayout, slot 1 is the inner
        // LinearLayout, and slots 2 to 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterClassInfoItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 classLevel, 5 classNumber, 2 classTitle, 4 classType.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags once the views are mapped.
        this.classLevel.setTag(null);
        this.classNumber.setTag(null);
        this.classTitle.setTag(null);
        this.classType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so that a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x6 and 0x5 checks, so the next pass rewrites all
                // four texts and the listener.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 1: click, 2: data
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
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
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORed under the lock, so pending data changes survive and executeBindings cannot lose
            // the bit while it swaps out the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // No observable fields are registered, so there is never anything to rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means that setters called during the
            // view updates schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataClassLevel = null;
        java.lang.String dataClassTitle = null;
        android.view.View.OnClickListener click = mClick;
        java.lang.String dataClassNum = null;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity data = mData;
        java.lang.String dataClassType = null;

        // Entity reads happen only for a data change or a full invalidate, never for a click-only
        // change.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null entity leaves all four strings null, so every text view is given null
                // text.
                if (data != null) {
                    // read data.classLevel
                    dataClassLevel = data.getClassLevel();
                    // read data.classTitle
                    dataClassTitle = data.getClassTitle();
                    // read data.classNum
                    dataClassNum = data.getClassNum();
                    // read data.classType
                    dataClassType = data.getClassType();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // classNum goes into classNumber unchanged; unlike the course card, a null value is
            // not replaced with "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classLevel, dataClassLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNumber, dataClassNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTitle, dataClassTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classType, dataClassType);
        }
        // The listener goes on the inner layout in slot 1, not on the root, so only that area
        // takes clicks; a null listener clears it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
