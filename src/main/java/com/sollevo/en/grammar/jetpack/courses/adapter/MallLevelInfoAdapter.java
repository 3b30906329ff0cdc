/*
 * Displays course level descriptions, where each row shows a title and either a plain content text
 * or a composed rich text listing labelled sections. setData replaces the list wholesale and
 * redraws every row. Each bind builds the description afresh from the entity.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.MallLevelInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MallLevelInfoAdapter extends RecyclerView.Adapter<MallLevelInfoAdapter.ViewHolder> {

    /**
     * Starts empty, so counts and binds work before any data arrives.
     */
    private List<MallLevelInfoEntity> dataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        if (this.dataList!=null){
            return dataList.size();
        }else{
            return 0;
        }
    }

    /**
     * A null list is ignored and the previous data stays shown; a non-null list is kept by
     * reference and every row is redrawn.
     */
    public void setData(List<MallLevelInfoEntity> data) {
        if (data!=null){
            this.dataList =data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MallLevelInfoAdapter.ViewHolder holder, int position) {
        MallLevelInfoEntity entity = dataList.get(position);
        holder.levelTitle.setText(entity.getLevelTitle());
        String content = entity.getContent();
        // Non-empty content wins and is shown as plain text; only when it is empty or null is the
        // description assembled from the section fields.
        if (!TextUtils.isEmpty(content)) {
            holder.levelDesc.setText(content);
        }else{
            int boldColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.pub_title_color);
            SpannableStringBuilder desc = new SpannableStringBuilder();
            // Sections are appended in a fixed order: target, words, listen, speak, read, write,
            // achievement. A section with an empty label is skipped along with its description.
            appendBoldLabel(desc, entity.getTarget(), entity.getTargetDes(), boldColor);
            appendBoldLabel(desc, entity.getWords(), entity.getWordsDes(), boldColor);
            appendBoldLabel(desc, entity.getListen(), entity.getListenDes(), boldColor);
            appendBoldLabel(desc, entity.getSpeck(), entity.getSpeckDes(), boldColor);
            appendBoldLabel(desc, entity.getRead(), entity.getReadDes(), boldColor);
            appendBoldLabel(desc, entity.getWrite(), entity.getWriteDes(), boldColor);
            appendBoldLabel(desc, entity.getAchievement(), entity.getAchievementDes(), boldColor);
            // The exam section comes last and gets no trailing newline; its description is shown
            // only when the exam label itself is present.
            if (!TextUtils.isEmpty(entity.getExam())) {
                int start = desc.length();
                desc.append(entity.getExam());
                desc.setSpan(new StyleSpan(Typeface.BOLD), start, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                desc.setSpan(new ForegroundColorSpan(boldColor), start, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(entity.getExamdes())) {
                    desc.append(entity.getExamdes());
                }
            }
            holder.levelDesc.setText(desc);
        }

    }

    /**
     * Appends the label in bold and the given color, then its description as plain text, then a
     * newline. Example: label "Goal: " and description "basic tenses" on an empty builder put both
     * spans over 0..6 and give the text "Goal: basic tenses\n". Exclusive-exclusive spans keep the
     * appended description from taking on the bold and color.
     */
    private void appendBoldLabel(SpannableStringBuilder desc, String label, String labelDes, int color) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        int start = desc.length();
        desc.append(label);
        desc.setSpan(new StyleSpan(Typeface.BOLD), start, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desc.setSpan(new ForegroundColorSpan(color), start, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(labelDes)) {
            desc.append(labelDes);
        }
        desc.append("\n");
    }

    @NonNull
    @Override
    public MallLevelInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall_level_item,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up both text views once, when the holder is created, so later binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView levelTitle;
        TextView levelDesc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            levelTitle = itemView.findViewById(R.id.level_title);
            levelDesc= itemView.findViewById(R.id.level_desc);

        }
    }
}
