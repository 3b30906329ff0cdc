/*
 * View holder for one grammar-analysis row. bind pushes a ReadingGrammars into the data-bound
 * layout, and two play buttons speak the row's grammar sentence and grammar example. The click
 * handlers read the bound data at click time instead of capturing it. This keeps them correct when
 * the holder is recycled for another row.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterReadingGrammarLayoutBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;

class Holder extends RecyclerView.ViewHolder {
    AdapterReadingGrammarLayoutBinding binding;
    Context context;
    /**
     * Set once at construction and passed unchanged to every playback call, so a different
     * phonetic type needs new holders.
     */
    int phoneticType;

    public Holder(@NonNull AdapterReadingGrammarLayoutBinding binding, Context context, int phoneticType) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.phoneticType = phoneticType;

        binding.mp3PlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text;
                if (binding.getData()!=null){
                    text = binding.getData().getGrammarSentence();
                }else{
                    text = null;
                }
                // Nothing plays when no data is bound yet or when the text is null or empty.
                if (TextUtils.isEmpty(text)) return;
                binding.mp3PlayImageView.playEnglishTextWithFallback(text, phoneticType, null);
            }
        });
        binding.examplePlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text;
                if (binding.getData()!=null){
                    text = binding.getData().getGrammarExample();
                }else{
                    text = null;
                }
                if (TextUtils.isEmpty(text)) return;
                // Same rule as the sentence button, but applied to the example text.
                binding.examplePlayImg.playEnglishTextWithFallback(text, phoneticType, null);
            }
        });
    }

    public void bind(ReadingGrammars entity) {
        binding.setData(entity);
        binding.executePendingBindings();
    }
}
