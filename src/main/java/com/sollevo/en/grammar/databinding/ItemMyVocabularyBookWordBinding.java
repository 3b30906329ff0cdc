/*
 * Binds the vocabulary-book word card layout, a CardView root holding nine required child views:
 * text, buttons, a status badge with icon and text, and an inner ConstraintLayout. The inflate
 * overloads create the tree and call bind, which looks the children up one by one in a fixed
 * order. Either bind finds all nine and returns a holder whose fields point at them, or it stops
 * at the first missing one and throws naming that id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ItemMyVocabularyBookWordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView detailButton;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView noteButton;

  @NonNull
  public final LinearLayout statusBadge;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView wordText;

  private ItemMyVocabularyBookWordBinding(@NonNull CardView rootView,
      @NonNull TextView actionButton, @NonNull TextView dateText,
      @NonNull ImageView detailButton, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView noteButton, @NonNull LinearLayout statusBadge,
      @NonNull ImageView statusIcon, @NonNull TextView statusText,
      @NonNull TextView wordText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.detailButton = detailButton;
    this.itemRoot = itemRoot;
    this.noteButton = noteButton;
    this.statusBadge = statusBadge;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVocabularyBookWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVocabularyBookWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the CardView root is returned and can be
    // cast by bind.
    View root = inflater.inflate(R.layout.item_my_vocabulary_book_word, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVocabularyBookWordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming exactly
    // that view. Because the lookups run in order from actionButton to wordText, only the first
    // absent view is reported: if both dateText and wordText were missing, the message would name
    // dateText.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      ImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // itemRoot is found among the root's descendants, so it is an inner ConstraintLayout,
      // distinct from the CardView returned by getRoot.
      id = R.id.itemRoot;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.noteButton;
      TextView noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      LinearLayout statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root element
      // to be a CardView, otherwise ClassCastException is thrown.
      return new ItemMyVocabularyBookWordBinding((CardView) rootView, actionButton, dateText,
          detailButton, itemRoot, noteButton, statusBadge, statusIcon, statusText, wordText);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
