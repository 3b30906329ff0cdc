/*
 * Shows reading sentences and owns the single word highlight shared by all rows. Each bind hands
 * the current translate listener to the holder, whose tap handling calls setWordHighlight. That
 * call clears the previous highlight, wherever it was, before adding a RoundedBackgroundSpan to
 * the tapped TextView. The listener should be set before rows are bound, because holders only pick
 * it up on bind.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterReadingContentsItemBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;

/**
 * 短文内容句子Adapter
 */
public class ReadingContentsAdapter extends ListAdapter<ReadingContents, ContentsClassHolder> {
    Context context;
    /**
     * This field and highlightedTextView together record the one active highlight. Both are null
     * when no highlight is shown.
     */
    private RoundedBackgroundSpan highlightSpan;
    private android.widget.TextView highlightedTextView;
    private OnTranslateRequestListener translateRequestListener;
    /**
     * Refers only to the most recently created holder.
     */
    ContentsClassHolder contentsClassHolder;

    public interface OnTranslateRequestListener {
        void onTranslateRequested(String word);
    }

    public ReadingContentsAdapter(Context context) {
        super(new ContentsDiffCallback());
        this.context = context;
    }

    /**
     * Text that is not already a Spannable is copied into one and set back with
     * BufferType.SPANNABLE. It is then read again from the view, so later span changes act on the
     * text the view actually shows.
     */
    private static android.text.Spannable ensureSpannable(android.widget.TextView tv) {
        CharSequence text = tv.getText();
        if (text instanceof android.text.Spannable) {
            return (android.text.Spannable) text;
        }
        android.text.Spannable spannable = android.text.Spannable.Factory.getInstance().newSpannable(text);
        tv.setText(spannable, android.widget.TextView.BufferType.SPANNABLE);
        return (android.text.Spannable) tv.getText();
    }

    public void clearWordHighlight() {
        // If the view's text has since been replaced by non-spannable text, there is no span to
        // remove. The fields are reset either way.
        if (highlightedTextView != null && highlightedTextView.getText() instanceof android.text.Spannable) {
            android.text.Spannable spannable = (android.text.Spannable) highlightedTextView.getText();
            if (highlightSpan != null) {
                spannable.removeSpan(highlightSpan);
            }
        }
        highlightedTextView = null;
        highlightSpan = null;
    }

    public void setOnTranslateRequestListener(OnTranslateRequestListener listener) {
        this.translateRequestListener = listener;
    }

    public void setWordHighlight(android.widget.TextView tv, int start, int end) {
        clearWordHighlight();
        android.text.Spannable spannable = ensureSpannable(tv);
        highlightSpan = new RoundedBackgroundSpan(tv);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted exactly at its
        // start or end.
        spannable.setSpan(highlightSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightedTextView = tv;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentsClassHolder holder, int position) {
        // The listener is passed on every bind, so a recycled holder picks up a listener set after
        // the holder was created.
        holder.setOnTranslateRequestListener(translateRequestListener);
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ContentsClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterReadingContentsItemBinding binding = AdapterReadingContentsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        contentsClassHolder = new ContentsClassHolder(binding, context, this);
        return contentsClassHolder;
    }

}
