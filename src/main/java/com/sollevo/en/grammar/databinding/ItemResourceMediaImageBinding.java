/*
 * Gives typed access to the single AppCompatImageView in the item_resource_media_image layout,
 * whose root is a FrameLayout. The inflate overloads build the tree and call bind, which finds
 * resource_media_image by id. bind returns the holder, or throws a NullPointerException with the
 * resource name if the view is absent.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ItemResourceMediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView resourceMediaImage;

  private ItemResourceMediaImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView resourceMediaImage) {
    this.rootView = rootView;
    this.resourceMediaImage = resourceMediaImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives the FrameLayout root rather than the parent
    // ViewGroup.
    View root = inflater.inflate(R.layout.item_resource_media_image, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceMediaImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.resource_media_image;
      AppCompatImageView resourceMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (resourceMediaImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ItemResourceMediaImageBinding((FrameLayout) rootView, resourceMediaImage);
    }
    // The only path here is the break, with id still R.id.resource_media_image, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
