/*
 * Concrete binding for the grid item: it pulls three views out of the inflated hierarchy into an
 * array, then pushes the listener onto the container and the entity's title into a text view. Each
 * setter stores its value, sets a bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears the bits under the object's lock and applies only the
 * parts whose bits are set. Bit 0x1 marks the listener, 0x2 the data and 0x4 a full invalidation;
 * all flag reads and writes happen inside synchronized blocks.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class MainGridItemJBindingImpl extends MainGridItemJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by its id and stored at slot 2 of the bindings array; slots 0 and 1,
        // the container and the text view, are read by index in the constructor.
        sViewsWithIds.put(R.id.grid_item_image, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public MainGridItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 matches slots 0 to 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainGridItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on each bound view once it has been mapped into the array.
        this.llContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both the listener and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 is included in both masks checked in
                // executeBindings (0x5 and 0x6), so both steps run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the listener and 2 is the data; any other id returns false so the
        // caller knows it was not applied.
        if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity) variable);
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
            // Only the listener bit is set, so a later executeBindings leaves the title untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running meanwhile
            // sets its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Listener = mListener;
        com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity Data = mData;
        java.lang.String dataTitle = null;

        // 0x6 is data-changed or full invalidation; with null Data the title stays null and
        // setText receives null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Data != null) {
                    // read Data.title
                    dataTitle = Data.getTitle();
                }
        }
        // Example: after only setListener the flags are 0x1, so 0x1 & 0x5 is nonzero and the
        // listener is applied, while 0x1 & 0x6 is zero and the text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llContainer.setOnClickListener(Listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
