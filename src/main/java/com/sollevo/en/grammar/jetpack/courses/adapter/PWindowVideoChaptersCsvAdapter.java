/*
 * Lists video chapters for a popup and highlights the chapter at the current playing index.
 * Chapters are submitted as a list and diffed with PwVideoDiffCallback. Each holder reports taps
 * to the shared click listener with the row's adapter position. The highlight is tracked by index,
 * not by item, so it stays on the same position when the list changes.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.PopwindowVedioRecycleItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

public class PWindowVideoChaptersCsvAdapter extends ListAdapter<VChapterJsonEntity, PwVideoChaptersHolder> {

    Activity activity;
    ComListener.ClickListener listener;
    /**
     * Index of the playing chapter; -1 means no chapter is highlighted.
     */
    private int currentPlayingPosition = -1;


    public PWindowVideoChaptersCsvAdapter(Activity activity, ComListener.ClickListener listener) {
        super(new PwVideoDiffCallback<VChapterJsonEntity>());
        this.activity = activity;
        this.listener = listener;

    }

    public PWindowVideoChaptersCsvAdapter(Activity activity, ComListener.ClickListener listener, int position) {
        this(activity, listener);
        this.currentPlayingPosition = position;

    }

    /**
     * 设置当前播放的视频位置
     *
     * @param position 播放位置索引
     */
    public void setCurrentPlayingPosition(int position) {
        // Only the two affected rows are rebound, and indexes outside the current list are
        // skipped. Example: moving from 2 to 5 refreshes rows 2 and 5, moving from 5 to -1
        // refreshes only row 5, and passing the same index does nothing.
        if (currentPlayingPosition != position) {
            int oldPosition = currentPlayingPosition;
            currentPlayingPosition = position;

            // 更新旧选中项
            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition);
            }
            // 更新新选中项
            if (currentPlayingPosition >= 0 && currentPlayingPosition < getItemCount()) {
                notifyItemChanged(currentPlayingPosition);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PwVideoChaptersHolder holder, int position) {
        VChapterJsonEntity item = getItem(position);
        holder.bind(item);
        // 设置标题（title 为空时显示空字符串）
        String title = item.getTitle();
        // This runs after bind, so the text replaces whatever the layout binding put in the title;
        // a null title becomes empty.
        holder.binding.voiceTitle.setText(title != null ? title : "");

        // 高亮显示当前播放的项
        boolean isPlaying = position == currentPlayingPosition;
        // Both states are applied on every bind, so a reused holder drops a stale highlight.
        holder.updatePlayingState(isPlaying);
    }

    @NonNull
    @Override
    public PwVideoChaptersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PopwindowVedioRecycleItemJBinding popwindowVedioRecycleItemJBinding = PopwindowVedioRecycleItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PwVideoChaptersHolder(activity, popwindowVedioRecycleItemJBinding, listener);
    }
}
