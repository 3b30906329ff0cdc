/*
 * Gives typed access to the views of the disclaimer screen layout, which has a LinearLayout root.
 * Both inflate overloads inflate the layout and then call bind. bind looks up each of six required
 * child views by id, and the private constructor receives them only once all six are found. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public final class ActivityDisclaimerJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final TextView disclaimerContentsText;

  @NonNull
  public final View disclaimerTitleDivider;

  @NonNull
  public final TextView disclaimerTitleText;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ActivityDisclaimerJBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerAd, @NonNull TextView disclaimerContentsText,
      @NonNull View disclaimerTitleDivider, @NonNull TextView disclaimerTitleText,
      @NonNull PubTitleBar pubTitleBar, @NonNull LinearLayout titleBarContainer) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.disclaimerContentsText = disclaimerContentsText;
    this.disclaimerTitleDivider = disclaimerTitleDivider;
    this.disclaimerTitleText = disclaimerTitleText;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerJBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind sees the same root either
    // way. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_disclaimer_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerJBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before searching, so a break leaves id naming the view that was
    // missing, which the message below reports.
    missingId: {
      id = R.id.containerAd;
      FrameLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.disclaimer_contents_text;
      TextView disclaimerContentsText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContentsText == null) {
        break missingId;
      }

      id = R.id.disclaimer_title_divider;
      View disclaimerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitleDivider == null) {
        break missingId;
      }

      id = R.id.disclaimer_title_text;
      TextView disclaimerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitleText == null) {
        break missingId;
      }

      id = R.id.pub_title_bar;
      PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDisclaimerJBinding((LinearLayout) rootView, containerAd,
          disclaimerContentsText, disclaimerTitleDivider, disclaimerTitleText, pubTitleBar,
          titleBarContainer);
    }
    // Turns the numeric id into its resource name, so the exception reads, for example, "Missing
    // required view with ID: ...:id/containerAd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
