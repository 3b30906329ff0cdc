/*
 * Lists video chapters with numbered titles and a playing highlight taken from each item's own
 * isPlay flag. Lists are diffed with VideoJsonDiffCallback and holders report taps to the shared
 * listener. Each holder's stopRhythmAnimation is called when the holder is recycled.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.VideoChapterJsonItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

public class VideoChaptersJsonAdapter extends ListAdapter<VChapterJsonEntity, VideoChaptersJsonHolder> {

    Activity activity;
    ComListener.ClickListener listener;

    public VideoChaptersJsonAdapter(Activity activity, ComListener.ClickListener listener) {
        super(new VideoJsonDiffCallback());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoChaptersJsonHolder holder, int position) {
        VChapterJsonEntity item = getItem(position);
        holder.bind(item);
        String title = item.getTitle();
        // Titles that already start with digits and a dot are kept; others get a two-digit,
        // one-based number. Example: "Tenses" at position 0 becomes "01. Tenses", "3.Tenses" stays
        // as it is, and a null title at position 11 becomes "12. ".
        if (title == null || !title.matches("^\\d+\\..*")) {
            title = String.format("%02d. %s", position + 1, title == null ? "" : title);
        }
        holder.binding.voiceTitle.setText(title);
        // 高亮显示当前播放的项
        holder.updatePlayingState(item.isPlay());
    }

    @NonNull
    @Override
    public VideoChaptersJsonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoChapterJsonItemJBinding videoChapterJsonItemJBinding = VideoChapterJsonItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoChaptersJsonHolder(activity, videoChapterJsonItemJBinding, listener);
    }

    @Override
    public void onViewRecycled(@NonNull VideoChaptersJsonHolder holder) {
        // The holder's stopRhythmAnimation runs before the base recycling call.
        holder.stopRhythmAnimation();
        super.onViewRecycled(holder);
    }
}
