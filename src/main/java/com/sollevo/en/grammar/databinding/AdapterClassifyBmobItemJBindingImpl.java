/*
 * Concrete binding that copies a click listener and the title, image URL and description of a
 * ClassifyMallEntity into a card's views. Each setter stores its value, sets a dirty bit, notifies
 * property observers and requests a rebind. executeBindings later reads and clears the bits under
 * the object's lock and applies only the groups whose bits are set. Bit 0x1 marks the click
 * listener and 0x2 the data; invalidateAll sets 0x4, which passes both masks.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class AdapterClassifyBmobItemJBindingImpl extends AdapterClassifyBmobItemJBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the RecyclerView is looked up by id, into slot 5; the other slots are filled from the
    // binding tags in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.classify_content_recyclerview, 5);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  public AdapterClassifyBmobItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root CardView, the clickable LinearLayout, the image, the title, the text
    // view fed by getClassfiyDes, and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterClassifyBmobItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clearing the binding tags keeps them from being matched again. The RecyclerView's tag is
    // left alone because it was found by id.
    this.classifyImg.setTag(null);
    this.classifyLayout.setTag(null);
    this.classifyTitleText.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags instead of OR-ing into them, because 0x4 alone
        // already satisfies both masks in executeBindings.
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
    // Ids 1 and 2 route to setClick and setData. Any other id changes nothing and returns false.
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
        // OR-ing keeps a bit set by the other setter pending until the next executeBindings.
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
    // There are no observable fields (the local field count is 0), so field changes never trigger
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting under the lock means a setter that runs during this pass sets its bit
    // for the following pass and is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mClick = this.mClick;
    com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity mData = this.mData;
    java.lang.String dataClassifyTitle = null;
    java.lang.String dataClassifyImgUrl = null;
    java.lang.String dataClassfiyDes = null;
    // Example: after only setData, flags are 0x2. Then 0x2&0x5 is 0, so the listener is not
    // reassigned, and 0x2&0x6 is 0x2, so the data views are rebound.
    long dirtyFlagsClick = dirtyFlags & 0x5L;
    long dirtyFlagsData = dirtyFlags & 0x6L;

    // When data is dirty but null, the three strings stay null and the views below still receive
    // them, replacing whatever an earlier item showed.
    if ((dirtyFlagsData != 0) && (mData != null)) {
        // read data.classifyTitle
        dataClassifyTitle = mData.getClassifyTitle();
        // read data.classifyImgUrl
        dataClassifyImgUrl = mData.getClassifyImgUrl();
        // read data.classfiyDes
        dataClassfiyDes = mData.getClassfiyDes();
    }
    if ((dirtyFlagsData) != 0) {
        com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.classifyImg, dataClassifyImgUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyTitleText, dataClassifyTitle);
        // The description goes to isGoneFromStrEmpty before it is set as text, so both calls see
        // the same value.
        com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.mboundView4, dataClassfiyDes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataClassfiyDes);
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
