/*
 * Inflates item_word_phrase_layout and binds its LinearLayout root and three required TextViews to
 * final fields. bind looks them up in a fixed order and builds the binding through the private
 * constructor only when all three are found; both inflate overloads end by calling it.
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

public final class ItemWordPhraseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordPhrase;

  @NonNull
  public final TextView wordPhrasePronunciation;

  @NonNull
  public final TextView wordPhraseTranslate;

  private ItemWordPhraseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordPhrase, @NonNull TextView wordPhrasePronunciation,
      @NonNull TextView wordPhraseTranslate) {
    this.rootView = rootView;
    this.wordPhrase = wordPhrase;
    this.wordPhrasePronunciation = wordPhrasePronunciation;
    this.wordPhraseTranslate = wordPhraseTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPhraseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always gets this layout's root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.item_word_phrase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPhraseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Given a root whose word_phrase exists but word_phrase_pronunciation does not, the second
    // check breaks out with id left at R.id.word_phrase_pronunciation, the thrown message names
    // that entry, and word_phrase_translate is never searched.
    missingId: {
      id = R.id.word_phrase;
      TextView wordPhrase = ViewBindings.findChildViewById(rootView, id);
      if (wordPhrase == null) {
        break missingId;
      }

      id = R.id.word_phrase_pronunciation;
      TextView wordPhrasePronunciation = ViewBindings.findChildViewById(rootView, id);
      if (wordPhrasePronunciation == null) {
        break missingId;
      }

      id = R.id.word_phrase_translate;
      TextView wordPhraseTranslate = ViewBindings.findChildViewById(rootView, id);
      if (wordPhraseTranslate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new ItemWordPhraseLayoutBinding((LinearLayout) rootView, wordPhrase,
          wordPhrasePronunciation, wordPhraseTranslate);
    }
    // getResourceName yields a package:type/entry string, and throws Resources.NotFoundException
    // on its own if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
