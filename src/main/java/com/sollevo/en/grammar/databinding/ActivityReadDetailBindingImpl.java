/*
 * Concrete binding for the resource detail screen. Setting the entity stores it, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2, and either bit passes the 0x3 test in
 * executeBindings. That pass reads the read count, baidu and kuake content, content and title from
 * the entity, hides each card whose content string is empty, and writes the three texts. These
 * five views are the only ones it changes; the rest are looked up by id and passed to the base
 * class untouched.
 */
package com.sollevo.en.grammar.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.view.RadiusImageBanner;

public class ActivityReadDetailBindingImpl extends ActivityReadDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 6 to 24; slots 0 to 5 (root, title, read count and content texts, and
        // the two cards) are found through binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 6);
        sViewsWithIds.put(R.id.pub_title_bar, 7);
        sViewsWithIds.put(R.id.collect_btn, 8);
        sViewsWithIds.put(R.id.resource_cover_banner, 9);
        sViewsWithIds.put(R.id.resource_media_pager, 10);
        sViewsWithIds.put(R.id.resource_media_indicator, 11);
        sViewsWithIds.put(R.id.classify_tags_container, 12);
        sViewsWithIds.put(R.id.ebook_format_selector, 13);
        sViewsWithIds.put(R.id.ebook_epub_text, 14);
        sViewsWithIds.put(R.id.ebook_pdf_text, 15);
        sViewsWithIds.put(R.id.go_read_image, 16);
        sViewsWithIds.put(R.id.baidu_content_text, 17);
        sViewsWithIds.put(R.id.baidu_vip_hint_text, 18);
        sViewsWithIds.put(R.id.copy_baidu_btn, 19);
        sViewsWithIds.put(R.id.kuake_content_text, 20);
        sViewsWithIds.put(R.id.kuake_vip_hint_text, 21);
        sViewsWithIds.put(R.id.copy_kuake_btn, 22);
        sViewsWithIds.put(R.id.down_instructions_text, 23);
        sViewsWithIds.put(R.id.usage_instructions_text, 24);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityReadDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, covering slots 0 through 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityReadDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot assigned above, for example bindings[4] is baiduCard and
        // bindings[1] resourceTitleText, in the exact order of the base constructor's parameters.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4], (TextView) bindings[17],
                (TextView) bindings[18], (LinearLayout) bindings[12],
                (ImageView) bindings[8], (TextView) bindings[19],
                (TextView) bindings[22], (TextView) bindings[23],
                (TextView) bindings[14], (LinearLayout) bindings[13],
                (TextView) bindings[15], (ImageView) bindings[16],
                (LinearLayout) bindings[5], (TextView) bindings[20],
                (TextView) bindings[21], (PubTitleBar) bindings[7],
                (TextView) bindings[3], (RadiusImageBanner) bindings[9],
                (TextView) bindings[2], (TextView) bindings[11],
                (ViewPager2) bindings[10], (TextView) bindings[1],
                (LinearLayout) bindings[6], (TextView) bindings[24] );
        // Every bit starts set until invalidateAll at the end of the constructor replaces it with
        // 0x2.
        this.mDirtyFlags = -1L;
        this.baiduCard.setTag(null);
        this.kuakeCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resourceContentText.setTag(null);
        this.resourceDownNumText.setTag(null);
        this.resourceTitleText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4, the entity, is the only one this layout accepts; any other id returns
        // false.
        if (4 == variableId) {
            setEntity((ResourceEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable ResourceEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 is the entity bit; together with invalidateAll's 0x2 it makes up the 0x3 mask
            // that executeBindings tests.
            this.mDirtyFlags |= 1L;
        }
        // Property id 4 tells listeners on this binding that the entity changed.
        this.notifyPropertyChanged(4);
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
        // Read once into a local so every value in this pass comes from the same entity even if
        // setEntity runs meanwhile.
        ResourceEntity entity = mEntity;
        java.lang.String entityDisplayReadNum = null;
        java.lang.String baiduContent = null;
        java.lang.String entityKuakeContent = null;
        int baiduCardVisibilityAndroidStringIsEmptyEntityBaiduContentJavaLangStringTrue8 = 0;
        java.lang.String entityContent = null;
        int kuakeCardVisibilityAndroidStringIsEmptyEntityKuakeContentJavaLangStringTrue32 = 0;
        boolean androidStringIsEmptyEntityBaiduContent = false;
        java.lang.String entityTitle = null;
        boolean androidStringIsEmptyEntityKuakeContent = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity all five strings stay null, so both cards end up GONE and the
                // three texts are set to null.
                if (entity != null) {
                    // read entity.displayReadNum
                    entityDisplayReadNum = entity.getDisplayReadNum();
                    // read entity.baiduContent
                    baiduContent = entity.getBaiduContent();
                    // read entity.kuakeContent
                    entityKuakeContent = entity.getKuakeContent();
                    // read entity.content
                    entityContent = entity.getContent();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }

                // read android.text.TextUtils.isEmpty(entity.baiduContent)
                androidStringIsEmptyEntityBaiduContent = TextUtils.isEmpty(baiduContent);
                // read android.text.TextUtils.isEmpty(entity.kuakeContent)
                androidStringIsEmptyEntityKuakeContent = TextUtils.isEmpty(entityKuakeContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringIsEmptyEntityBaiduContent) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringIsEmptyEntityKuakeContent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read android.text.TextUtils.isEmpty(entity.baiduContent) ? View.GONE : View.VISIBLE
                baiduCardVisibilityAndroidStringIsEmptyEntityBaiduContentJavaLangStringTrue8 = ((androidStringIsEmptyEntityBaiduContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(entity.kuakeContent) ? View.GONE : View.VISIBLE
                kuakeCardVisibilityAndroidStringIsEmptyEntityKuakeContentJavaLangStringTrue32 = ((androidStringIsEmptyEntityKuakeContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: baiduContent "abc" with kuakeContent "" gives baiduCard VISIBLE and kuakeCard
        // GONE, since TextUtils.isEmpty is true for both null and zero-length strings.
        if ((dirtyFlags & 0x3L) != 0) {
            this.baiduCard.setVisibility(baiduCardVisibilityAndroidStringIsEmptyEntityBaiduContentJavaLangStringTrue8);
            this.kuakeCard.setVisibility(kuakeCardVisibilityAndroidStringIsEmptyEntityKuakeContentJavaLangStringTrue32);
            // TextViewBindingAdapter.setText compares the new text with the current one and
            // returns early when they match, so unchanged fields cause no extra layout work.
            TextViewBindingAdapter.setText(this.resourceContentText, entityContent);
            TextViewBindingAdapter.setText(this.resourceDownNumText, entityDisplayReadNum);
            TextViewBindingAdapter.setText(this.resourceTitleText, entityTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x2 from construction, means executeBindings still
            // has to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x2, which alone passes the 0x3 test and
                // forces every bound view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
