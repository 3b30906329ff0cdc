/*
 * Concrete binding for the today-update item: it maps seven views from the inflated hierarchy into
 * an array, then writes the listener onto the root layout and four entity fields into images and
 * text views. Each setter stores its value, sets a bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings takes and clears the bits under the object's lock and applies
 * only the groups whose bits are set. Bit 0x1 marks the listener, 0x2 the data and 0x4 a full
 * invalidation; the image URL and class type pass through the app's own BindingAdapter methods,
 * while both texts go through TextViewBindingAdapter.setText.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class MainTodayUpdateItemJBindingImpl extends MainTodayUpdateItemJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voice_img_layout, 5);
        // Only slots 5 and 6 are found by id; slots 0 to 4 are the views read by index in the
        // constructor and have their tags cleared there.
        sViewsWithIds.put(R.id.course_img_bg_yuan, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainTodayUpdateItemJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 covers slots 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainTodayUpdateItemJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tag on each bound view once mapBindings has placed it in the array; the views
        // in slots 5 and 6 are found by id and not touched here.
        this.courseImg.setTag(null);
        this.isVideoImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toadyUpdateStateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the listener and all four
        // data fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 falls inside both masks checked later
                // (0x5 and 0x6), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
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
        // caller knows nothing was applied.
        if (6 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity) variable);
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
            // Only the listener bit, so the next pass leaves the images and texts as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Only the data bit, so the next pass leaves the root's listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a concurrent setter's bit
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Listener = mListener;
        com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity Data = mData;
        java.lang.String dataImgUrl = null;
        java.lang.String dataClassType = null;
        java.lang.String dataTitle = null;
        java.lang.String dataIsUpdate = null;

        // 0x6 is data-changed or full invalidation; with null Data all four values stay null and
        // are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Data != null) {
                    // read Data.imgUrl
                    dataImgUrl = Data.getImgUrl();
                    // read Data.classType
                    dataClassType = Data.getClassType();
                    // read Data.title
                    dataTitle = Data.getTitle();
                    // read Data.isUpdate
                    dataIsUpdate = Data.getIsUpdate();
                }
        }
        // 0x5 is listener-changed or full invalidation; the listener goes on the root layout, so
        // the whole item is clickable.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(Listener);
        }
        // Example: after only setData the flags are 0x2, so 0x2 & 0x6 is nonzero and all four
        // views are refreshed, while 0x2 & 0x5 is zero and the listener step above was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.courseImg, dataImgUrl);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneImg(this.isVideoImg, dataClassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toadyUpdateStateText, dataIsUpdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
