/*
 * Binds one sentence row of reading contents and turns a short tap on its text into a word lookup.
 * bind turns off selection and long press on the content TextView and installs a touch listener.
 * On ACTION_UP, a quick and nearly still touch is mapped to a character offset and expanded to the
 * surrounding run of ASCII letters and apostrophes. That word is highlighted through the owning
 * adapter and passed to the translate listener. The adapter sets the listener before each bind;
 * while it is null, taps are not consumed.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterReadingContentsItemBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;

class ContentsClassHolder extends RecyclerView.ViewHolder {
    AdapterReadingContentsItemBinding binding;
    Context context;
    private ReadingContentsAdapter adapter;
    /**
     * When this is null, a tap on a word is neither highlighted nor consumed.
     */
    private ReadingContentsAdapter.OnTranslateRequestListener translateRequestListener;

    /** 直接消费长按事件 */
    public static boolean consumeLongClick(View v) {
        return true;
    }
    /** 在指定坐标处执行点击查词 */
    public static boolean dispatchWordTap(ContentsClassHolder holder, TextView tv, float x, float y) {
        return holder.handleWordTap(tv, x, y);
    }

    public ContentsClassHolder(@NonNull AdapterReadingContentsItemBinding binding, Context context, ReadingContentsAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Only ASCII letters and the apostrophe count as word characters. So "don't" is one word,
     * while digits, hyphens and accented letters end a word.
     */
    private boolean isWordChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '\'';
    }

    private int getTextOffsetAt(TextView tv, float x, float y) {
        int offset = tv.getOffsetForPosition(x, y);
        if (offset >= 0) return offset;
        Layout layout = tv.getLayout();
        if (layout == null) return -1;
        // Layout coordinates exclude the view's padding. For example, a tap at x=40 with 16px of
        // left padding is x=24 in the layout, and taps inside the padding return -1.
        int lineX = (int) x - tv.getTotalPaddingLeft();
        int lineY = (int) y - tv.getTotalPaddingTop();
        if (lineX < 0 || lineY < 0) return -1;
        int line = layout.getLineForVertical(lineY);
        return layout.getOffsetForHorizontal(line, lineX);
    }

    private int[] findWordRangeAtOffset(CharSequence text, int offset) {
        if (text == null || offset < 0 || offset >= text.length()) return null;
        int start = offset;
        int end = offset;
        while (start > 0 && isWordChar(text.charAt(start - 1))) start--;
        while (end < text.length() && isWordChar(text.charAt(end))) end++;
        if (start == end) return null;
        return new int[]{start, end};
    }

    /** 返回 true 表示已消费该点击 */
    private boolean handleWordTap(TextView tv, float x, float y) {
        // An offset of -1 makes findWordRangeAtOffset return null, so the tap falls through
        // unconsumed.
        int offset = getTextOffsetAt(tv, x, y);
        int[] range = findWordRangeAtOffset(tv.getText(), offset);
        if (range != null && translateRequestListener != null) {
            String word = tv.getText().subSequence(range[0], range[1]).toString();
            // The adapter keeps one highlight for the whole list, so this also removes a word
            // highlighted earlier in any other row.
            adapter.setWordHighlight(tv, range[0], range[1]);
            translateRequestListener.onTranslateRequested(word);
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bind(ReadingContents entity) {
        binding.setData(entity);
        binding.executePendingBindings();
        TextView contentView = binding.contentView;
        // 彻底屏蔽长按：禁止选择文本、禁用长按，并消费长按事件
        contentView.setTextIsSelectable(false);
        contentView.setLongClickable(false);
        contentView.setMovementMethod(null);
        contentView.setOnLongClickListener(ContentsClassHolder::consumeLongClick);
        // 点击查词：通过 OnTouchListener 在 ACTION_UP 时接管点击并查词
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // A new listener is created on each bind, so this down-time and position state belongs
            // to one binding and is not shared between rows.
            private float touchDownX;
            private float touchDownY;
            private long touchDownTime;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Empty or null text returns false, so the event passes on untouched.
                if (contentView.getText() == null || contentView.getText().length() == 0)
                    return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long duration = System.currentTimeMillis() - touchDownTime;
                        float moveX = Math.abs(event.getX() - touchDownX);
                        float moveY = Math.abs(event.getY() - touchDownY);
                        float threshold = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        // A touch held for at least the long-press timeout is consumed silently.
                        // It triggers no lookup and no default handling.
                        if (duration >= ViewConfiguration.getLongPressTimeout())
                            return true;
                        // Both axes must move less than the touch slop. For example, with an 8px
                        // slop, a 5px drift still counts as a tap, but a 10px drag does not.
                        if (duration < ViewConfiguration.getLongPressTimeout() && moveX < threshold && moveY < threshold) {
                            // Returns false when no word is under the finger, so the event
                            // continues to the TextView.
                            return dispatchWordTap(ContentsClassHolder.this, contentView, event.getX(), event.getY());
                        }
                        break;
                    default:
                        break;
                }
                // Unconsumed events, including ACTION_DOWN, are left to the TextView's own touch
                // handling.
                return false;
            }
        });
    }

    public void setOnTranslateRequestListener(ReadingContentsAdapter.OnTranslateRequestListener listener) {
        this.translateRequestListener = listener;
    }
}
