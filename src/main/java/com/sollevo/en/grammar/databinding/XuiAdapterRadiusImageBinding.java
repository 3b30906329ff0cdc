/*
 * Gives typed access to the single RadiusImageView with id riv inside the xui_adapter_radius_image
 * layout, whose root must be a LinearLayout. The inflate overloads build the view detached, add it
 * to a parent only on request, and pass it to bind. bind throws a NullPointerException naming the
 * id if riv is missing.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class XuiAdapterRadiusImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView riv;

  private XuiAdapterRadiusImageBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView riv) {
    this.rootView = rootView;
    this.riv = riv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuiAdapterRadiusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is always called with attach
   * false, and the view is added afterwards.
   */
  @NonNull
  public static XuiAdapterRadiusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xui_adapter_radius_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuiAdapterRadiusImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.riv;
      RadiusImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      return new XuiAdapterRadiusImageBinding((LinearLayout) rootView, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
