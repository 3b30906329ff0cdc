/*
 * Binds the dialog_reward_ad_guide layout, whose root must be a LinearLayout, to four TextViews
 * and one ImageView found beneath it. Both inflate overloads end in bind, which looks up the five
 * IDs in a fixed order and constructs the binding only when each one is present, so every public
 * field is non-null. The first missing ID instead raises a NullPointerException that names it.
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

public final class DialogRewardAdGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardAdGuideCancelBtn;

  @NonNull
  public final TextView rewardAdGuideContent;

  /**
   * The only child that is not a TextView. The generic lookup casts to ImageView at this
   * assignment, so the XML element must be an ImageView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView rewardAdGuideIcon;

  @NonNull
  public final TextView rewardAdGuideWatchBtn;

  /**
   * Unlike the other four IDs, this one lacks the reward_ad_guide_ prefix, yet it is searched only
   * under the same root, so it must still sit inside this layout's tree.
   */
  @NonNull
  public final TextView vipNoadText;

  private DialogRewardAdGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardAdGuideCancelBtn, @NonNull TextView rewardAdGuideContent,
      @NonNull ImageView rewardAdGuideIcon, @NonNull TextView rewardAdGuideWatchBtn,
      @NonNull TextView vipNoadText) {
    this.rootView = rootView;
    this.rewardAdGuideCancelBtn = rewardAdGuideCancelBtn;
    this.rewardAdGuideContent = rewardAdGuideContent;
    this.rewardAdGuideIcon = rewardAdGuideIcon;
    this.rewardAdGuideWatchBtn = rewardAdGuideWatchBtn;
    this.vipNoadText = vipNoadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_ad_guide, parent, false);
    // A true attachToParent needs a non-null parent; because addView runs before bind, a failed
    // bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still in "id".
    int id;
    missingId: {
      id = R.id.reward_ad_guide_cancel_btn;
      TextView rewardAdGuideCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdGuideCancelBtn == null) {
        break missingId;
      }

      id = R.id.reward_ad_guide_content;
      TextView rewardAdGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdGuideContent == null) {
        break missingId;
      }

      id = R.id.reward_ad_guide_icon;
      ImageView rewardAdGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdGuideIcon == null) {
        break missingId;
      }

      id = R.id.reward_ad_guide_watch_btn;
      TextView rewardAdGuideWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdGuideWatchBtn == null) {
        break missingId;
      }

      id = R.id.vip_noad_text;
      TextView vipNoadText = ViewBindings.findChildViewById(rootView, id);
      if (vipNoadText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to LinearLayout is the last check,
      // and it fails with ClassCastException for any other root type.
      return new DialogRewardAdGuideBinding((LinearLayout) rootView, rewardAdGuideCancelBtn,
          rewardAdGuideContent, rewardAdGuideIcon, rewardAdGuideWatchBtn, vipNoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
