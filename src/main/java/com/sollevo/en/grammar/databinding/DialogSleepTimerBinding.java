/*
 * Binds the sleep-timer dialog layout: inflate builds the view tree from dialog_sleep_timer and
 * hands its root to bind, which finds three TextViews and a NumberPicker by ID and keeps them in
 * final fields so callers need no further lookups. bind casts the root to LinearLayout and throws
 * if any required child is missing, so a binding is never returned half-filled.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class DialogSleepTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelTimer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  private DialogSleepTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCancelTimer, @NonNull TextView btnConfirm,
      @NonNull NumberPicker numberPickerMinutes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelTimer = btnCancelTimer;
    this.btnConfirm = btnConfirm;
    this.numberPickerMinutes = numberPickerMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because an attaching inflate returns the parent rather than the layout
    // root that bind needs; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTimerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view: if
    // btn_confirm is absent, id is R.id.btn_confirm and the picker lookup never runs.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_timer;
      TextView btnCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTimer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.number_picker_minutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      return new DialogSleepTimerBinding((LinearLayout) rootView, btnCancel, btnCancelTimer,
          btnConfirm, numberPickerMinutes);
    }
    // Resolves the numeric ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
