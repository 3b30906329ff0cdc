/*
 * Binds a ComImageEntity to the single image view through BindingAdapter.bindImageFromUrlWh,
 * tracking changes with a two-bit dirty set. setData and invalidateAll set bits under the instance
 * lock and request a rebind. executeBindings takes and clears the bits and, if either is set,
 * passes the current entity, which may be null, to the adapter.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;

public class ZeroLearnImgsItemJBindingImpl extends ZeroLearnImgsItemJBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty bits: 0x1 data, 0x2 invalidate all
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ZeroLearnImgsItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ZeroLearnImgsItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.zeroIamge.setTag(null);
    setRootTag(root);
    // Called last, so both views are assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-refresh bit alone, because it already passes the same mask as the data
        // bit.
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
    // Only id 2, the one setData notifies, is handled. A value of another type throws
    // ClassCastException.
    if (2 == variableId) {
      setData((ComImageEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ComImageEntity Data) {
    this.mData = Data;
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
    // The flags are copied and cleared under the lock, so a setData arriving during this pass
    // triggers another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity Data = mData;

    // Mask 0x3 covers data changes and full invalidation. Example: after construction the flags
    // are 0x2, so the adapter runs once even though mData is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrlWh(this.zeroIamge, Data);
    }
  }
}
