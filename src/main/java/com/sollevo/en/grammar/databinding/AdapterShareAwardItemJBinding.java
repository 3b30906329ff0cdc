/*
 * Inflates the adapter_share_award_item_j layout and gives typed access to its root LinearLayout
 * and its one ImageView. Both inflate overloads end in bind, which finds the image view by id and
 * fails fast if it is absent.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class AdapterShareAwardItemJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bdLearnImg;

  private AdapterShareAwardItemJBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bdLearnImg) {
    this.rootView = rootView;
    this.bdLearnImg = bdLearnImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareAwardItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareAwardItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_share_award_item_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareAwardItemJBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error path
    // below.
    missingId: {
      id = R.id.bd_learn_img;
      ImageView bdLearnImg = ViewBindings.findChildViewById(rootView, id);
      if (bdLearnImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AdapterShareAwardItemJBinding((LinearLayout) rootView, bdLearnImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name tells which view id was missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
