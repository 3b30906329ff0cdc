/*
 * Concrete binding for the knowledge-content layout that shows or hides the video section from the
 * model's video URL. setModel and changes to the observed videoUrl LiveData set dirty bits and
 * lead to a rebind. executeBindings then copies and clears the bits, reads model.getVideoUrl()
 * again and re-registers that LiveData under local field 0. It then passes the LiveData's current
 * value to BindingAdapter.isShowLearnVideo for graVideoLayout. The flags are read and written only
 * under the instance lock, so bits set by observers while a bind runs are kept.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityGraKnowledgeContentBindingImpl extends ActivityGraKnowledgeContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (root) and 1 (graVideoLayout) are not in this table; both have their tags
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.pub_title_bar, 3);
        sViewsWithIds.put(R.id.gra_feedback_error_text, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.containerAd, 6);
        sViewsWithIds.put(R.id.grammar_recyclerview, 7);
        sViewsWithIds.put(R.id.full_video_text, 8);
        sViewsWithIds.put(R.id.video_layout, 9);
        sViewsWithIds.put(R.id.tencent_webview, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGraKnowledgeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, graVideoLayout and the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGraKnowledgeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the videoUrl LiveData, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.tencent.smtt.sdk.WebView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.graVideoLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation; executeBindings masks with 0x7, so any of the
                // three bits re-runs the whole binding.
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
        // 7 is the generated id of the model variable, the same id sent through
        // notifyPropertyChanged in setModel.
        if (7 == variableId) {
            setModel((com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowContentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting bit 0x2 makes the next executeBindings read videoUrl from the new model and
            // move the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered field; the cast matches what
                // updateLiveDataRegistration(0, ...) stores.
                return onChangeModelVideoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVideoUrl(androidx.lifecycle.LiveData<java.lang.String> ModelVideoUrl, int fieldId) {
        // Only fieldId 0, a whole-value change, sets bit 0x1 and returns true, which has the
        // superclass request a rebind. Other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives mid-bind sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowContentViewModel model = mModel;
        java.lang.String modelVideoUrlValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelVideoUrl = null;

        // Example: after setModel only 0x2 is set, and 0x2 & 0x7 is non-zero, so this path runs. A
        // videoUrl change (0x1) or a full invalidation (0x4) takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.videoUrl
                    modelVideoUrl = model.getVideoUrl();
                }
                // A null LiveData removes the earlier registration; a different LiveData replaces
                // it, so only the current model's videoUrl is observed.
                updateLiveDataRegistration(0, modelVideoUrl);


                if (modelVideoUrl != null) {
                    // read model.videoUrl.getValue()
                    modelVideoUrlValue = modelVideoUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model, no LiveData or no value yet; how null is shown
            // depends on the adapter.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isShowLearnVideo(this.graVideoLayout, modelVideoUrlValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.videoUrl
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
