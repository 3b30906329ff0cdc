/*
 * Data-binding class for the activity_words_learn layout: it keeps final references to the
 * layout's views and two bindable variables, a click proxy and a WordsLearnModel. The setters for
 * those variables are abstract, so a subclass supplies them, while the getters here only read the
 * protected fields. The inflate overloads build the view tree from R.layout.activity_words_learn
 * and return the binding, and the bind overloads wrap a view that already exists. The two
 * non-deprecated inflate overloads and the one-argument bind fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call into ViewDataBinding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;
import com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity;
import com.sollevo.en.grammar.jetpack.words.model.WordsLearnModel;

public abstract class ActivityWordsLearnBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned exactly once in the constructor, so a reference read
   * from the binding keeps pointing at the same view for the binding's whole life.
   */
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Mp3WordPlayerView mp3PlayImageView;

  @NonNull
  public final ImageView playerSelectImg;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final NestedScrollView wordDetailScroll;

  @NonNull
  public final Mp3WordPlayerView wordExamplePlay1;

  @NonNull
  public final Mp3WordPlayerView wordExamplePlay2;

  @NonNull
  public final Mp3WordPlayerView wordExamplePlay3;

  @NonNull
  public final TextView wordExampleTranslate;

  @NonNull
  public final TextView wordMorpheme;

  @NonNull
  public final TextView wordNextBtn;

  @NonNull
  public final RecyclerView wordOptionsRecyclerview;

  @NonNull
  public final TextView wordPhoneticText;

  @NonNull
  public final TextView wordPhrase;

  @NonNull
  public final TextView wordPhrase2;

  @NonNull
  public final TextView wordPhrasePronunciation;

  @NonNull
  public final TextView wordPhrasePronunciation2;

  @NonNull
  public final TextView wordPhraseTranslate;

  @NonNull
  public final TextView wordPhraseTranslate2;

  @NonNull
  public final LinearLayout wordsParaphraseLayout;

  /**
   * Protected so a subclass's setter can store into it; it stays null until a setClick
   * implementation assigns a value.
   */
  @Bindable
  protected WordsLearnActivity.ClickProxy mClick;

  /**
   * Same arrangement as mClick: the model is null until setData stores one, and getData hands back
   * whatever was last stored.
   */
  @Bindable
  protected WordsLearnModel mData;

  /**
   * The three leading arguments go to ViewDataBinding, and the remaining ones are copied
   * one-to-one into the same-named fields, so the argument order must match the field list.
   */
  public ActivityWordsLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView22,
      LinearLayout linearLayout2, Mp3WordPlayerView mp3PlayImageView, ImageView playerSelectImg,
      TextView textView36, TextView textView43, TextView textView45, TextView textView48,
      LinearLayout titleBarContainer, NestedScrollView wordDetailScroll,
      Mp3WordPlayerView wordExamplePlay1, Mp3WordPlayerView wordExamplePlay2,
      Mp3WordPlayerView wordExamplePlay3, TextView wordExampleTranslate, TextView wordMorpheme,
      TextView wordNextBtn, RecyclerView wordOptionsRecyclerview, TextView wordPhoneticText,
      TextView wordPhrase, TextView wordPhrase2, TextView wordPhrasePronunciation,
      TextView wordPhrasePronunciation2, TextView wordPhraseTranslate,
      TextView wordPhraseTranslate2, LinearLayout wordsParaphraseLayout) {
    // Java requires the super call before any field assignment, so the base state is set up before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.linearLayout2 = linearLayout2;
    this.mp3PlayImageView = mp3PlayImageView;
    this.playerSelectImg = playerSelectImg;
    this.textView36 = textView36;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView48 = textView48;
    this.titleBarContainer = titleBarContainer;
    this.wordDetailScroll = wordDetailScroll;
    this.wordExamplePlay1 = wordExamplePlay1;
    this.wordExamplePlay2 = wordExamplePlay2;
    this.wordExamplePlay3 = wordExamplePlay3;
    this.wordExampleTranslate = wordExampleTranslate;
    this.wordMorpheme = wordMorpheme;
    this.wordNextBtn = wordNextBtn;
    this.wordOptionsRecyclerview = wordOptionsRecyclerview;
    this.wordPhoneticText = wordPhoneticText;
    this.wordPhrase = wordPhrase;
    this.wordPhrase2 = wordPhrase2;
    this.wordPhrasePronunciation = wordPhrasePronunciation;
    this.wordPhrasePronunciation2 = wordPhrasePronunciation2;
    this.wordPhraseTranslate = wordPhraseTranslate;
    this.wordPhraseTranslate2 = wordPhraseTranslate2;
    this.wordsParaphraseLayout = wordsParaphraseLayout;
  }

  /**
   * Null is accepted, so callers can clear the click proxy by passing null.
   */
  public abstract void setClick(@Nullable WordsLearnActivity.ClickProxy click);

  /**
   * Returns the stored proxy without copying it, and gives null if none was set.
   */
  @Nullable
  public WordsLearnActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable WordsLearnModel data);

  @Nullable
  public WordsLearnModel getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view and no attachment, which the delegate expresses as a null root
   * and false.
   */
  @NonNull
  public static ActivityWordsLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)} as appropriate.
   */
  @Deprecated
  @NonNull
  public static ActivityWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type, so no cast is needed; the layout
    // id ties this binding to activity_words_learn.
    return ViewDataBinding.<ActivityWordsLearnBinding>inflateInternal(inflater, R.layout.activity_words_learn, root, attachToRoot, component);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)} as appropriate.
   */
  @Deprecated
  @NonNull
  public static ActivityWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and attachToRoot false, matching the one-argument inflate.
    return ViewDataBinding.<ActivityWordsLearnBinding>inflateInternal(inflater, R.layout.activity_words_learn, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view should come from the activity_words_learn
   * layout.
   */
  public static ActivityWordsLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWordsLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, so the cast narrows it to
    // this class for callers.
    return (ActivityWordsLearnBinding)bind(component, view, R.layout.activity_words_learn);
  }
}
