/*
 * Gives typed access to the single ImageView in the item_main_tab_xuehaoke layout, whose root is a
 * FrameLayout. Both inflate overloads create the view tree and pass its root to bind, which finds
 * the icon by id and either builds the holder or throws with the name of the id it could not find.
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

public final class ItemMainTabXuehaokeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabXuehaokeIcon;

  private ItemMainTabXuehaokeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabXuehaokeIcon) {
    this.rootView = rootView;
    this.tabXuehaokeIcon = tabXuehaokeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabXuehaokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabXuehaokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the parent only supplies layout params, and bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_main_tab_xuehaoke, parent, false);
    if (attachToParent) {
      // The parent is used without a null check, so passing attachToParent as true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabXuehaokeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_xuehaoke_icon;
      ImageView tabXuehaokeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabXuehaokeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemMainTabXuehaokeBinding((FrameLayout) rootView, tabXuehaokeIcon);
    }
    // This line is reached only through the break, so getResourceName turns the failed id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
