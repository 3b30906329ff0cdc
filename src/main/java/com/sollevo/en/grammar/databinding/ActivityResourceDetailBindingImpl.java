/*
 * Concrete binding for the resource detail layout, holding 24 view slots and refreshing them from
 * one ResourceEntity. setEntity, also reached through setVariable with id 4, stores the entity,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears mDirtyFlags under synchronized(this) and reads the entity's strings once. It then writes
 * the author image, the author name, four resource texts and the visibility of the two cards.
 * Field changes inside the entity are not observed.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityResourceDetailBindingImpl extends ActivityResourceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with an id but no binding expression are listed here, in slots 9 to 23. Slots
        // 0 to 8 hold the expression-bound views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.title_bar_container, 9);
        sViewsWithIds.put(R.id.pub_title_bar, 10);
        sViewsWithIds.put(R.id.collect_btn, 11);
        sViewsWithIds.put(R.id.resource_cover_banner, 12);
        sViewsWithIds.put(R.id.resource_media_pager, 13);
        sViewsWithIds.put(R.id.resource_media_indicator, 14);
        sViewsWithIds.put(R.id.vip_tag_image, 15);
        sViewsWithIds.put(R.id.baidu_content_text, 16);
        sViewsWithIds.put(R.id.baidu_vip_hint_text, 17);
        sViewsWithIds.put(R.id.copy_baidu_btn, 18);
        sViewsWithIds.put(R.id.kuake_content_text, 19);
        sViewsWithIds.put(R.id.kuake_vip_hint_text, 20);
        sViewsWithIds.put(R.id.copy_kuake_btn, 21);
        sViewsWithIds.put(R.id.down_instructions_text, 22);
        sViewsWithIds.put(R.id.usage_instructions_text, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResourceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one past the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityResourceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's alphabetical parameter order, so bindings[7]
        // becomes baiduCard and bindings[1] becomes resourceTitleText. A slot that moves in the
        // layout has to move here too.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.sollevo.en.grammar.view.RadiusImageBanner) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the binding tags from the nine expression-bound views, root included, now that
        // they are mapped.
        this.authorIconImage.setTag(null);
        this.authorNameText.setTag(null);
        this.baiduCard.setTag(null);
        this.kuakeCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resourceContentText.setTag(null);
        this.resourceDownNumText.setTag(null);
        this.resourceSizeText.setTag(null);
        this.resourceTitleText.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the cards and texts are set even if setEntity is never called;
        // with no entity, both cards end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops bit 0x1. Either bit falls within the 0x3
                // mask that executeBindings tests, so a full refresh still follows.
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
        // 4 is the binding id of the entity variable
        if (4 == variableId) {
            // A null value passes the cast and is stored; a value of any other type throws
            // ClassCastException.
            setEntity((com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity) variable);
        }
        else {
            // Other ids return false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity Entity) {
        // There is no equality check, so setting the same entity again still triggers a full
        // refresh.
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps a pending invalidate bit 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered for property id 4 that the entity changed.
        notifyPropertyChanged(4);
        // Only schedules a pass; the views change later, in executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so edits made inside the entity show only after setEntity
        // or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        // The string locals stay null when the entity is null, so each text view is cleared rather
        // than left showing the previous entity.
        long dirtyFlags = 0;
        String entityBaiduContent = null;
        int entityBaiduContentTextViewVISIBLEViewGONE = 0;
        int entityKuakeContentTextViewVISIBLEViewGONE = 0;
        com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity entity = mEntity;
        boolean entityBaiduContentTextViewEmptyNot = false;
        java.lang.String entityDisplayDownNum = null;
        java.lang.String entityAuthorIcon = null;
        java.lang.String entityKuakeContent = null;
        java.lang.String entityDisplayAuthor = null;
        java.lang.String entityContent = null;
        java.lang.String entityTitle = null;
        java.lang.String entityDisplaySize = null;
        boolean entityKuakeContentTextViewEmptyNot = false;

        synchronized(this) {
            // Copying and then zeroing under the lock means a setEntity during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 (entity set) and bit 0x2 (invalidate all) trigger the same full pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all reads are skipped; TextUtils.isEmpty counts null as
                // empty, so both cards are computed as GONE.
                if (entity != null) {
                    // read entity.baiduContent
                    entityBaiduContent = entity.getBaiduContent();
                    // read entity.displayDownNum
                    entityDisplayDownNum = entity.getDisplayDownNum();
                    // read entity.authorIcon
                    entityAuthorIcon = entity.getAuthorIcon();
                    // read entity.kuakeContent
                    entityKuakeContent = entity.getKuakeContent();
                    // read entity.displayAuthor
                    entityDisplayAuthor = entity.getDisplayAuthor();
                    // read entity.content
                    entityContent = entity.getContent();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.displaySize
                    entityDisplaySize = entity.getDisplaySize();
                }


                // read !TextUtils.isEmpty(entity.baiduContent)
                entityBaiduContentTextViewEmptyNot = !android.text.TextUtils.isEmpty(entityBaiduContent);
                // read !TextUtils.isEmpty(entity.kuakeContent)
                entityKuakeContentTextViewEmptyNot = !android.text.TextUtils.isEmpty(entityKuakeContent);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch in the local copy only: 0x8 for a non-empty baiduContent, 0x4
                // otherwise. These bits are never written back to mDirtyFlags.
                if(entityBaiduContentTextViewEmptyNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Same for kuakeContent: 0x20 when it is non-empty, 0x10 when it is empty or null.
                if(entityKuakeContentTextViewEmptyNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !TextUtils.isEmpty(entity.baiduContent) ? View.VISIBLE : View.GONE
                entityBaiduContentTextViewVISIBLEViewGONE = ((entityBaiduContentTextViewEmptyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(entity.kuakeContent) ? View.VISIBLE : View.GONE
                entityKuakeContentTextViewVISIBLEViewGONE = ((entityKuakeContentTextViewEmptyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every bound view is rewritten on each triggered pass; there is no per-field change
        // tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the icon string, which is null when there is no entity, to the app's
            // BindingAdapter.imageCircleImageViewFromUrl.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.imageCircleImageViewFromUrl(this.authorIconImage, entityAuthorIcon);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameText, entityDisplayAuthor);
            // Example: a baiduContent of "" or null gives GONE, so the card takes no space, while
            // "abc" gives VISIBLE.
            this.baiduCard.setVisibility(entityBaiduContentTextViewVISIBLEViewGONE);
            this.kuakeCard.setVisibility(entityKuakeContentTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceContentText, entityContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceDownNumText, entityDisplayDownNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceSizeText, entityDisplaySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceTitleText, entityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
