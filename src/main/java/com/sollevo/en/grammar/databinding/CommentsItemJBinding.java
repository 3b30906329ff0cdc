/*
 * View binding for comments_item_j, which inflates the layout and finds its two TextViews by id,
 * keeping them alongside the LinearLayout root. Both inflate overloads end in bind, which throws
 * as soon as a required child is absent.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class CommentsItemJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView dataTimeText;

  private CommentsItemJBinding(@NonNull LinearLayout rootView, @NonNull TextView commentsText,
      @NonNull TextView dataTimeText) {
    this.rootView = rootView;
    this.commentsText = commentsText;
    this.dataTimeText = dataTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsItemJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done by hand below, so when
    // attachToParent is true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comments_item_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemJBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    // id always holds the last id tried, so a break reports exactly that view. Example: if
    // comments_text is found but dataTime_text is not, the message names dataTime_text.
    missingId: {
      id = R.id.comments_text;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.dataTime_text;
      TextView dataTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dataTimeText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new CommentsItemJBinding((LinearLayout) rootView, commentsText, dataTimeText);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
