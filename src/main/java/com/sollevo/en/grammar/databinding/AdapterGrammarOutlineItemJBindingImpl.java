/*
 * Concrete outline-row binding that keeps pending changes as bits in mDirtyFlags and applies them
 * in executeBindings. setClick, setData and invalidateAll only set bits and call requestRebind.
 * executeBindings takes the bits and clears them under the lock, then writes the title and
 * knowledge point texts, the list visibility and the row's click listener. Each of these is
 * written only when its bit is set. The constructor calls invalidateAll, so the first pass writes
 * every bound view.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

/**
 * Dirty bits: 0x1 is click, 0x2 is data, and 0x4 is the full-invalidate bit that both masks
 * include.
 */
public class AdapterGrammarOutlineItemJBindingImpl extends AdapterGrammarOutlineItemJBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This view has only an id, so it gets slot 5, after the tagged views in slots 0 to 4.
    sViewsWithIds.put(R.id.knowledge_loading_text, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public AdapterGrammarOutlineItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 6-slot array. Each view goes to the index of
    // its binding tag, or to its sViewsWithIds slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterGrammarOutlineItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the outline layout, slot 4 the list and slot 5 the loading text. Zero local fields
    // means no observable objects are watched.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tags the layout used to mark these views, now that they are captured.
    this.graOutlineLayout.setTag(null);
    this.grammarKnowledgesRecyclerview.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Links the root view to this binding, so a later lookup on the root returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR. The single 0x4 bit is inside both the click mask (0x5) and the
        // data mask (0x6), so every branch runs on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True as long as any bit is set; the field starts with all bits set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 1 and 2 are the click and data variables. Any other id returns false to tell the caller
    // the variable is not in this layout. A value of the wrong type throws ClassCastException at
    // the cast.
    if (1 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else if (2 == variableId) {
      setData((com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity) variable);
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
        // OR keeps the bits already pending, so a data change queued earlier is not lost.
        mDirtyFlags |= 0x1L;
    }
    // Notifies any callback observing this binding's properties under the click id.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever dirties this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a setter that runs during this pass
    // sets bits for the next pass instead of being erased.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mClick = this.mClick;
    com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity mData = this.mData;
    java.lang.String dataGraOutlineTitle = null;
    java.lang.String dataGraKnowledgePoint = null;
    boolean dataShow = false;
    int dataShowViewVISIBLEViewGONE = 0;
    // Example: after setData alone the flags are 0x2, so 0x2 & 0x5 = 0 and the listener is left
    // alone, while 0x2 & 0x6 = 0x2 and the data views are written. After invalidateAll, 0x4 passes
    // both masks.
    long dirtyFlagsClick = dirtyFlags & 0x5L;
    long dirtyFlagsData = dirtyFlags & 0x6L;

    // When data is null, the title and knowledge point stay null and dataShow stays false.
    if ((dirtyFlagsData != 0) && (mData != null)) {
        // read data.graOutlineTitle
        dataGraOutlineTitle = mData.getGraOutlineTitle();
        // read data.graKnowledgePoint
        dataGraKnowledgePoint = mData.getGraKnowledgePoint();
        // read data.show
        dataShow = mData.isShow();
    }
    // This branch also runs for null data, so both texts are set to null and the list goes GONE.
    if ((dirtyFlagsData) != 0) {
        // read data.show ? View.VISIBLE : View.GONE
        dataShowViewVISIBLEViewGONE = ((dataShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGraOutlineTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGraKnowledgePoint);
        this.grammarKnowledgesRecyclerview.setVisibility(dataShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlagsClick) != 0) {
        // A null listener is passed through and replaces any earlier one.
        this.graOutlineLayout.setOnClickListener(mClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
