/*
 * Gives typed access to the back button, the title layout and the title text of the
 * pub_title_layout_j layout. The inflate overloads produce a root that bind inspects. bind finds
 * the button and text by id, and it uses the root itself as the title layout. It builds an
 * instance only if both lookups succeed.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * A view binding for the {@code pub_title_layout_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class PubTitleLayoutJBinding implements ViewBinding {
  /**
   * Set to the bound view cast to RelativeLayout; pubTitleLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pubBackBtn;

  @NonNull
  public final RelativeLayout pubTitleLayout;

  @NonNull
  public final TextView pubTitleText;

  /**
   * Private; bind is the only caller, after both lookups have succeeded.
   */
  private PubTitleLayoutJBinding(@NonNull RelativeLayout rootView, @NonNull Button pubBackBtn,
      @NonNull RelativeLayout pubTitleLayout, @NonNull TextView pubTitleText) {
    this.rootView = rootView;
    this.pubBackBtn = pubBackBtn;
    this.pubTitleLayout = pubTitleLayout;
    this.pubTitleText = pubTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubTitleLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubTitleLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching depends on attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pub_title_layout_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubTitleLayoutJBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If pub_back_btn is missing, id still holds R.id.pub_back_btn at the break, and the message
    // names it.
    missingId: {
      id = R.id.pub_back_btn;
      Button pubBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (pubBackBtn == null) {
        break missingId;
      }

      // No id lookup here: the root doubles as the title layout. The cast runs before
      // pub_title_text is checked, so a root of the wrong type throws ClassCastException first.
      RelativeLayout pubTitleLayout = (RelativeLayout) rootView;

      id = R.id.pub_title_text;
      TextView pubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleText == null) {
        break missingId;
      }

      return new PubTitleLayoutJBinding((RelativeLayout) rootView, pubBackBtn, pubTitleLayout,
          pubTitleText);
    }
    // Names the missing view via its resource name; only pub_back_btn or pub_title_text can end up
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
