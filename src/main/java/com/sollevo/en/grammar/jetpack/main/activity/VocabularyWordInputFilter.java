package com.sollevo.en.grammar.jetpack.main.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 单词输入过滤器类
 * 用于过滤单词输入框中的输入内容
 */
public final class VocabularyWordInputFilter implements InputFilter {
    /**
     * 重写filter方法，实现输入字符过滤逻辑
     * 委托给AddVocabularyWordDialogFragment的输入过滤方法
     * 
     * @param source 输入的字符序列
     * @param start 输入起始位置
     * @param end 输入结束位置
     * @param dest 目标字符序列
     * @param dstart 目标起始位置
     * @param dend 目标结束位置
     * @return 过滤后的字符序列
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 委托给主类的静态方法进行过滤
        return AddVocabularyWordDialogFragment.filterEnglishInput(source, start, end, dest, dstart, dend);
    }
}
