/*
 * View binding for dialog_add_vocabulary_word. It inflates the layout, then bind looks up eight
 * child views by id in the order of its checks and keeps them in public final fields. The first
 * absent view in that order ends the lookup and is named in a NullPointerException, so later views
 * are not checked. dialogRoot is not looked up; it is the root view itself, cast to LinearLayout.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class DialogAddVocabularyWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToBookButton;

  @NonNull
  public final ImageButton clearInputButton;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child view.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final EditText wordInput;

  private DialogAddVocabularyWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addToBookButton, @NonNull ImageButton clearInputButton,
      @NonNull LinearLayout dialogRoot, @NonNull LinearLayout headerSection,
      @NonNull LinearLayout resultContainer, @NonNull ImageButton searchButton,
      @NonNull TextView titleText, @NonNull FrameLayout webViewContainer,
      @NonNull EditText wordInput) {
    this.rootView = rootView;
    this.addToBookButton = addToBookButton;
    this.clearInputButton = clearInputButton;
    this.dialogRoot = dialogRoot;
    this.headerSection = headerSection;
    this.resultContainer = resultContainer;
    this.searchButton = searchButton;
    this.titleText = titleText;
    this.webViewContainer = webViewContainer;
    this.wordInput = wordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddVocabularyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddVocabularyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens below, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_vocabulary_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddVocabularyWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    // id is overwritten before each lookup, so a break carries the id of the view that was not
    // found. Example: if all views through resultContainer exist but searchButton is absent, the
    // message names searchButton and titleText onward is never checked.
    missingId: {
      id = R.id.addToBookButton;
      TextView addToBookButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBookButton == null) {
        break missingId;
      }

      id = R.id.clearInputButton;
      ImageButton clearInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so it cannot cause a break; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.headerSection;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.wordInput;
      EditText wordInput = ViewBindings.findChildViewById(rootView, id);
      if (wordInput == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first argument and dialogRoot are the same
      // view.
      return new DialogAddVocabularyWordBinding((LinearLayout) rootView, addToBookButton,
          clearInputButton, dialogRoot, headerSection, resultContainer, searchButton, titleText,
          webViewContainer, wordInput);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
