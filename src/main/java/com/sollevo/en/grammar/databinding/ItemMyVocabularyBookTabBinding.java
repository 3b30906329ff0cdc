/*
 * Gives typed access to the tab label TextView in the item_my_vocabulary_book_tab layout, whose
 * root is a FrameLayout. The inflate methods build the views and defer to bind, which resolves
 * tabText by id and fails with a NullPointerException naming the id if the layout lacks it.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ItemMyVocabularyBookTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  private ItemMyVocabularyBookTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVocabularyBookTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVocabularyBookTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned root is the layout's FrameLayout, which is
    // what bind casts below.
    View root = inflater.inflate(R.layout.item_my_vocabulary_book_tab, parent, false);
    if (attachToParent) {
      // Adding the view here rather than in the inflate call keeps the bind input the same in both
      // cases; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVocabularyBookTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemMyVocabularyBookTabBinding((FrameLayout) rootView, tabText);
    }
    // Only the break leads here, and id still holds R.id.tabText, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
