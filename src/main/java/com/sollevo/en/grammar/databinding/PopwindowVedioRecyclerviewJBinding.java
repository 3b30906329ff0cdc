/*
 * Gives typed access to the text view and RecyclerView of the popwindow_vedio_recyclerview_j
 * layout. Callers either inflate the layout, which then runs bind on the new root, or call bind on
 * a view they already hold. bind looks up each required child by id in a fixed order and builds an
 * instance only when every lookup succeeds.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * A view binding for the {@code popwindow_vedio_recyclerview_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class PopwindowVedioRecyclerviewJBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistCountText;

  @NonNull
  public final RecyclerView vedioPlayRecyclerview;

  /**
   * Private, so bind is the only way an instance gets built, and only after both children were
   * found.
   */
  private PopwindowVedioRecyclerviewJBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playlistCountText, @NonNull RecyclerView vedioPlayRecyclerview) {
    this.rootView = rootView;
    this.playlistCountText = playlistCountText;
    this.vedioPlayRecyclerview = vedioPlayRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVedioRecyclerviewJBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVedioRecyclerviewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent's layout params
    // still apply; the addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popwindow_vedio_recyclerview_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVedioRecyclerviewJBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id at the resource that was missing;
    // the success path returns from inside.
    missingId: {
      id = R.id.playlist_count_text;
      TextView playlistCountText = ViewBindings.findChildViewById(rootView, id);
      if (playlistCountText == null) {
        break missingId;
      }

      id = R.id.vedio_play_recyclerview;
      RecyclerView vedioPlayRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vedioPlayRecyclerview == null) {
        break missingId;
      }

      return new PopwindowVedioRecyclerviewJBinding((LinearLayout) rootView, playlistCountText,
          vedioPlayRecyclerview);
    }
    // Reached only when a child is missing; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
