/*
 * Inflates item_word_paraphrase_layout and binds its LinearLayout root and the word_classes and
 * word_definition TextViews to final fields. inflate passes the new root to bind, which resolves
 * both text views by id and only then calls the private constructor; a missing one raises
 * NullPointerException naming its id.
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

public final class ItemWordParaphraseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView wordClasses;

  @NonNull
  public final TextView wordDefinition;

  private ItemWordParaphraseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull TextView wordClasses,
      @NonNull TextView wordDefinition) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.wordClasses = wordClasses;
    this.wordDefinition = wordDefinition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordParaphraseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordParaphraseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_paraphrase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordParaphraseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself doubles as linearLayout3
      LinearLayout linearLayout3 = (LinearLayout) rootView;

      // findChildViewById searches only the root's descendants, which is why the root is not
      // looked up by id like the two text views.
      id = R.id.word_classes;
      TextView wordClasses = ViewBindings.findChildViewById(rootView, id);
      if (wordClasses == null) {
        break missingId;
      }

      id = R.id.word_definition;
      TextView wordDefinition = ViewBindings.findChildViewById(rootView, id);
      if (wordDefinition == null) {
        break missingId;
      }

      return new ItemWordParaphraseLayoutBinding((LinearLayout) rootView, linearLayout3,
          wordClasses, wordDefinition);
    }
    // Only the first missing id is reported: with both text views absent, the block breaks at
    // word_classes, so word_definition never appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
