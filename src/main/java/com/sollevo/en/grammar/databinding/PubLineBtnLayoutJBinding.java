/*
 * Gives typed access to two image views and two text views in the pub_line_btn_layout_j layout.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up the four
 * children by id, in the order imageView3, line_btn_img, line_btn_right_text, line_btn_text. It
 * builds an instance only when all four are present.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * A view binding for the {@code pub_line_btn_layout_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class PubLineBtnLayoutJBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; any other root type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView lineBtnImg;

  @NonNull
  public final TextView lineBtnRightText;

  @NonNull
  public final TextView lineBtnText;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private PubLineBtnLayoutJBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView lineBtnImg, @NonNull TextView lineBtnRightText,
      @NonNull TextView lineBtnText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.lineBtnImg = lineBtnImg;
    this.lineBtnRightText = lineBtnRightText;
    this.lineBtnText = lineBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubLineBtnLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubLineBtnLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the addView call
    // below does it, and a null parent then fails.
    View root = inflater.inflate(R.layout.pub_line_btn_layout_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubLineBtnLayoutJBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks each child in turn and breaks out on the first null. For example, if imageView3 and
    // line_btn_img exist but line_btn_right_text does not, id ends as R.id.line_btn_right_text and
    // line_btn_text is never looked up.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line_btn_img;
      ImageView lineBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnImg == null) {
        break missingId;
      }

      id = R.id.line_btn_right_text;
      TextView lineBtnRightText = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnRightText == null) {
        break missingId;
      }

      id = R.id.line_btn_text;
      TextView lineBtnText = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the two ImageViews and the
      // two TextViews share types, so swapping them would still compile.
      return new PubLineBtnLayoutJBinding((RelativeLayout) rootView, imageView3, lineBtnImg,
          lineBtnRightText, lineBtnText);
    }
    // Only reached after a break; the id is turned into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
