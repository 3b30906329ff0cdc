/*
 * Binds the PDF reader layout to typed fields. inflate builds the view tree and passes its root to
 * bind. bind finds the PDF navigator container and the shared control overlay by id and returns a
 * binding only when both exist. Otherwise it throws NullPointerException naming the missing id.
 * The root must be a FrameLayout, because bind casts it to one.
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

public final class FragmentEbookPdfReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pdfNavigatorContainer;

  @NonNull
  public final ComposeView readerControlOverlay;

  private FragmentEbookPdfReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pdfNavigatorContainer, @NonNull ComposeView readerControlOverlay) {
    this.rootView = rootView;
    this.pdfNavigatorContainer = pdfNavigatorContainer;
    this.readerControlOverlay = readerControlOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent serves only for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ebook_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves the id that failed. If
    // pdf_navigator_container is missing, the overlay is never looked up.
    missingId: {
      id = R.id.pdf_navigator_container;
      FrameLayout pdfNavigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfNavigatorContainer == null) {
        break missingId;
      }

      id = R.id.reader_control_overlay;
      ComposeView readerControlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (readerControlOverlay == null) {
        break missingId;
      }

      return new FragmentEbookPdfReaderBinding((FrameLayout) rootView, pdfNavigatorContainer,
          readerControlOverlay);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which resource
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
