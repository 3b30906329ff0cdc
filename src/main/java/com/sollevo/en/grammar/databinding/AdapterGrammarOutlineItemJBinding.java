/*
 * Base binding for an outline row that holds the row layout, the nested knowledge RecyclerView and
 * the loading text, plus bindable click and data variables. The static inflate and bind methods
 * pass this layout's id to ViewDataBinding, and the data-binding mapper returns the concrete
 * implementation. Callers inflate the row, or bind a view already inflated from it, and then call
 * setClick and setData. Those setters only record the change; the views update on the next binding
 * pass.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity;

/**
 * Views and the click and data variables of layout adapter_grammar_outline_item_j: one outline
 * row with its nested knowledge list.
 */
public abstract class AdapterGrammarOutlineItemJBinding extends ViewDataBinding {
  /**
   * The outline row's clickable area. The implementation sets the click variable on it as the
   * listener.
   */
  @NonNull
  public final LinearLayout graOutlineLayout;

  /**
   * Nested knowledge list. Its visibility follows data.show: VISIBLE when true, and GONE when
   * false or when data is null.
   */
  @NonNull
  public final RecyclerView grammarKnowledgesRecyclerview;

  /**
   * Has no binding expression and is reached only through this field, so its text and visibility
   * are left to the caller.
   */
  @NonNull
  public final TextView knowledgeLoadingText;

  /**
   * Applied to graOutlineLayout by the subclass on each rebind. Null clears the listener.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Source of the title, the knowledge point and the show flag read on each data rebind. When it
   * is null, both texts are cleared and the nested list is hidden.
   */
  @Bindable
  protected GraOutlineEntity mData;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount is the number of
   * observable fields watched; the implementation passes 0.
   */
  public AdapterGrammarOutlineItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout graOutlineLayout,
      RecyclerView grammarKnowledgesRecyclerview, TextView knowledgeLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graOutlineLayout = graOutlineLayout;
    this.grammarKnowledgesRecyclerview = grammarKnowledgesRecyclerview;
    this.knowledgeLoadingText = knowledgeLoadingText;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public GraOutlineEntity getData() {
    return mData;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind, so the listener
   * is attached later, not during this call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setData(@Nullable GraOutlineEntity data);

  /**
   * When root is given and attachToRoot is false, root only supplies the layout params for the
   * row's top view, which suits list adapters that add the row themselves.
   */
  @NonNull
  public static AdapterGrammarOutlineItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarOutlineItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library as is; the non-deprecated overloads pass the default
    // component.
    return ViewDataBinding.<AdapterGrammarOutlineItemJBinding>inflateInternal(inflater, R.layout.adapter_grammar_outline_item_j, root, attachToRoot, component);
  }

  /**
   * With no parent, the top element's layout_ attributes have no params to apply to until the row
   * is added to a parent.
   */
  @NonNull
  public static AdapterGrammarOutlineItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarOutlineItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGrammarOutlineItemJBinding>inflateInternal(inflater, R.layout.adapter_grammar_outline_item_j, null, false, component);
  }

  /**
   * Only for a view inflated from adapter_grammar_outline_item_j, because the deprecated overload
   * casts the result to this type.
   */
  public static AdapterGrammarOutlineItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGrammarOutlineItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGrammarOutlineItemJBinding)bind(component, view, R.layout.adapter_grammar_outline_item_j);
  }
}
