/*
 * Row holder that binds one ReadingWords item to its layout and wires its two play buttons once,
 * in the constructor. Each listener reads whatever item is bound at click time, so bind can swap
 * the data as rows are recycled without registering listeners again. The word button passes the
 * word, and the example button passes the example sentence, to playEnglishTextWithFallback. Both
 * use the phoneticType given at construction.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterReadingWordsItemBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;

class WordsClassHolder extends RecyclerView.ViewHolder {
    Context context;
    AdapterReadingWordsItemBinding binding;
    /**
     * Fixed for the holder's lifetime and passed unchanged to every play call.
     */
    int phoneticType;

    public WordsClassHolder(@NonNull AdapterReadingWordsItemBinding binding, Context context, int phoneticType) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.phoneticType = phoneticType;
        binding.wordPhoneticPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @UnstableApi
            public void onClick(View v) {
                String playUrl = null;
                if (binding.getData() != null) playUrl = binding.getData().getWord();
                // TextUtils.isEmpty covers both null and zero length, so a click with no bound
                // item or a blank field does nothing.
                if (TextUtils.isEmpty(playUrl)) return;
                binding.wordPhoneticPlay.playEnglishTextWithFallback(playUrl, phoneticType, null);
            }
        });
        binding.wordExamplePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @UnstableApi
            public void onClick(View v) {
                String playUrl = null;
                if (binding.getData() != null) playUrl = binding.getData().getWordExample();
                if (TextUtils.isEmpty(playUrl)) return;
                binding.wordExamplePlay.playEnglishTextWithFallback(playUrl, phoneticType, null);
            }
        });
    }

    public void bind(ReadingWords data) {
        binding.setData(data);
        // Forces the binding to update the views now rather than on the next frame, so a recycled
        // row never shows the previous item's text.
        binding.executePendingBindings();
    }
}
