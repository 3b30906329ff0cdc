/*
 * Gives typed access to a close image, four inner LinearLayouts and a text view in the
 * reading_class_dialog layout. Callers inflate the layout or pass an existing root to bind. bind
 * looks up all six children by id, in the order close_view, reading_class_1_layout to
 * reading_class_4_layout, then textView42. It builds an instance only when every one is found, and
 * otherwise throws naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * A view binding for the {@code reading_class_dialog.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class ReadingClassDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout; a root of another type fails with
   * ClassCastException after all six lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * The four readingClass layouts share a type and are matched by separate ids, so each field maps
   * to exactly one numbered layout in the XML.
   */
  @NonNull
  public final LinearLayout readingClass1Layout;

  @NonNull
  public final LinearLayout readingClass2Layout;

  @NonNull
  public final LinearLayout readingClass3Layout;

  @NonNull
  public final LinearLayout readingClass4Layout;

  @NonNull
  public final TextView textView42;

  /**
   * Only bind constructs instances, so none of the seven fields can be null.
   */
  private ReadingClassDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull LinearLayout readingClass1Layout, @NonNull LinearLayout readingClass2Layout,
      @NonNull LinearLayout readingClass3Layout, @NonNull LinearLayout readingClass4Layout,
      @NonNull TextView textView42) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.readingClass1Layout = readingClass1Layout;
    this.readingClass2Layout = readingClass2Layout;
    this.readingClass3Layout = readingClass3Layout;
    this.readingClass4Layout = readingClass4Layout;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingClassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingClassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView attaches when
    // requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.reading_class_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingClassDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with close_view and reading_class_1_layout
    // present but reading_class_2_layout missing, id is left at R.id.reading_class_2_layout, and
    // the last three lookups never run.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.reading_class_1_layout;
      LinearLayout readingClass1Layout = ViewBindings.findChildViewById(rootView, id);
      if (readingClass1Layout == null) {
        break missingId;
      }

      id = R.id.reading_class_2_layout;
      LinearLayout readingClass2Layout = ViewBindings.findChildViewById(rootView, id);
      if (readingClass2Layout == null) {
        break missingId;
      }

      id = R.id.reading_class_3_layout;
      LinearLayout readingClass3Layout = ViewBindings.findChildViewById(rootView, id);
      if (readingClass3Layout == null) {
        break missingId;
      }

      id = R.id.reading_class_4_layout;
      LinearLayout readingClass4Layout = ViewBindings.findChildViewById(rootView, id);
      if (readingClass4Layout == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // The four LinearLayout arguments share a type, so their order must follow the constructor's
      // parameters exactly or fields would silently swap.
      return new ReadingClassDialogBinding((LinearLayout) rootView, closeView, readingClass1Layout,
          readingClass2Layout, readingClass3Layout, readingClass4Layout, textView42);
    }
    // Runs only after a break, turning the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
