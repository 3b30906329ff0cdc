/*
 * Binds one phonetic list row. It stores a click listener and a PhoneticEntity and marks which one
 * changed in a bit mask. On the next rebind it copies the entity's two strings into the text views
 * and sets the listener on the row layout. Setters and invalidateAll only set bits and call
 * requestRebind. executeBindings later reads and clears the mask under the same lock, then updates
 * only the views whose bits are set. The image and progress views are held as fields but never
 * written here.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class AdapterPhoneticLearnItemJBindingImpl extends AdapterPhoneticLearnItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and progress views are mapped by id into slots 3 and 4. The three bound views
        // are found by their layout tags and fill slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phonetic_bugle_imageview, 3);
        sViewsWithIds.put(R.id.progress_view, 4);
    }

    public AdapterPhoneticLearnItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per view, and the private constructor
        // casts those slots into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPhoneticLearnItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Clearing the tags after mapping removes the markers mapBindings used to find these
        // views.
        this.phoneticDes.setTag(null);
        this.phoneticLayout.setTag(null);
        this.phoneticText.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, but this call narrows the mask to 0x4, the
        // full-rebind bit, and schedules the first executeBindings.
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
        // Id 1 goes to setClick and id 2 to setData. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity) variable);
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
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity Data) {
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
        com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity data = mData;
        java.lang.String dataPhoneticDes = null;
        java.lang.String dataPhoneticTxt = null;

        // Mask 0x6 means data changed or a full rebind is pending. After only setClick the mask is
        // 0x1, and 0x1 & 0x6 is 0, so the texts are left alone. With a null entity both strings
        // stay null and are still passed on.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.phoneticDes
                    dataPhoneticDes = data.getPhoneticDes();
                    // read data.phoneticTxt
                    dataPhoneticTxt = data.getPhoneticTxt();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneticDes, dataPhoneticDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneticText, dataPhoneticTxt);
        }
        // 0x5 is the click bit plus the full-rebind bit, so setting new data alone (0x2) does not
        // reapply the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.phoneticLayout.setOnClickListener(click);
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
