/*
 * Inflates view_lrc_j and binds its single ListView under a FrameLayout root; bind throws naming
 * lrcListView when that id is missing.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ViewLrcJBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lrcListView;

  private ViewLrcJBinding(@NonNull FrameLayout rootView, @NonNull ListView lrcListView) {
    this.rootView = rootView;
    this.lrcListView = lrcListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLrcJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLrcJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent just
    // below, so bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.view_lrc_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLrcJBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.lrcListView;
      ListView lrcListView = ViewBindings.findChildViewById(rootView, id);
      if (lrcListView == null) {
        break missingId;
      }

      return new ViewLrcJBinding((FrameLayout) rootView, lrcListView);
    }
    // Only one id can reach this line, so the message always names lrcListView, e.g.
    // com.sollevo.en.grammar:id/lrcListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
