/*
 * Row holder for popup video chapters. It binds one chapter, forwards taps on the chapter layout
 * to the shared listener as an adapter position, and switches the card between the normal and
 * playing styles.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.PopwindowVedioRecycleItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

class PwVideoChaptersHolder extends RecyclerView.ViewHolder {
    PopwindowVedioRecycleItemJBinding binding;
    public PwVideoChaptersHolder(Activity activity, PopwindowVedioRecycleItemJBinding popwindowVedioRecycleItemJBinding, ComListener.ClickListener listener) {
        super(popwindowVedioRecycleItemJBinding.getRoot());
        this.binding = popwindowVedioRecycleItemJBinding;

        //设置点击事件
        binding.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps from the view with the chapter layout id are forwarded, even if the
                // same listener is bound to other views.
                if (v.getId() == R.id.chapter_item_layout) {
                    // The position is read at tap time; NO_POSITION occurs while the row is being
                    // removed or adapter changes await layout, and such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onClick(position);
                    }
                }
            }
        });
    }

    public void bind(VChapterJsonEntity item) {
        binding.setData(item);
        binding.executePendingBindings();
    }

    /** 完整的播放态样式 */
    public void updatePlayingState(boolean isPlaying) {
        // Background, badge visibility and title color are all set in both states, so rebinding a
        // reused holder fully resets its look.
        binding.chapterCardRoot.setBackgroundResource(
                isPlaying ? R.drawable.shape_video_chapter_card_playing
                        : R.drawable.shape_video_chapter_card_normal);
        binding.playingBadge.setVisibility(isPlaying ? View.VISIBLE : View.GONE);

        int titleColor = ContextCompat.getColor(binding.getRoot().getContext(),
                isPlaying ? R.color.public_mian_btn_press_color : R.color.pub_title_color);
        binding.voiceTitle.setTextColor(titleColor);
    }
}
