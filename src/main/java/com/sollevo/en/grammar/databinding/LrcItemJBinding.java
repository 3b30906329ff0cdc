/*
 * Inflates the lrc_item_j layout and binds its LinearLayout root and the single TextView with id
 * lrc to final fields, going from inflate through bind to the private constructor.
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

public final class LrcItemJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lrc;

  private LrcItemJBinding(@NonNull LinearLayout rootView, @NonNull TextView lrc) {
    this.rootView = rootView;
    this.lrc = lrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrcItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrcItemJBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind receives the inflated
    // root.
    View root = inflater.inflate(R.layout.lrc_item_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrcItemJBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only mean lrc is absent, so the thrown message always names
      // lrc.
      id = R.id.lrc;
      TextView lrc = ViewBindings.findChildViewById(rootView, id);
      if (lrc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here after the
      // text view was found.
      return new LrcItemJBinding((LinearLayout) rootView, lrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
