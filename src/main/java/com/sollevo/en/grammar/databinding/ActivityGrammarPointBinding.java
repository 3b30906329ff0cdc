/*
 * Holds typed references to the nine child views of the activity_grammar_point layout plus its
 * LinearLayout root, with no data variables or observers. inflate builds the view tree and always
 * finishes through bind, which looks up each child by id in a fixed order. The first id that is
 * not found stops the lookups, and bind throws a NullPointerException naming that id's resource.
 * All fields are final and set once in the private constructor.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public final class ActivityGrammarPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView graWriteText;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateTextView;

  @NonNull
  public final LinearLayout writeLayout;

  private ActivityGrammarPointBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAd, @NonNull TextView contentView, @NonNull TextView dateView,
      @NonNull TextView graWriteText, @NonNull PubTitleBar pubTitleBar,
      @NonNull LinearLayout titleBarContainer, @NonNull TextView titleView,
      @NonNull TextView updateTextView, @NonNull LinearLayout writeLayout) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.contentView = contentView;
    this.dateView = dateView;
    this.graWriteText = graWriteText;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
    this.titleView = titleView;
    this.updateTextView = updateTextView;
    this.writeLayout = writeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand afterwards. Inflating with
    // attach true would return the parent, not the layout's root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_grammar_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarPointBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id being
    // searched for.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block. For
    // example, if date_view is absent, id is R.id.date_view, and the lookups for gra_write_text
    // and the rest never run.
    missingId: {
      id = R.id.containerAd;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.gra_write_text;
      TextView graWriteText = ViewBindings.findChildViewById(rootView, id);
      if (graWriteText == null) {
        break missingId;
      }

      id = R.id.pub_title_bar;
      PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.update_text_view;
      TextView updateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTextView == null) {
        break missingId;
      }

      id = R.id.write_layout;
      LinearLayout writeLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGrammarPointBinding((LinearLayout) rootView, containerAd, contentView,
          dateView, graWriteText, pubTitleBar, titleBarContainer, titleView, updateTextView,
          writeLayout);
    }
    // getResourceName returns the full resource name in package:type/entry form, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
