/*
 * Wraps the reading category item, whose entire layout is one TextView: the root and
 * resourceClassText are the same view, so bind needs only a null check and a cast, with no child
 * lookup.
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

public final class ItemEnglishReadingClassBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView resourceClassText;

  private ItemEnglishReadingClassBinding(@NonNull TextView rootView,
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
  public static ItemEnglishReadingClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishReadingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_english_reading_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishReadingClassBinding bind(@NonNull View rootView) {
    // Throws with the parameter name rather than a lookup message, since there is no child id to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView resourceClassText = (TextView) rootView;

    return new ItemEnglishReadingClassBinding((TextView) rootView, resourceClassText);
  }
}
