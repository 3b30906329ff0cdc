/*
 * A concrete binding for the activity_voice_content_media3 layout that only exposes its views: it
 * observes no fields and sets no view values. The constructor locates the views through
 * mapBindings, clears the root's tag and calls invalidateAll. The pass in executeBindings that
 * invalidateAll makes pending does nothing but clear mDirtyFlags.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityVoiceContentMedia3BindingImpl extends ActivityVoiceContentMedia3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps eleven child view ids to slots 1 to 11. Slot 0 is the root FrameLayout, which is
        // found by its binding tag, and that tag is cleared in the constructor.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.content_loading, 2);
        sViewsWithIds.put(R.id.lrc_layout, 3);
        sViewsWithIds.put(R.id.lrcView, 4);
        sViewsWithIds.put(R.id.content_txt_scrollview, 5);
        sViewsWithIds.put(R.id.contentTxtView, 6);
        sViewsWithIds.put(R.id.title_bar_container, 7);
        sViewsWithIds.put(R.id.pub_title_bar, 8);
        sViewsWithIds.put(R.id.txt_adjust_img, 9);
        sViewsWithIds.put(R.id.media_player_view, 10);
        sViewsWithIds.put(R.id.immersive_toggle_btn, 11);
    }

    public ActivityVoiceContentMedia3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceContentMedia3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.sollevo.en.grammar.utils.lrc.LrcView) bindings[4]
            , (com.sollevo.en.grammar.jetpack.media3.MediaPlayerView) bindings[10]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; it just marks a pass as pending for
                // hasPendingBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the data variable; any other id returns false.
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel Data) {
        // Only stores the model for getData. No flag is set, no rebind is requested, and
        // executeBindings reads no model.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; there are no view updates to perform.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
