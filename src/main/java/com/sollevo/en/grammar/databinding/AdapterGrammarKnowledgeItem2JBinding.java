/*
 * Typed handle for the adapter_grammar_knowledge_item2_j layout. It exposes two clickable text
 * views and the outline container as public final fields, and keeps the bound GraKnowledgeEntity
 * in mData. The static inflate and bind methods build or attach a binding for this layout. A
 * subclass implements setData to store the entity and schedule the view refresh.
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

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;

public abstract class AdapterGrammarKnowledgeItem2JBinding extends ViewDataBinding {
  /**
   * The subclass constructor fills these fields once from its mapped views.
   */
  @NonNull
  public final TextView clickKnowledgeContent;

  @NonNull
  public final TextView clickKnowledgeExercise;

  @NonNull
  public final LinearLayout graOutlineLayout;

  /**
   * Only the subclass setter writes this field; getData returns it as is.
   */
  @Bindable
  protected GraKnowledgeEntity mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  public AdapterGrammarKnowledgeItem2JBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clickKnowledgeContent, TextView clickKnowledgeExercise,
      LinearLayout graOutlineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickKnowledgeContent = clickKnowledgeContent;
    this.clickKnowledgeExercise = clickKnowledgeExercise;
    this.graOutlineLayout = graOutlineLayout;
  }

  public abstract void setData(@Nullable GraKnowledgeEntity data);

  @Nullable
  public GraKnowledgeEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterGrammarKnowledgeItem2JBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. Root is attached to only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarKnowledgeItem2JBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGrammarKnowledgeItem2JBinding>inflateInternal(inflater, R.layout.adapter_grammar_knowledge_item2_j, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGrammarKnowledgeItem2JBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarKnowledgeItem2JBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGrammarKnowledgeItem2JBinding>inflateInternal(inflater, R.layout.adapter_grammar_knowledge_item2_j, null, false, component);
  }

  public static AdapterGrammarKnowledgeItem2JBinding bind(@NonNull View view) {
    // Meant for a view inflated from this layout. The layout id tells ViewDataBinding which
    // binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGrammarKnowledgeItem2JBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGrammarKnowledgeItem2JBinding)bind(component, view, R.layout.adapter_grammar_knowledge_item2_j);
  }
}
