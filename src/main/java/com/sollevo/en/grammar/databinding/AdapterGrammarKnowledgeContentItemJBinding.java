/*
 * Typed handle for the adapter_grammar_knowledge_content_item_j layout. The public final fields
 * give direct access to four of its views, and mGraKnowContent holds the bound entity. The static
 * inflate and bind methods create a binding for that layout or attach one to an existing view,
 * both through ViewDataBinding. A subclass supplies setGraKnowContent, which has to store the
 * value and schedule the view refresh.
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
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;

public abstract class AdapterGrammarKnowledgeContentItemJBinding extends ViewDataBinding {
  /**
   * The subclass constructor hands these views in after mapping; they are final and set once, in
   * the constructor.
   */
  @NonNull
  public final TextView graWriteText;

  @NonNull
  public final Mp3WordPlayerView play;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout writeLayout;

  /**
   * Only the subclass setter writes this field; getGraKnowContent returns it as is.
   */
  @Bindable
  protected GraKnowContentEntity mGraKnowContent;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
   */
  public AdapterGrammarKnowledgeContentItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView graWriteText, Mp3WordPlayerView play, TextView title,
      LinearLayout writeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graWriteText = graWriteText;
    this.play = play;
    this.title = title;
    this.writeLayout = writeLayout;
  }

  public abstract void setGraKnowContent(@Nullable GraKnowContentEntity graKnowContent);

  @Nullable
  public GraKnowContentEntity getGraKnowContent() {
    return mGraKnowContent;
  }

  @NonNull
  public static AdapterGrammarKnowledgeContentItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument overload then inflates the layout into
    // root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarKnowledgeContentItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGrammarKnowledgeContentItemJBinding>inflateInternal(inflater, R.layout.adapter_grammar_knowledge_content_item_j, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGrammarKnowledgeContentItemJBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGrammarKnowledgeContentItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGrammarKnowledgeContentItemJBinding>inflateInternal(inflater, R.layout.adapter_grammar_knowledge_content_item_j, null, false, component);
  }

  public static AdapterGrammarKnowledgeContentItemJBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout. The layout id passed on tells
    // ViewDataBinding which binding to build for the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGrammarKnowledgeContentItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterGrammarKnowledgeContentItemJBinding)bind(component, view, R.layout.adapter_grammar_knowledge_content_item_j);
  }
}
