/*
 * Declares the binding for the grammar outline layout. It holds five view fields set by the
 * constructor, a bindable view model slot, and static inflate and bind entry points. Callers pass
 * the view model in through setViewModel, which FragmentGrammarJBindingImpl implements by storing
 * it in mViewModel and scheduling a rebind. getViewModel simply returns that field. The inflate
 * overloads without a component use DataBindingUtil's default component, and all of them inflate
 * fragment_grammar_j.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGrammarJBinding extends ViewDataBinding {
  @NonNull
  public final TextView graLearnHistoryText;

  @NonNull
  public final TextView graQuestionCollectText;

  @NonNull
  public final RecyclerView grammarRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshLoadDataText;

  /**
   * Stays null until setViewModel runs. With a null model, the bound history text is set to null.
   */
  @Bindable
  protected GraOutlineViewModel mViewModel;

  public FragmentGrammarJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView graLearnHistoryText, TextView graQuestionCollectText,
      RecyclerView grammarRecyclerview, SmartRefreshLayout refreshLayout,
      TextView refreshLoadDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graLearnHistoryText = graLearnHistoryText;
    this.graQuestionCollectText = graQuestionCollectText;
    this.grammarRecyclerview = grammarRecyclerview;
    this.refreshLayout = refreshLayout;
    this.refreshLoadDataText = refreshLoadDataText;
  }

  @Nullable
  public GraOutlineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies property 9 and requests a
   * rebind, so graLearnHistoryText is refreshed from the new model.
   */
  public abstract void setViewModel(@Nullable GraOutlineViewModel viewModel);

  @NonNull
  public static FragmentGrammarJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGrammarJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrammarJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGrammarJBinding>inflateInternal(inflater, R.layout.fragment_grammar_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGrammarJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the root view.
    return ViewDataBinding.<FragmentGrammarJBinding>inflateInternal(inflater, R.layout.fragment_grammar_j, null, false, component);
  }

  public static FragmentGrammarJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGrammarJBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_grammar_j layout.
    return (FragmentGrammarJBinding)bind(component, view, R.layout.fragment_grammar_j);
  }
}
