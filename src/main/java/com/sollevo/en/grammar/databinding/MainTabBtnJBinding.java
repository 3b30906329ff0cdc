/*
 * View binding for the main_tab_btn_j layout, holding its LinearLayout root plus an inner layout,
 * an image and a text view, with no bindable variables. inflate builds the hierarchy and hands the
 * root to bind, which looks up each required child by id and returns a holder for all of them. If
 * any of the three is absent, bind throws a NullPointerException naming that child's resource.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class MainTabBtnJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTabBtnLayout;

  @NonNull
  public final ImageView tabBtn;

  @NonNull
  public final TextView tabTextview;

  private MainTabBtnJBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTabBtnLayout, @NonNull ImageView tabBtn,
      @NonNull TextView tabTextview) {
    this.rootView = rootView;
    this.mainTabBtnLayout = mainTabBtnLayout;
    this.tabBtn = tabBtn;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBtnJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBtnJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned root is the layout itself, then adds it by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_btn_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBtnJBinding bind(@NonNull View rootView) {
    // Keeps the id currently being checked, so after a break the error message names the child
    // that was not found.
    int id;
    // Any break leaves the labelled block, skipping the return and falling through to the throw
    // below.
    missingId: {
      id = R.id.main_tab_btn_layout;
      // Searches the children of rootView for a view with this id and gives null when none
      // matches.
      LinearLayout mainTabBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBtnLayout == null) {
        break missingId;
      }

      id = R.id.tab_btn;
      ImageView tabBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabBtn == null) {
        break missingId;
      }

      id = R.id.tab_textview;
      TextView tabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTextview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind expects a view whose root is that type.
      return new MainTabBtnJBinding((LinearLayout) rootView, mainTabBtnLayout, tabBtn,
          tabTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tab_btn is missing, id holds R.id.tab_btn and the message ends with that view's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
