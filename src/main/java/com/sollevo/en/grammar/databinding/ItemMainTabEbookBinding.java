/*
 * Holds the single ImageView of the ebook tab item under a FrameLayout root; inflate builds the
 * view, and bind finds the icon by id and throws if it is absent.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ItemMainTabEbookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabEbookIcon;

  private ItemMainTabEbookBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabEbookIcon) {
    this.rootView = rootView;
    this.tabEbookIcon = tabEbookIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_main_tab_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabEbookBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check takes the place of a labeled block.
    int id = R.id.tab_ebook_icon;
    ImageView tabEbookIcon = ViewBindings.findChildViewById(rootView, id);
    if (tabEbookIcon == null) {
      // getResourceName turns the id into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ItemMainTabEbookBinding((FrameLayout) rootView, tabEbookIcon);
  }
}
