/*
 * Implements the resource-download item binding. The constructor collects the layout's ten views
 * into an index array, keeps two that the base class does not expose (the CardView root and an
 * author ImageView), and schedules a first bind. setData stores a ResourceEntity and sets a dirty
 * bit, and executeBindings later reads the entity's strings into the text views and passes its
 * author icon URL to two image loaders. mDirtyFlags is the state shared by these methods and is
 * read and written under synchronized(this).
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ItemResourceDownloadBindingImpl extends ItemResourceDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here are placed in the bindings array by id: resource_icon at index 8
        // and resource_download_btn at index 9, which the private constructor casts to
        // resourceIcon and resourceDownloadBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resource_icon, 8);
        sViewsWithIds.put(R.id.resource_download_btn, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.ImageView authorIconImage;

    /**
     * A value of -1 sets every bit, so a binding reports pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemResourceDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: index 0 is the root CardView, 1 to 7 are the other bound views,
        // and 8 and 9 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemResourceDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views placed in the array by index 0 to 7 get their tags cleared; the two views
        // found by id are left unchanged.
        this.contentView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.authorIconImage = (android.widget.ImageView) bindings[4];
        this.authorIconImage.setTag(null);
        this.resourceAuthorText.setTag(null);
        this.resourceDot.setTag(null);
        this.resourceDownNumText.setTag(null);
        this.resourceSizeText.setTag(null);
        this.resourceTitleText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled with null values even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and setData sets 0x1. executeBindings tests the
                // mask 0x3, so either bit, or both (0x3), causes a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x1 after setData and before executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity) variable);
        }
        else {
            // An unknown variable id is reported as not set; no setter is called.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, and requestRebind then schedules executeBindings to
        // apply the new value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a ResourceEntity that is
        // already set do not refresh the views; calling setData again is what triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setData that arrives while the
            // views are being updated sets a new bit and gets its own rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        java.lang.String dataTitle = null;
        com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity data = mData;
        java.lang.String dataDisplayDownNum = null;
        java.lang.String dataAuthorIcon = null;
        java.lang.String dataDisplayAuthor = null;
        java.lang.String dataDisplaySize = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, every local stays null, and null is passed to each text and
                // image setter below, which clears the item's values.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.displayDownNum
                    dataDisplayDownNum = data.getDisplayDownNum();
                    // read data.authorIcon
                    dataAuthorIcon = data.getAuthorIcon();
                    // read data.displayAuthor
                    dataDisplayAuthor = data.getDisplayAuthor();
                    // read data.displaySize
                    dataDisplaySize = data.getDisplaySize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dataContent);
            // The author icon URL drives two views: authorIconImage through bindImageFromUrl and
            // resourceDot through the circle-image loader. resourceIcon and resourceDownloadBtn
            // get no values here.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.authorIconImage, dataAuthorIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceAuthorText, dataDisplayAuthor);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.imageCircleImageViewFromUrl(this.resourceDot, dataAuthorIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceDownNumText, dataDisplayDownNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceSizeText, dataDisplaySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceTitleText, dataTitle);
        }
    }
}
