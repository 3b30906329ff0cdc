/*
 * Generated binding for fragment_classify_bmob_j: mapBindings gathers the root and six tagged
 * views into an array of seven, and the private constructor casts each entry into the matching
 * parent field. The layout has no variables, so the dirty flag only tracks whether a rebind was
 * requested and executeBindings just resets it.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class FragmentClassifyBmobJBindingImpl extends FragmentClassifyBmobJBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array slots; the SmartRefreshLayout root takes slot 0, so slots 1 to 6 plus
        // the root need the size 7 given to mapBindings.
        sViewsWithIds.put(R.id.title_bar_container, 1);
        sViewsWithIds.put(R.id.pub_title_bar, 2);
        sViewsWithIds.put(R.id.mall_level_info_img, 3);
        sViewsWithIds.put(R.id.refresh_load_data_text, 4);
        sViewsWithIds.put(R.id.classify_recyclerview, 5);
        sViewsWithIds.put(R.id.zhanwei_view, 6);
    }

    public FragmentClassifyBmobJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentClassifyBmobJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slots: pub_title_bar is slot 2,
        // so bindings[2] is cast to PubTitleBar and passed third.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, which does nothing beyond clearing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
