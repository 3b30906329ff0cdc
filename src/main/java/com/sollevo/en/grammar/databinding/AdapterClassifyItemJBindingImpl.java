/*
 * Concrete binding that shows a ClassifyMallEntity's title and image URL and attaches a click
 * listener to the RelativeLayout. Setters store the value, set bit 0x1 (click) or 0x2 (data),
 * notify observers and request a rebind. executeBindings takes the pending bits under the lock,
 * clears them and updates only the affected views, and bit 0x4 from invalidateAll selects both
 * groups. Unlike the card variant, there is no description view.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class AdapterClassifyItemJBindingImpl extends AdapterClassifyItemJBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and placed in slot 4; slots 0 to 3 are tagged views.
    sViewsWithIds.put(R.id.classify_content_recyclerview, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterClassifyItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root LinearLayout, the RelativeLayout, the image, the title and the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterClassifyItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Drops the binding tags from the tagged views; the RecyclerView keeps its tag because it was
    // located by id.
    this.classifyImg.setTag(null);
    this.classifyLayout.setTag(null);
    this.classifyTitleText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x4 pending so that the first pass sets the image, the title and the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x4 passes both the 0x5 and the 0x6 masks.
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
    // Id 1 is the click listener and id 2 is the data; an unknown id returns false without side
    // effects.
    if (1 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else if (2 == variableId) {
      setData((com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
        // The bit stays set until executeBindings clears it, so several setter calls before a
        // frame lead to a single pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable locals are tracked, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed atomically, so a bit set by a concurrent setter survives
    // into the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mClick = this.mClick;
    com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity mData = this.mData;
    java.lang.String dataClassifyTitle = null;
    java.lang.String dataClassifyImgUrl = null;
    // Example: after only setClick, flags are 0x1. Then 0x1&0x5 is 0x1, so the listener is set,
    // and 0x1&0x6 is 0, so the image and title are left untouched.
    long dirtyFlagsClick = dirtyFlags & 0x5L;
    long dirtyFlagsData = dirtyFlags & 0x6L;

    // With null data the title and URL stay null, yet the block below still runs and passes null
    // to both views.
    if ((dirtyFlagsData != 0) && (mData != null)) {
        // read data.classifyTitle
        dataClassifyTitle = mData.getClassifyTitle();
        // read data.classifyImgUrl
        dataClassifyImgUrl = mData.getClassifyImgUrl();
    }
    if ((dirtyFlagsData) != 0) {
        com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.classifyImg, dataClassifyImgUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyTitleText, dataClassifyTitle);
    }
    if ((dirtyFlagsClick) != 0) {
        this.classifyLayout.setOnClickListener(mClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): data
    flag mapping end*/
}
