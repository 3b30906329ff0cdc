/*
 * LiveData Observer that picks its action by kind: 0 hands the target and a PlayMode value to
 * VoiceMp3PlayViewModel.applyPlayMode, and any other kind hands a VipItemAdapter target and a
 * String array to VipActivity.updateVipItems.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import androidx.lifecycle.Observer;

import com.sollevo.en.grammar.adapter.VipItemAdapter;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;

public final class DispatchObserver implements Observer {
  public final int kind;
  public final Object target;

  public DispatchObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0: {
        VoiceMp3PlayViewModel.applyPlayMode((VoiceMp3PlayViewModel) target, (AudioPlayerManager.PlayMode) value);
        return;
      }
      // Every nonzero kind lands here, so target and value must match these casts or onChanged
      // throws.
      default: {
        VipActivity.updateVipItems((VipItemAdapter) target, (String[]) value);
        return;
      }
    }
  }
}
