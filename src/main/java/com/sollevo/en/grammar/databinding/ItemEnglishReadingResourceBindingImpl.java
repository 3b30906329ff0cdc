/*
 * Implements the reading resource card binding. Six views get their values from a ResourceEntity:
 * five as text through TextViewBindingAdapter, and the author image through the app's
 * imageCircleImageViewFromUrl adapter. The icon is only mapped by id. setData stores the entity,
 * sets flag 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings swaps the flags
 * out under the lock and, when either bit is set, reads all six getters and refreshes every bound
 * view in one pass.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ItemEnglishReadingResourceBindingImpl extends ItemEnglishReadingResourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id; the other bound views occupy indexes 1 to 6 through their
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.resource_icon, 7);
    }

    // Views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemEnglishReadingResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the CardView root at 0, six tagged views at 1 to 6, and the icon at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEnglishReadingResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order: index 2 is
        // content, 4 author, 5 category, 3 the round image, 6 read count, 7 icon and 1 title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.resourceAuthorText.setTag(null);
        this.resourceClassifyText.setTag(null);
        this.resourceDot.setTag(null);
        this.resourceDownNumText.setTag(null);
        this.resourceTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; since any non-zero flag refreshes every view, a
                // pending 0x1 bit is not lost.
                mDirtyFlags = 0x2L;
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
        // 2 is the data variable's id, matching notifyPropertyChanged(2) in setData; any other id
        // returns false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity Data) {
        this.mData = Data;
        // Shares the monitor with executeBindings, so a bit set while a bind pass runs survives
        // until the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The flags are taken and cleared in one locked step, and the code below uses only the
        // local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEbookClassify = null;
        java.lang.String dataDisplayReadNum = null;
        com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity data = mData;
        java.lang.String dataDisplayAuthor = null;
        java.lang.String dataTitle = null;
        java.lang.String dataContent = null;
        java.lang.String dataAuthorIcon = null;

        // All six values are read together, and onFieldChange returns false with no fields
        // tracked, so a change inside the same entity shows only after setData or invalidateAll
        // runs again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves every local null, which clears each text and passes null to
                // the image adapter.
                if (data != null) {
                    // read data.ebookClassify
                    dataEbookClassify = data.getEbookClassify();
                    // read data.displayReadNum
                    dataDisplayReadNum = data.getDisplayReadNum();
                    // read data.displayAuthor
                    dataDisplayAuthor = data.getDisplayAuthor();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.authorIcon
                    dataAuthorIcon = data.getAuthorIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceAuthorText, dataDisplayAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceClassifyText, dataEbookClassify);
            // The URL string goes to the app's adapter unchanged, and that adapter decides how to
            // load it into the round view.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.imageCircleImageViewFromUrl(this.resourceDot, dataAuthorIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceDownNumText, dataDisplayReadNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceTitleText, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
