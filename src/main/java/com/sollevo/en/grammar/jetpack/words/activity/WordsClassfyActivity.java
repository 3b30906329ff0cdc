/*
 * Lists the word-lexicon categories loaded through WordsClassfyModel and lets the user pick one. A
 * tap goes to the view model's selectWordsClassify, whose callback checks the chosen category's
 * word count. It then either just closes, in lexicon-toggle mode, or opens WordsInfoActivity and
 * closes. loadData starts the fetch and observes the category list, filling the adapter and
 * closing the loading dialog.
 */
package com.sollevo.en.grammar.jetpack.words.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityWordsClassfyBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.words.adapter.WordClassifyAdapter;
import com.sollevo.en.grammar.jetpack.words.model.WordsClassfyModel;
import com.sollevo.en.grammar.utils.BaseUtils;

/**
 * 单词词库的目录分类页面
 */
public class WordsClassfyActivity extends BaseActivity {
    ActivityWordsClassfyBinding binding;
    WordsClassfyModel           viewModel;
    WordClassifyAdapter         adapter;
    /**
     * True when launched with the lexicon-toggle extra; choosing a category then only closes this
     * screen instead of opening WordsInfoActivity.
     */
    boolean                     isLexiconToggle = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WordsClassfyModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_words_classfy);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        binding.setLifecycleOwner(this);
        // The layout reads its values directly from the view model.
        binding.setData(viewModel);

        getIntents();
        initView();
        loadData();
    }

    private void getIntents() {
        isLexiconToggle = getIntent().getBooleanExtra("WordsClassfyActivity_lexiconToggle", false);
    }

    private void initView() {
        binding.pubTitleBar.setActivity(this);

        adapter = new WordClassifyAdapter(new ComListener.ClickListener() {
            @Override public void onClick(int position) {
                // The tapped position goes to the view model; the inner listener takes the
                // position the model reports back and looks up that entry in the adapter's current
                // list.
                viewModel.selectWordsClassify(position, new ComListener.ClickListener() {
                    @Override public void onClick(int position) {
                        // A category with zero words is refused with a toast and the screen stays
                        // open.
                        if (adapter.getCurrentList()
                                .get(position)
                                .getWordsClassifyTotalNum() == 0) {
                            BaseUtils.toast(WordsClassfyActivity.this, R.string.words_classify_no_data);
                            return;
                        }

                        if (isLexiconToggle) {
                            finish();
                        } else {
                            startActivity(new Intent(WordsClassfyActivity.this, WordsInfoActivity.class));
                            finish();
                        }
                    }
                });
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        showLoadDialog();
        // The fetch starts before the observer is added; LiveData still hands the latest value to
        // a new active observer, so an early result is not missed.
        viewModel.getWordClassifyListFromBmobSett();
        viewModel.getWordsClassifyList()
                 .observe(this, list -> {
                     dismissLoadDialog();
                     adapter.submitList(list);
                 });
    }
}
