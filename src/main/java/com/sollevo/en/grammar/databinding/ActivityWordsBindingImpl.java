/*
 * Concrete data binding for the activity_words layout. mapBindings walks the inflated tree once to
 * fill a slot array, and the constructor takes the typed views from it. It wires one click
 * listener onto a text view. Changes to the click variable or a full invalidation set bits in
 * mDirtyFlags under a lock, and requestRebind later runs executeBindings, which snapshots and
 * clears those bits. Clicks are routed through the generated OnClickListener back to
 * _internalCallbackOnClick, which forwards to the current ClickProxy.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.words.activity.WordsActivity;

public class ActivityWordsBindingImpl extends ActivityWordsBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slot indexes in the bindings array; slots 0 and 1 are the root and the
        // clickable text view, which are not listed here by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.pub_title_bar, 3);
        sViewsWithIds.put(R.id.list_header_accent_bar, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 marks the click variable as changed and bit 0x2 marks a full invalidation; starting
     * at -1 means every bit is set before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityWordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this layout observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on these views after mapBindings has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        // Invalidate if stale.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2, the bit that executeBindings checks to attach
                // the listener.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID 1 is the click variable; any other ID is reported as not handled by
        // returning false.
        if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.words.activity.WordsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.words.activity.WordsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings does not act on it, so a new ClickProxy takes
            // effect without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock so that changes arriving during the bind mark
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a full invalidation, such as the first bind after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads mClick on each click, so a null proxy makes the click a no-op and a replaced proxy
        // is picked up immediately.
        WordsActivity.ClickProxy click = mClick;
        if (click != null) {
            click.listExercise();
        }
    }
}
