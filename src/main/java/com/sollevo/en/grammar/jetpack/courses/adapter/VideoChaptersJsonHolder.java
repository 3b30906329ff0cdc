/*
 * Shows one video chapter row in a RecyclerView through data binding and switches the row between
 * a playing and an idle look. The constructor puts a click handler into the binding that sends the
 * row's adapter position to the given listener. bind pushes an entity into the layout.
 * updatePlayingState changes the card background, the text colours and the arrow icon. Changing
 * the icon first stops any frame animation the icon holds, so an old animation is never left
 * running.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.VideoChapterJsonItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

class VideoChaptersJsonHolder extends RecyclerView.ViewHolder {
    VideoChapterJsonItemJBinding binding;


    public VideoChaptersJsonHolder(Activity activity, VideoChapterJsonItemJBinding itemView, ComListener.ClickListener listener) {
        super(itemView.getRoot());
        this.binding = itemView;

        binding.setClick(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Only clicks on the chapter_item_layout view reach the listener.
                // getAdapterPosition is read at click time, so the position matches the list after
                // later inserts or removals, not the position from bind time.
                if (v.getId() == R.id.chapter_item_layout) {
                    listener.onClick(getAdapterPosition());
                }
            }
        });

    }


    /**
     * Does nothing unless the icon currently holds an AnimationDrawable. Setting the ImageView as
     * the drawable's callback lets each frame redraw the view. Start is skipped if the animation
     * is already running.
     */
    private void startRhythmAnimation() {
        Drawable d = binding.jiantouRight.getDrawable();
        if (d instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) d;
            animation.setCallback(binding.jiantouRight);
            if (!animation.isRunning()) {
                animation.start();
            }
        }
    }

    /**
     * The old drawable is stopped before setImageResource replaces it. When playing, start is
     * posted to the view's queue, so it runs after this call returns and after the new animated
     * drawable is set.
     */
    private void updateRhythmIcon(boolean isPlaying) {
        stopRhythmAnimation();
        if (isPlaying) {
            binding.jiantouRight.setImageResource(R.drawable.animated_video_rhythm);
            binding.jiantouRight.post(this::startRhythmAnimation);
        } else {
            binding.jiantouRight.setImageResource(R.drawable.vector_video_chapter_play);
        }
    }

    public void bind(VChapterJsonEntity entity) {
        binding.setData(entity);
        // Applies the binding now instead of on the next frame, so the row's views show the entity
        // before RecyclerView measures the row.
        binding.executePendingBindings();
    }

    public void stopRhythmAnimation() {
        Drawable d = binding.jiantouRight.getDrawable();
        // Stopping and clearing the callback leaves the drawable without a link to this view.
        if (d instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) d;
            anim.stop();
            anim.setCallback(null);
        }
    }

    public void updatePlayingState(boolean isPlaying) {
        // 1. 切换卡片背景
        binding.chapterCardRoot.setBackgroundResource(
                isPlaying ? R.drawable.shape_video_chapter_card_playing
                        : R.drawable.shape_video_chapter_card_normal
        );

        // 2. 切换节奏图标
        updateRhythmIcon(isPlaying);

        int primaryTextColor = ContextCompat.getColor(
                binding.getRoot().getContext(), isPlaying ? R.color.public_mian_btn_press_color : R.color.pub_title_color
        );

        // The primary colour goes to the title; this secondary colour goes to both the course type
        // and time texts.
        int meataTextColor = ContextCompat.getColor(
                binding.getRoot().getContext(), isPlaying ? R.color.video_chapter_chip_text : R.color.video_chapter_meta_text
        );

        // 3. 同步标题/列表/时间文案颜色
        binding.voiceTitle.setTextColor(primaryTextColor);
        binding.voiceCourseTypeText.setTextColor(meataTextColor);
        binding.voiceTimeText.setTextColor(meataTextColor);
    }


}
