/*
 * Applies a ClassInfoEntity and a click listener to the course item's views using a bit set of
 * pending changes. Setters and invalidateAll set bits under the instance lock and call
 * requestRebind. executeBindings later snapshots and clears the bits, then refreshes only the
 * views whose inputs changed: the title text and the video icon from the entity, and the root's
 * click listener from the listener. The constructor maps the layout's six views and marks
 * everything dirty, so the first pass sets every view.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public class ZeroLearnCourseItemJBindingImpl extends ZeroLearnCourseItemJBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_img_layout, 3);
    sViewsWithIds.put(R.id.course_img, 4);
    sViewsWithIds.put(R.id.course_img_bg_yuan, 5);
  }
  // dirty bits: 0x1 listener, 0x2 data, 0x4 invalidate all
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;

  public ZeroLearnCourseItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the size of the bindings array, covering slots 0 to 5 as read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ZeroLearnCourseItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[3]
        );
    // Tags on the bound views are cleared once mapping is done. setRootTag then links the root
    // view back to this binding.
    this.isVideoImg.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because the full-refresh bit already passes both masks in
        // executeBindings.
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
    // These ids match the ones the setters pass to notifyPropertyChanged: 6 for the listener and 2
    // for the data. Any other id returns false so the caller knows it was not handled, and a value
    // of the wrong type throws ClassCastException.
    if (6 == variableId) {
      setListener((View.OnClickListener) variable);
    }
    else if (2 == variableId) {
      setData((ClassInfoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable ClassInfoEntity Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // The flags are copied and cleared under the lock, so a setter running during this pass marks
    // its bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener Listener = mListener;
    java.lang.String classType = null;
    java.lang.String classTitle = null;
    com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity Data = mData;

    long dataField = dirtyFlags & 0x6L;
    if (dataField != 0) {
        // With null data, both strings stay null and are still passed to the adapters below.
        if (Data != null) {
          classType = Data.getClassType();
        }
        if (Data != null) {
          classTitle = Data.getClassTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneImg(this.isVideoImg, classType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView0.setOnClickListener(Listener);
    }
  }
}
