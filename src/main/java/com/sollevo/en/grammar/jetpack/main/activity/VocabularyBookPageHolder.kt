/*
 * Builds one pager page in code: a FrameLayout holding a vertical RecyclerView of word rows and a
 * centered empty-state TextView, both filling the page, with only one of them visible at a time.
 * bind sets the empty message for the page position and then submits the list. The adapter calls
 * submitList alone for later updates, which keeps the message that is already set. Row callbacks
 * pass through to MyVocabularyBookWordAdapter unchanged.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity

internal class VocabularyBookPageHolder(
    container: FrameLayout,
    private val activity: MyVocabularyBookActivity,
    private val onWordClick: (VocabularyBookDbEntity) -> Unit,
    private val onMarkMastered: (VocabularyBookDbEntity) -> Unit,
    private val onEditNote: (VocabularyBookDbEntity) -> Unit,
) : RecyclerView.ViewHolder(container) {

    private val recyclerView = RecyclerView(container.context)
    private val emptyView = TextView(container.context)
    /**
     * Created once per page holder and reused across binds, so only its list changes.
     */
    private val wordAdapter = MyVocabularyBookWordAdapter(
        activity = activity,
        onWordClick = onWordClick,
        onMarkMastered = onMarkMastered,
        onEditNote = onEditNote
    )

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(container.context)
            adapter = wordAdapter
            // With clipToPadding off, rows scroll through the top and bottom padding instead of
            // being cut off at its edge.
            clipToPadding = false
            setPadding(0, container.dp(6), 0, container.dp(11))
        }
        container.addView(
            recyclerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        emptyView.apply {
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(ContextCompat.getColor(container.context, R.color.public_content_des2_color))
        }
        // The empty view is added after the list, so it is drawn on top; the visibility set in
        // submitList decides which of the two shows.
        container.addView(
            emptyView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun bind(position: Int, words: List<VocabularyBookDbEntity>) {
        emptyView.setText(emptyTextRes(position))
        submitList(words)
    }

    fun submitList(words: List<VocabularyBookDbEntity>) {
        wordAdapter.submitList(words)
        // An empty list shows the message and hides the list; any non-empty list does the reverse.
        emptyView.visibility = if (words.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Position 1 maps to the reviewing message and 2 to the mastered message. Position 0 and any
     * other value fall back to the new message, the same order bindStatus uses for statuses.
     */
    private fun emptyTextRes(position: Int): Int {
        return when (position) {
            1 -> R.string.my_vocabulary_book_empty_reviewing
            2 -> R.string.my_vocabulary_book_empty_mastered
            else -> R.string.my_vocabulary_book_empty_new
        }
    }

}
