/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its title bar as a typed
 * field. Both inflate overloads end in bind, which looks the title bar up by id and either builds
 * the binding or throws an exception that names the missing view.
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
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public final class ActivityReadEbookPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PubTitleBar pubTitleBar;

  private ActivityReadEbookPdfBinding(@NonNull LinearLayout rootView,
      @NonNull PubTitleBar pubTitleBar) {
    this.rootView = rootView;
    this.pubTitleBar = pubTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadEbookPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadEbookPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params, but inflate then
    // returns the layout root, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_read_ebook_pdf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadEbookPdfBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit, and at that point the id variable
    // already holds the missing view's id.
    missingId: {
      id = R.id.pub_title_bar;
      PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityReadEbookPdfBinding((LinearLayout) rootView, pubTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
