/*
 * Row holder for one knowledge entry, with two click targets wired once in the constructor. The
 * content target first passes a grammar VIP check in AppCheckUtils, then opens GraContentActivity
 * with the combined title, the object id and the video URL. The exercise target opens
 * GraAnswerSortActivity with the question object id, or shows a toast when that id is empty. Both
 * read the entry from the binding at click time, so they follow whatever bind last set.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeItemJBinding;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraAnswerSortActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraContentActivity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.utils.BaseUtils;

class GraKnowledgeHolder extends RecyclerView.ViewHolder {
    AdapterGrammarKnowledgeItemJBinding binding;

    public GraKnowledgeHolder(Activity activity, String title, AdapterGrammarKnowledgeItemJBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        binding.clickKnowledgeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check receives the entry's object id, the "knowledge" kind and the current
                // adapter position; when it returns false the click ends without opening anything.
                boolean pass = AppCheckUtils.getInstance().checkUserVipForGrammar(activity, binding.getData().getGraKnowledgeObjectId(), "knowledge", getBindingAdapterPosition());
                if (!pass) return;

                Intent contentIntent = new Intent(activity, GraContentActivity.class);

                // The title is the adapter's prefix followed by the entry's outline title, e.g.
                // "Tenses - " plus "Present".
                contentIntent.putExtra("GraContentActivity_title", title + binding.getData().getGraOutlineTitle());
                contentIntent.putExtra("GraContentActivity_objectId", binding.getData().getGraKnowledgeObjectId());
                contentIntent.putExtra("GraContentActivity_video_url", binding.getData().getGraContentVideoUrl());
                activity.startActivity(contentIntent);
            }
        });

        binding.clickKnowledgeExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with a null or empty question id shows the gra_question_adding_text
                // message instead of navigating.
                if (TextUtils.isEmpty(binding.getData().getGraQuestionObjectId())) {
                    BaseUtils.toast(activity, activity.getResources().getString(R.string.gra_question_adding_text));
                    return;
                }
                Intent contentIntent = new Intent(activity, GraAnswerSortActivity.class);
                contentIntent.putExtra("GraQuestionActivity_title", title + binding.getData().getGraOutlineTitle());
                contentIntent.putExtra("GraQuestionActivity_objectId", binding.getData().getGraQuestionObjectId());
                activity.startActivity(contentIntent);
            }
        });
    }

    public void bind(GraKnowledgeEntity model) {
        // executePendingBindings applies the new data at once, so a recycled row does not keep
        // showing the previous entry until the next frame.
        binding.setData(model);
        binding.executePendingBindings();
    }
}
