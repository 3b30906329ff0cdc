package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView;

/**
 * A view binding for the {@code pub_loading_view_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class PubLoadingViewJBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever parent is passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ARCLoadingView arcLoadingView;

  @NonNull
  public final TextView tvTipMessage;

  private PubLoadingViewJBinding(@NonNull View rootView, @NonNull ARCLoadingView arcLoadingView,
      @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.arcLoadingView = arcLoadingView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views are added straight into parent,
   * which then serves as the root.
   */
  @NonNull
  public static PubLoadingViewJBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, and this check fails fast with the parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent at once, so this binding always adds its views to
    // parent.
    inflater.inflate(R.layout.pub_loading_view_j, parent);
    // The returned binding's root is parent itself, not a newly created view.
    return bind(parent);
  }

  @NonNull
  public static PubLoadingViewJBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arc_loading_view;
      ARCLoadingView arcLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (arcLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new PubLoadingViewJBinding(rootView, arcLoadingView, tvTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
