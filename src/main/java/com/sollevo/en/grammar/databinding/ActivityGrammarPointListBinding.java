/*
 * Declares the binding for the activity_grammar_point_list layout, which exposes the title bar and
 * the recycler view. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call the
 * ViewDataBinding helpers with R.layout.activity_grammar_point_list, and a subclass supplies both
 * views through the constructor.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityGrammarPointListBinding extends ViewDataBinding {

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityGrammarPointListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PubTitleBar pubTitleBar, RecyclerView recyclerView) {
    // _localFieldCount sizes the superclass's table of observed fields; the two view references
    // are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.pubTitleBar = pubTitleBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityGrammarPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrammarPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached and without container
    // layout parameters.
    return ViewDataBinding.<ActivityGrammarPointListBinding>inflateInternal(inflater, R.layout.activity_grammar_point_list, null, false, component);
  }

  @NonNull
  public static ActivityGrammarPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrammarPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrammarPointListBinding>inflateInternal(inflater, R.layout.activity_grammar_point_list, root, attachToRoot, component);
  }

  public static ActivityGrammarPointListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrammarPointListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which layout the view must come from before the
    // result is cast.
    return (ActivityGrammarPointListBinding)bind(component, view, R.layout.activity_grammar_point_list);
  }
}
