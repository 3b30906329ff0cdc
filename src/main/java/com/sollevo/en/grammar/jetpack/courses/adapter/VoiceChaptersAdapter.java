/*
 * Lists audio chapters in a RecyclerView through ListAdapter, with VoiceDiffCallback deciding
 * which rows changed. Each bind checks the voice directory for a file named after the title with
 * ".mp3" and shows a delete or a download icon to match. It then binds the entity, replaces the
 * title text with a numbered one, and applies the playing style. Every holder gets the activity
 * and click listener given to the constructor.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ChaptersItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;

import java.io.File;
import java.util.Locale;

public class VoiceChaptersAdapter extends ListAdapter<AChapterJsonEntity, ChaptersHolder> {

    boolean isFree = false;//是否免费章节

    Activity activity;
    ComListener.ClickListener listener;

    public VoiceChaptersAdapter(Activity activity, ComListener.ClickListener listener) {
        super(new VoiceDiffCallback());
        this.activity=activity;
        this.listener=listener;
    }


    /**
     * 工具方法：判断若标题无数字编号则添加
     */
    private String addNumberPrefixIfNeeded(String originalTitle, int index) {
        // 1. 空值处理（避免空指针）
        if (originalTitle == null || originalTitle.trim().isEmpty()) {
            // A null title at index 3 gives "03. ", and a blank "  " gives "03.   ".
            return String.format(Locale.US, "%02d. %s", index, originalTitle == null ? "" : originalTitle); // 空标题补编号
        }

        // 2. 去除首尾空格（避免空格导致的误判）
        String trimmedTitle = originalTitle.trim();

        // 3. 正则匹配：标题开头是否有数字编号
        // 匹配规则：
        // - ^\d{1,2}：开头1到2位数字
        // - 紧跟中文冒号、英文冒号、点或空白字符
        boolean hasNumberPrefix = trimmedTitle.matches("^\\d{1,2}[：:].*") || trimmedTitle.matches("^\\d{1,2}[\\.\\s].*");

        // 4. 有编号直接返回，无编号添加
        return hasNumberPrefix ? originalTitle : String.format(Locale.US, "%02d. %s", index, originalTitle);
    }


    @Override
    public void onBindViewHolder(@NonNull ChaptersHolder holder, int position) {
        AChapterJsonEntity data=getItem(position);

        // 根据本地文件是否已下载切换下载图标
        File targetFile = new File(DownLoadDefin.getVoiceDir(activity)+ data.getTitle()+".mp3");
        // A file existing at this path counts as downloaded. The check runs again on every bind,
        // so a row picks up a finished download or a deletion once it is rebound.
        if (targetFile.exists()) {
            holder.binding.voiceDownImg.setImageResource(R.drawable.jetpack_delete_img);
        } else {
            holder.binding.voiceDownImg.setImageResource(R.drawable.jetpack_down_img);
        }

        holder.bind(data);
        // Numbering is position plus one. An untitled-number title "Intro" in the first row shows
        // "01. Intro". A title such as "5: Verbs" or "12 Nouns" already starts with one or two
        // digits and a colon, dot or space, so it is kept as it is. "123 Words" has three digits,
        // so it becomes "03. 123 Words" in the third row.
        holder.binding.voiceTitle.setText(addNumberPrefixIfNeeded(data.getTitle(),position+1));
        //切换章节列表的播放样式
        holder.updatePlayingState(data.isItemPlaying());
    }

    @Override
    public @NonNull ChaptersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated with attachToParent false, so RecyclerView adds the view to the
        // parent itself.
        return new ChaptersHolder(activity,
                ChaptersItemJBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),listener);
    }

    @Override
    public void onViewRecycled(@NonNull ChaptersHolder holder) {
        // Stops the row's animation before the holder is reused for another chapter, so a recycled
        // row does not keep animating.
        holder.stopRhythmAnimation();
        super.onViewRecycled(holder);
    }


}
