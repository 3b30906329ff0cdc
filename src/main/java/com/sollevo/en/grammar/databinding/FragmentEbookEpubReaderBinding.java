/*
 * Binds the EPUB reader layout to typed fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up the navigator container and the control overlay by id and
 * throws an exception naming the first one it can't find. A binding is created only after both
 * lookups succeed, so its view fields are never null. bind also casts the root to FrameLayout, so
 * any other root type fails there.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class FragmentEbookEpubReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout epubNavigatorContainer;

  @NonNull
  public final ComposeView readerControlOverlay;

  private FragmentEbookEpubReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout epubNavigatorContainer, @NonNull ComposeView readerControlOverlay) {
    this.rootView = rootView;
    this.epubNavigatorContainer = epubNavigatorContainer;
    this.readerControlOverlay = readerControlOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookEpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookEpubReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent only supplies layout params here. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ebook_epub_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookEpubReaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves the id of the missing view. For
    // example, if the container is found but the overlay isn't, the message names
    // reader_control_overlay.
    missingId: {
      id = R.id.epub_navigator_container;
      FrameLayout epubNavigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (epubNavigatorContainer == null) {
        break missingId;
      }

      id = R.id.reader_control_overlay;
      ComposeView readerControlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (readerControlOverlay == null) {
        break missingId;
      }

      return new FragmentEbookEpubReaderBinding((FrameLayout) rootView, epubNavigatorContainer,
          readerControlOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
