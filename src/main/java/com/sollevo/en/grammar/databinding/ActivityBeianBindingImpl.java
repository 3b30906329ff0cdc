/*
 * Concrete binding for activity_beian. It wires one click listener on the query row to the proxy's
 * clickBeianQuery. The dirty mask has two bits, 0x1 for click and 0x2 for full invalidation, and
 * only 0x2 makes executeBindings set the listener. No observable fields exist, so the base gets a
 * count of 0 and onFieldChange reports no change.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ActivityBeianBindingImpl extends ActivityBeianBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 come from these ids. Slots 0 and 1, the root and the query row, come from
        // binding tags, which is why mapBindings is given a size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.pub_title_bar, 3);
        sViewsWithIds.put(R.id.beian_view, 4);
        sViewsWithIds.put(R.id.containerAd, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout beianQueryRow;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityBeianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBeianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable slots, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.beianQueryRow = (android.widget.RelativeLayout) bindings[1];
        this.beianQueryRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 clears any stale click bit and schedules the listener wiring.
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
        // Only variable id 1 (click) is accepted; any other id returns false.
        if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone changes no view, because the handler reads mClick when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The mask is taken and cleared under the lock, so a setClick arriving during the pass
            // sets a new bit instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClick only, dirty is 0x1, this test fails and the listener is left
        // unchanged.
        if ((dirtyFlags & 0x2L) != 0) {

            this.beianQueryRow.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // A click while mClick is null does nothing.
        if (clickJavaLangObjectNull) {
            click.clickBeianQuery();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
