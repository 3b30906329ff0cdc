/*
 * Wraps the mall level row, which has a description and a title text. inflate loads
 * adapter_mall_level_item and passes the root to bind. bind looks up both TextViews by id under
 * the root and keeps them with the root as a LinearLayout. If either id is absent, bind throws a
 * NullPointerException naming that resource, so a layout that drops an id fails as soon as it is
 * bound.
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

public final class AdapterMallLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelDesc;

  @NonNull
  public final TextView levelTitle;

  private AdapterMallLevelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView levelDesc,
      @NonNull TextView levelTitle) {
    this.rootView = rootView;
    this.levelDesc = levelDesc;
    this.levelTitle = levelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the parent only supplies layout parameters, and it
    // is added by hand afterwards; attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.adapter_mall_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view and breaks out of this block, which
    // skips the return and reaches the exception below.
    missingId: {
      id = R.id.level_desc;
      TextView levelDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new AdapterMallLevelItemBinding((LinearLayout) rootView, levelDesc, levelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
