/*
 * Binds the dialog_mall_level_info layout, whose root must be a LinearLayout, to a Button, a
 * RecyclerView and a NestedScrollView found under that root. Both inflate overloads end in bind,
 * which checks the three IDs in order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class DialogMallLevelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Bound only as a view: nothing here sets an adapter or layout manager, so the code that shows
   * the dialog must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView levelInfoRecyclerview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private DialogMallLevelInfoBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull RecyclerView levelInfoRecyclerview, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.levelInfoRecyclerview = levelInfoRecyclerview;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually keeps the returned View as the layout root
    // rather than the parent, which is what bind requires.
    View root = inflater.inflate(R.layout.dialog_mall_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallLevelInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still in "id".
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.level_info_recyclerview;
      RecyclerView levelInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoRecyclerview == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException, after all three lookups have succeeded.
      return new DialogMallLevelInfoBinding((LinearLayout) rootView, cancelBtn,
          levelInfoRecyclerview, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
