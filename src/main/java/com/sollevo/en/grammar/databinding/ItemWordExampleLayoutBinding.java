/*
 * Inflates item_word_example_layout and binds its LinearLayout root and three required children,
 * two TextViews and an Mp3WordPlayerView, to final fields. Control runs from inflate to bind to
 * the private constructor, and bind throws instead of returning a binding with null fields.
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
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;

public final class ItemWordExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordExample;

  @NonNull
  public final Mp3WordPlayerView wordExamplePlay;

  @NonNull
  public final TextView wordExampleTranslate;

  private ItemWordExampleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordExample, @NonNull Mp3WordPlayerView wordExamplePlay,
      @NonNull TextView wordExampleTranslate) {
    this.rootView = rootView;
    this.wordExample = wordExample;
    this.wordExamplePlay = wordExamplePlay;
    this.wordExampleTranslate = wordExampleTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a
    // container that later adds the root without params applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_example_layout, parent, false);
    // A true flag needs a non-null parent; the one-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordExampleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.word_example;
      // The lookup's return type is inferred from this local, so a view of another class under
      // this id throws ClassCastException here rather than breaking out.
      TextView wordExample = ViewBindings.findChildViewById(rootView, id);
      if (wordExample == null) {
        break missingId;
      }

      id = R.id.word_example_play;
      Mp3WordPlayerView wordExamplePlay = ViewBindings.findChildViewById(rootView, id);
      // Trace: if word_example is found but word_example_play is not, id still holds
      // R.id.word_example_play, and the thrown message ends with an entry name like
      // ...:id/word_example_play.
      if (wordExamplePlay == null) {
        break missingId;
      }

      id = R.id.word_example_translate;
      TextView wordExampleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (wordExampleTranslate == null) {
        break missingId;
      }

      return new ItemWordExampleLayoutBinding((LinearLayout) rootView, wordExample,
          wordExamplePlay, wordExampleTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
