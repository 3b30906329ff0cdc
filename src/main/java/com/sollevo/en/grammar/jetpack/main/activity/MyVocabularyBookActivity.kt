/*
 * Shows the user's vocabulary book as three swipeable pages (new, reviewing and mastered), and
 * each tab title includes the page's word count. The ViewModel's uiState flow is collected while
 * the activity is started. Each emission is merged with frozenReviewWords, the words tapped on the
 * new page, which keeps them visible there after they move to reviewing and until they become
 * mastered. latestUiState holds the merged state that tab titles count from. Word taps, mastered
 * marks and note edits reach the ViewModel through the page adapter callbacks, and note edits come
 * back through NoteInputListener.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.databinding.ActivityMyVocabularyBookBinding
import com.sollevo.en.grammar.databinding.ItemMyVocabularyBookTabBinding
import com.sollevo.en.grammar.jetpack.base.BaseActivity
import com.sollevo.en.grammar.jetpack.common.widget.TranslationBottomSheetHelper
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity
import com.sollevo.en.grammar.utils.BaseUtils
import kotlinx.coroutines.launch

/**
 * Converts dp to pixels, rounding to the nearest pixel, with the same formula as the dialog's dp
 * helper.
 */
internal fun View.dp(value: Int): Int =
    (value * resources.displayMetrics.density + 0.5f).toInt()

class MyVocabularyBookActivity : BaseActivity(), NoteInputDialogFragment.NoteInputListener {

    companion object {
        /**
         * Page indices match the order of tabTitles and of the lists passed to submitPageData.
         */
        private const val PAGE_NEW = 0
        private const val PAGE_REVIEWING = 1
        private const val PAGE_MASTERED = 2
    }

    private lateinit var binding: ActivityMyVocabularyBookBinding
    private lateinit var viewModel: MyVocabularyBookViewModel
    private lateinit var pageAdapter: VocabularyBookPageAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    // Base titles in page order; formatTabTitle reads this by position, so all three entries must
    // be added before the mediator builds the tabs.
    private val tabTitles = mutableListOf<String>()

    /** 当前页面点击进入复习中但尚未移出新学列表的单词，保持到进入已掌握前只读备份。 */
    private val frozenReviewWords = linkedMapOf<String, VocabularyBookDbEntity>()

    /** 当前展示的最新数据，用于计算 Tab 标题中的数量。 */
    private var latestUiState: MyVocabularyBookUiState = MyVocabularyBookUiState()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyVocabularyBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[MyVocabularyBookViewModel::class.java]

