/*
 * Concrete binding for the phonetic screen: it maps layout ids to slots in a bindings array, hands
 * the views to the base class, and on a full rebind attaches one shared click listener to
 * phoneticLearnBtn. That listener reads the current ClickProxy only when tapped and calls
 * clickLearnBtn on it. Dirty bits live in mDirtyFlags and are changed only under the instance
 * lock; executeBindings takes and clears them in one step.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.generated.callback.OnClickListener;
import com.sollevo.en.grammar.jetpack.main.activity.PhoneticActivity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.PhoneticViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPhoneticJBindingImpl extends ActivityPhoneticJBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array built by mapBindings; slots 0 and 1,
        // the root and phoneticLearnBtn, are found through binding tags instead, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.pub_title_bar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.phontic_voice_btn, 5);
        sViewsWithIds.put(R.id.refresh_load_data_text, 6);
        sViewsWithIds.put(R.id.containerAd, 7);
        sViewsWithIds.put(R.id.phoneticRecyclerView, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public ActivityPhoneticJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, one more than the highest slot used (8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneticJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[7], (TextView) bindings[1],
                (RecyclerView) bindings[8], (TextView) bindings[5], (PubTitleBar) bindings[3], (SmartRefreshLayout) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[2] );
        // Every bit starts set; invalidateAll at the end of the constructor replaces this with
        // 0x4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneticLearnBtn.setTag(null);
        this.setRootTag(root);

        // Source id 1 comes back as sourceId in _internalCallbackOnClick; with a single listener
        // the id is never checked there.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 select the click and data variables; any other id returns false so the
        // caller knows this layout has no such variable.
        if (1 == variableId) {
            setClick((PhoneticActivity.ClickProxy) variable);
        } else if (2 == variableId) {
            setData((PhoneticViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable PhoneticActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the click variable, but executeBindings tests only 0x4; the listener
            // needs no reattaching because it reads mClick on every tap.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable PhoneticViewModel Data) {
        this.mData = Data;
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
        // field mClick.clickLearnBtn()
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after a full invalidation (bit 0x4); the same mCallback1 instance is
            // reused each time.
            this.phoneticLearnBtn.setOnClickListener(this.mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean mClickJavaLangObjectNull = false;
        // Click
        PhoneticActivity.ClickProxy mClick = this.mClick;

        mClickJavaLangObjectNull = (mClick) != (null);
        // A null ClickProxy turns a tap into a no-op instead of a crash.
        if (mClickJavaLangObjectNull) {
            mClick.clickLearnBtn();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial 0x4, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards older bits; 0x4 is the one that makes
                // executeBindings attach the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
