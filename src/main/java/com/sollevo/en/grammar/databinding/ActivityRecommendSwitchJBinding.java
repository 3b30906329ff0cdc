/*
 * Binds a layout whose root is a LinearLayout to typed fields for a title bar, a switch text,
 * another text view and the title bar container. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind looks each child up in turn and
 * throws on the first one it cannot find.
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
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public final class ActivityRecommendSwitchJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final TextView switchBtn;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final LinearLayout titleBarContainer;

  private ActivityRecommendSwitchJBinding(@NonNull LinearLayout rootView,
      @NonNull PubTitleBar pubTitleBar, @NonNull TextView switchBtn,
      @NonNull TextView textView17, @NonNull LinearLayout titleBarContainer) {
    this.rootView = rootView;
    this.pubTitleBar = pubTitleBar;
    this.switchBtn = switchBtn;
    this.textView17 = textView17;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSwitchJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSwitchJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.activity_recommend_switch_j, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSwitchJBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a jump out of this block id names the
    // view that failed. If several views are missing, only the first in the order pub_title_bar,
    // switch_btn, textView17, title_bar_container is reported.
    missingId: {
      id = R.id.pub_title_bar;
      PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBar == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityRecommendSwitchJBinding((LinearLayout) rootView, pubTitleBar, switchBtn,
          textView17, titleBarContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
