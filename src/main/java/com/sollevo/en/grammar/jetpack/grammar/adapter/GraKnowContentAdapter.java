/*
 * Shows grammar content entries in a RecyclerView, each row bound through data binding to a
 * GraKnowContentEntity with a play button and a writing button. ListAdapter diffs submitted lists
 * with GraKnowContentDiffCallback. onCreateViewHolder inflates the row and wires its click
 * listeners once per holder, and onBindViewHolder swaps in the current entity. The click handlers
 * read the entity back from the binding at click time, so a recycled holder acts on the row it now
 * shows. The play handler sends an app-scoped broadcast before playing the audio URL, and the
 * write handler opens a dialog whose callbacks either store a draft locally or save the writing
 * remotely.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeContentItemJBinding;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.WritingInfoDialog;

public class GraKnowContentAdapter extends ListAdapter<GraKnowContentEntity, GraKnowContentAdapter.ViewHolder> {

    /**
     * Passed on to every holder, which uses it to send broadcasts, read preferences and open the
     * writing dialog.
     */
    Activity activity;

    public GraKnowContentAdapter(Activity activity) {
        super(new GraKnowContentDiffCallback<>());
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GraKnowContentEntity item = getItem(position);
        // Sets the binding variable that the layout and both click handlers read; the handlers
        // never capture the entity themselves.
        holder.binding.setGraKnowContent(item);

        // Hides the title view when the point text is null or empty, so an entity with point "" is
        // shown without a title view.
        holder.bind(item.getPoint());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        AdapterGrammarKnowledgeContentItemJBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.adapter_grammar_knowledge_content_item_j,
                        parent,
                        false
                );

        return new ViewHolder(binding, activity);
    }


    /**
     * Static holder; the activity comes in through the constructor so the listeners set there can
     * use it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterGrammarKnowledgeContentItemJBinding binding;

        /**
         * Replaced on each writing click; the dialog callbacks reach the dialog through this
         * field, so they act on the most recently opened dialog of this holder.
         */
        WritingInfoDialog writingInfoDialog;

        public ViewHolder(AdapterGrammarKnowledgeContentItemJBinding binding, Activity activity) {
            super(binding.getRoot());
            this.binding = binding;

            binding.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Broadcast a play/pause to the reading player, then play this item's audio
                    Intent intent = new Intent("broadcast_reading_play_pause");
                    // Restricting the intent to this app's package keeps the broadcast to
                    // receivers in the same app.
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);

                    String playUrl = binding.getGraKnowContent().getAudio();
                    // A row without an audio URL still sends the broadcast above but plays
                    // nothing.
                    if (TextUtils.isEmpty(playUrl)) return;

                    // The play mode comes from the "word_play_type" preference, falls back to 2
                    // when none is stored, and is passed on unchanged.
                    int type = SharedPreferencesUtil.getInt(activity, "word_play_type", 2);
                    binding.play.playEnglishTextWithFallback(playUrl, type, null);
                }
            });

            binding.graWriteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's point is handed to the dialog as the grammar name.
                    String grammarName = binding.getGraKnowContent().getPoint();
                    writingInfoDialog = new WritingInfoDialog(activity,
                            grammarName,
                            new WritingInfoDialog.WritingInfoListener() {
                                @Override
                                public void SaveDraftListener(WritingEntity writing) {
                                    // A second draft with the same title overwrites the first; the
                                    // dialog closes only after the store and the toast have both
                                    // run.
                                    try {
                                        // Use Title as Saved Draft Key
                                        SharedPreferencesUtil.putObject(activity, writing.getWritingTitle(), writing);
                                        BaseUtils.toast(activity.getString(R.string.toast_save_success));
                                        writingInfoDialog.dismiss();
                                    } catch (Exception e) {
                                        // Any failure while storing is rethrown unchecked, so the
                                        // dialog stays open and the exception leaves the callback.
                                        throw new RuntimeException(e);
                                    }
                                }

                                @Override
                                public void SendWritingInfoListener(WritingEntity writing) {
                                    // Saves the writing through the Bmob SDK; done receives a null
                                    // exception on success.
                                    writing.save(new SaveListener<String>() {
                                        @Override
                                        public void done(String s, BmobException e) {
                                            // On success the dialog is notified, then dismissed,
                                            // then a toast confirms; on failure it stays open
                                            // after onPublishFailed.
                                            if (e == null) {
                                                writingInfoDialog.onPublishSucceeded();
                                                writingInfoDialog.dismiss();
                                                BaseUtils.toast(activity, R.string.btn_write_send_success);
                                            } else {
                                                writingInfoDialog.onPublishFailed();
                                                BaseUtils.toast(activity, R.string.toast_request_exception);
                                            }
                                        }
                                    });
                                }
                            },
                            new ComListener.LoginRegisterListener() { // Login/Register Selection Listener
                                @Override
                                public void loginRegisterSucc() {

                                }

                                @Override
                                public void loginRegisterFail() {

                                }
                            });
                    // Shown at once; nothing is stored or sent until one of the listener methods
                    // runs.
                    writingInfoDialog.show();
                }
            });
        }

        /**
         * Called from onBindViewHolder with the item's point, so the title visibility is reset
         * each time a holder is reused.
         */
        public void bind(String title) {
            if (title == null || title.isEmpty()) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setVisibility(View.VISIBLE);
            }
        }


    }

}
