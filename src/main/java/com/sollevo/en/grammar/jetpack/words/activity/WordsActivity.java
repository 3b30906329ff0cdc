/*
 * Shows a paged list of words for one word type passed in the launching Intent. onCreate binds the
 * layout, gets the view model, copies the extras into it, then sets up the adapter and loads the
 * first page. Each value the view model's word list LiveData emits goes into the adapter, closes
 * the loading dialog and ends any pending load-more. Load-more raises the view model's page and
 * loads again for as long as the view model reports more words. Tapping a row, or the exercise
 * action, opens WordsLearnActivity with the chosen words.
 */
package com.sollevo.en.grammar.jetpack.words.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityWordsBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.words.adapter.WordsAdapter;
import com.sollevo.en.grammar.jetpack.words.model.WordsViewModel;
import com.sollevo.en.grammar.jetpack.words.utils.WordsListTheme;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;

/**
 * 单词列表
 */
public class WordsActivity extends BaseActivity {
    ActivityWordsBinding binding;
    WordsViewModel       viewModel;
    WordsAdapter         adapter;

    @OptIn(markerClass = UnstableApi.class)
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_words);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        // The view model must exist before getIntents runs, because getIntents writes the extras
        // straight into it.
        viewModel = new ViewModelProvider(this).get(WordsViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setClick(new ClickProxy());

        // getIntents finishes the activity when no word type was given; returning here keeps
        // initViews and the first load from running on a finishing activity.
        if (!getIntents()) {
            return;
        }

        initViews();
        // true shows the loading dialog for the first page; load-more passes false because the
        // footer already shows progress.
        loadWords(true);
    }

    private boolean getIntents() {
        viewModel.wordsType = getIntent().getStringExtra("WordsActivity_wordsType");
        // The classify extra is read under a key with a different prefix from the type key, so
        // callers must put it under exactly this name.
        viewModel.wordsClassify = getIntent().getStringExtra("WordsInfoActivity_classify");
        if (TextUtils.isEmpty(viewModel.wordsType)) {
            BaseUtils.toast(this, getString(R.string.word_no_data));
            finish();
            return false;
        }

        return true;
    }

    public void initViews() {
        binding.pubTitleBar.setActivity(this);

        // The theme is chosen from the word type and colours both the header bar here and each row
        // through the adapter.
        WordsListTheme theme = WordsListTheme.fromWordsType(this, viewModel.wordsType);
        theme.applyAccentBar(binding.listHeaderAccentBar);

        adapter = new WordsAdapter(new ComListener.ClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override public void onClick(int position) {
                // The temp list is reused so that WordsLearnActivity gets only the tapped word.
                // The adapter position is used as an index into wordStateList, so both lists must
                // keep the same order. The Serializable cast throws ClassCastException if the
                // runtime list type is not serializable.
                viewModel.wordStateTempList.clear();
                viewModel.wordStateTempList.add(viewModel.wordStateList.get(position));
                startActivity(new Intent(WordsActivity.this, WordsLearnActivity.class)
                        .putExtra("WordsLearnActivity_dblist", (Serializable) viewModel.wordStateTempList)
                        .putExtra("WordsLearnActivity_wordsFrom", "wordsActivity"));
            }
        });
        // This must run before setAdapter so that holders created on the first layout already get
        // the theme.
        adapter.setTheme(theme);
        binding.recyclerView.setAdapter(adapter);

        // A null or empty result only shows a toast and keeps the items already shown. Either way
        // the dialog is closed, and the load-more spinner is stopped if it is running.
        viewModel.getWordList().observe(this, list -> {
            if (list != null && list.size() > 0) {
                adapter.submitList(list);
            } else {
                BaseUtils.toast(WordsActivity.this, getString(R.string.word_no_data));
            }

            dismissLoadDialog();
            if (binding.smartRefreshLayout.isLoading()) {
                binding.smartRefreshLayout.finishLoadMore();
            }
        });

        binding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh is off; new words only arrive through load-more at the bottom.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before loading, so loadWords asks for the next page, for
                // example page 1 becomes 2.
                if (viewModel.isHaveMoreWords) {
                    viewModel.page += 1;
                    loadWords(false);
                } else {
                    // No LiveData update follows here, so the footer has to be finished by hand or
                    // it keeps spinning.
                    dismissLoadDialog();
                    BaseUtils.toast(WordsActivity.this, getString(R.string.loading_end));
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Picks the view model query and the screen title from the word type; any unknown type shows a
     * toast and closes the screen. The empty-type check repeats the getIntents guard for calls
     * made after onCreate.
     */
    public void loadWords(boolean isShow) {
        if (TextUtils.isEmpty(viewModel.wordsType)) {
            dismissLoadDialog();
            return;
        }

        if (isShow) {
            showLoadDialog();
        }

        // The title is set again on every call, load-more pages included.
        if ("word_mastered".equals(viewModel.wordsType)) {
            binding.pubTitleBar.setTitle(getString(R.string.word_activity_mastered_title));
            viewModel.getMasteredWords(viewModel.wordsClassify, viewModel.page);
        } else if ("word_review".equals(viewModel.wordsType)) {
            binding.pubTitleBar.setTitle(getString(R.string.word_activity_review_title));
            viewModel.getReviewWords(viewModel.wordsClassify, viewModel.page);
        } else if ("word_notebook".equals(viewModel.wordsType)) {
            binding.pubTitleBar.setTitle(getString(R.string.word_activity_notebook_title));
            viewModel.getNotebookWords(viewModel.wordsClassify, viewModel.page);
        } else {
            dismissLoadDialog();
            BaseUtils.toast(this, getString(R.string.word_no_data));
            finish();
        }
    }

    /**
     * Bound to the layout through setClick; the layout's bindings call its methods.
     */
    @UnstableApi
    public class ClickProxy {
        //点击 练习单词列表
        public void listExercise() {
            // Unlike a row tap, this passes the whole loaded list to WordsLearnActivity.
            if (viewModel.wordStateList != null && viewModel.wordStateList.size() > 0) {
                startActivity(new Intent(WordsActivity.this, WordsLearnActivity.class)
                        .putExtra("WordsLearnActivity_dblist", (Serializable) viewModel.wordStateList));
            } else {
                BaseUtils.toast(WordsActivity.this, getString(R.string.word_no_data));
            }
        }
    }
}
