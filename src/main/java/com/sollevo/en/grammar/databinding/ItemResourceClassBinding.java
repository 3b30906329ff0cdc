/*
 * Wraps the item_resource_class layout, whose root view is itself the only TextView. No child
 * lookup takes place: bind casts the root and stores the same object both as the root and as
 * resourceClassText.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevo.en.grammar.R;

public final class ItemResourceClassBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView resourceClassText;

  private ItemResourceClassBinding(@NonNull TextView rootView,
      @NonNull TextView resourceClassText) {
    this.rootView = rootView;
    this.resourceClassText = resourceClassText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The TextView is returned unattached, so bind receives the TextView itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_resource_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceClassBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail and report a missing view, so this explicit check
    // is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; resourceClassText and getRoot()
    // refer to the same view instance.
    TextView resourceClassText = (TextView) rootView;

    return new ItemResourceClassBinding((TextView) rootView, resourceClassText);
  }
}