        initView()
        observeData()
    }


    override fun onDestroy() {
        // Detaching the mediator removes its listeners from the tab layout and the pager.
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    /**
     * 初始化页面、按钮和词本 Tab。
     */
    private fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }

        pageAdapter = VocabularyBookPageAdapter(
            this,
            onWordClick = { handleWordClick(it) },
            onMarkMastered = { markAsMastered(it) },
            onEditNote = { showNoteDialog(it) }
        )

        binding.statusViewPager.adapter = pageAdapter
        // Keeps both neighbouring pages alive, so with three pages every page stays created.
        binding.statusViewPager.offscreenPageLimit = 2
        tabTitles.clear()
        tabTitles.add(getString(R.string.my_vocabulary_book_tab_new))
        tabTitles.add(getString(R.string.my_vocabulary_book_tab_reviewing))
        tabTitles.add(getString(R.string.my_vocabulary_book_tab_mastered))

        // attach builds the tabs at once, so their first counts come from the default
        // latestUiState until the first emission arrives and updateTabViews refreshes them.
        tabLayoutMediator = TabLayoutMediator(
            binding.statusTabLayout,
            binding.statusViewPager
        ) { tab, position ->
            tab.customView = createTabView(formatTabTitle(position), position == PAGE_NEW)
        }.apply { attach() }

        // Posted so the tab strip's child views exist before their padding and height are changed.
        binding.statusTabLayout.post {
            applyTabStripFullHeight()
        }

        // Tab selection and page swipes both restyle the tabs; one change may trigger both, which
        // only repeats the same update.
        binding.statusTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabViews(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 无需处理
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 无需处理
            }
        })

        binding.statusViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabViews(position)
            }
        })

        binding.addWordButton.setOnClickListener {
            AddVocabularyWordDialogFragment.show(supportFragmentManager)
        }
    }

    /** 点词后展示翻译；在新学页点击新词时将其移入复习中。 */
    private fun handleWordClick(word: VocabularyBookDbEntity) {
        // The translation shows on any page, but only a tap on the new page on a STATUS_NEW word
        // changes the word's status.
        showTranslation(word.word)

        if (binding.statusViewPager.currentItem == PAGE_NEW) {
            if (word.learnStatus != VocabularyBookDbEntity.STATUS_NEW) {
                return
            }
            // Recorded before the ViewModel update, so the next emission, in which the word has
            // moved to reviewing, still shows it on the new page.
            frozenReviewWords[word.word] = word
            viewModel.markAsReviewing(word.word)
        }
    }

    /** 把单词标记为已掌握，学习状态为 1 的词不处理。 */
    private fun markAsMastered(word: VocabularyBookDbEntity) {
        if (word.learnStatus == VocabularyBookDbEntity.STATUS_MASTERED) {
            return
        }
        // Removing the freeze lets the word leave the new page once the data source lists it as
        // mastered.
        frozenReviewWords.remove(word.word)
        viewModel.markAsMastered(word.word)
        BaseUtils.toast(this, R.string.my_vocabulary_book_mastered_success)
    }

    /**
     * 监听词本三组数据变化，保证 Tab 数量和列表同时更新。
     */
    private fun observeData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    // 合并本页面内冻结的复习词后再展示。
                    val displayState = buildDisplayState(uiState)
                    latestUiState = displayState
                    pageAdapter.submitPageData(
                        listOf(
                            displayState.newWords,
                            displayState.reviewingWords,
                            displayState.masteredWords
                        )
                    )
                    // selectedTabPosition is -1 when no tab is selected; coercing it to 0 still
                    // refreshes the counts.
                    updateTabViews(binding.statusTabLayout.selectedTabPosition.coerceAtLeast(0))
                }
            }
        }
    }
    // Each frozen word that is missing from new words but present in reviewing is added back to
    // the new list, with its original creation time and status and its current note. Frozen words
    // are then removed from reviewing. For example, tapping "apple" on the new page and receiving
    // an emission that lists it only in reviewing shows it under new and not under reviewing, so
    // the reviewing count stays one lower.
    private fun buildDisplayState(uiState: MyVocabularyBookUiState): MyVocabularyBookUiState {
        if (frozenReviewWords.isEmpty()) {
            return uiState
        }

        // 被删除进入已掌握时清除冻结，后续已掌握页只以数据源为准。
        val masteredWords = uiState.masteredWords.map { it.word }.toSet()
        // Removing from the key set also removes the matching map entries.
        frozenReviewWords.keys.removeAll(masteredWords)
        if (frozenReviewWords.isEmpty()) {
            return uiState
        }

        val reviewingMap = uiState.reviewingWords.associateBy { it.word }
        val displayNewWords = uiState.newWords.toMutableList()

        frozenReviewWords.forEach { (word, originalWord) ->
            val inDatabase = displayNewWords.any { it.word == word }
            val reviewingWord = reviewingMap[word]
            // A frozen word that is still in new is left as it is, and one found in neither new
            // nor reviewing is not shown.
            if (!inDatabase && reviewingWord != null) {
                displayNewWords.add(
                    VocabularyBookDbEntity(
                        word,
                        originalWord.createdAt,
                        originalWord.learnStatus,
                        reviewingWord.note
                    )
                )
            }
        }

        val firstWordSet = HashSet<String>()
        // Keeps the first entry for each word, since HashSet.add returns false for a repeat.
        val distinctNewWords = displayNewWords.filter { firstWordSet.add(it.word) }

        // The new list is sorted newest first again because restored frozen words were appended at
        // the end.
        return uiState.copy(
            newWords = distinctNewWords.sortedByDescending { it.createdAt },
            reviewingWords = uiState.reviewingWords.filter { it.word !in frozenReviewWords }
        )
    }

    /**
     * 展示单词翻译弹层。
     */
    private fun showTranslation(word: String?) {
        val normalizedWord = word?.trim()
        // A null or blank word opens no translation.
        if (normalizedWord.isNullOrEmpty()) return

        TranslationBottomSheetHelper.show(this, normalizedWord)
    }

    /** 弹出笔记编辑框。 */
    private fun showNoteDialog(word: VocabularyBookDbEntity) {
        // A null word or note reaches the dialog as an empty string.
        NoteInputDialogFragment.newInstance(
            word.word.orEmpty(),
            word.note.orEmpty()
        ).show(supportFragmentManager, "MyVocabularyBookNoteInput")
    }

    /** 保存笔记并提示更新成功。 */
    override fun onNoteInputConfirmed(word: String, note: String) {
        viewModel.updateNote(word, note)
        BaseUtils.toast(this, R.string.my_vocabulary_book_note_updated)
    }

    private fun applyTabStripFullHeight() {
        // The TabLayout's first child is taken as the strip holding the tab views; if it is not a
        // ViewGroup nothing changes.
        val strip = binding.statusTabLayout.getChildAt(0) as? ViewGroup ?: return
        for (index in 0 until strip.childCount) {
            val tabView = strip.getChildAt(index)
            // Each tab view loses its default padding and minimum height and fills the strip's
            // height, so the custom view covers the whole tab.
            tabView.setPadding(0, 0, 0, 0)
            tabView.minimumHeight = 0
            val params = tabView.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            tabView.layoutParams = params
            tabView.requestLayout()
        }
    }

    private fun createTabView(title: String, isSelected: Boolean): View {
        val tabViewBinding = ItemMyVocabularyBookTabBinding.inflate(layoutInflater)
        // The root gets MATCH_PARENT params before it becomes the tab's customView.
        tabViewBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        tabViewBinding.tabText.text = title
        setTabSelectedState(tabViewBinding.tabText, isSelected)
        return tabViewBinding.root
    }

    // Rewrites every tab's text and style, so counts and the selected state follow each data or
    // selection change; tabs without the custom text view are skipped.
    private fun updateTabViews(selectedPosition: Int) {
        for (index in 0 until binding.statusTabLayout.tabCount) {
            val tab = binding.statusTabLayout.getTabAt(index) ?: continue
            val customView = tab.customView ?: continue
            val tabText = customView.findViewById<TextView>(R.id.tabText) ?: continue
            tabText.text = formatTabTitle(index)
            setTabSelectedState(tabText, index == selectedPosition)
        }
    }

    private fun formatTabTitle(position: Int): String {
        // Any position other than reviewing or mastered counts the new words.
        val count = when (position) {
            PAGE_REVIEWING -> latestUiState.reviewingWords.size
            PAGE_MASTERED -> latestUiState.masteredWords.size
            else -> latestUiState.newWords.size
        }
        // The format string takes the base title first and then the count.
        return getString(R.string.my_vocabulary_book_tab_format, tabTitles[position], count)
    }

    private fun setTabSelectedState(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            textView.setTypeface(null, Typeface.BOLD)
            textView.setBackgroundResource(R.drawable.shape_vocabulary_book_tab_selected)
        } else {
            // Unselected tabs clear the background, so only the selected tab shows the selected
            // shape.
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.public_content_des2_color))
            textView.setTypeface(null, Typeface.NORMAL)
            textView.background = null
        }
    }

}
