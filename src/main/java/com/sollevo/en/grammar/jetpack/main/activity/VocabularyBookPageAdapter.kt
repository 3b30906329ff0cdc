/*
 * Adapter for a fixed three-page pager of word lists, where each page is a
 * VocabularyBookPageHolder with its own nested list. It keeps the latest list for each page in
 * pageData and maps each page index to the holder currently bound to it. With that map,
 * submitPageData can push new lists straight into visible pages without calling any notify method.
 * onBindViewHolder records holders in the map and onViewRecycled removes them.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity

internal class VocabularyBookPageAdapter(
    private val activity: MyVocabularyBookActivity,
    private val onWordClick: (VocabularyBookDbEntity) -> Unit,
    private val onMarkMastered: (VocabularyBookDbEntity) -> Unit,
    private val onEditNote: (VocabularyBookDbEntity) -> Unit
) : RecyclerView.Adapter<VocabularyBookPageHolder>() {

    /**
     * Always exactly three entries, which also fixes getItemCount at 3.
     */
    private val pageData = mutableListOf<List<VocabularyBookDbEntity>>(
        emptyList(),
        emptyList(),
        emptyList()
    )
    private val attachedHolders = mutableMapOf<Int, VocabularyBookPageHolder>()

    override fun getItemCount(): Int = pageData.size

    /**
     * Entry i of data replaces page i. An input longer than three lists throws on the fourth
     * index, and a shorter one updates only the leading pages. Pages with no bound holder get the
     * new list on their next bind.
     */
    fun submitPageData(data: List<List<VocabularyBookDbEntity>>) {
        data.forEachIndexed { index, items ->
            pageData[index] = items
            attachedHolders[index]?.submitList(items)
        }
    }

    /**
     * Each page root is a plain FrameLayout that fills the pager; the holder adds its own children
     * to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VocabularyBookPageHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return VocabularyBookPageHolder(container, activity, onWordClick, onMarkMastered, onEditNote)
    }

    override fun onBindViewHolder(holder: VocabularyBookPageHolder, position: Int) {
        attachedHolders[position] = holder
        holder.bind(position, pageData[position])
    }

    override fun onViewRecycled(holder: VocabularyBookPageHolder) {
        // Removal is by value, because the holder is stored under whichever position it was last
        // bound to.
        attachedHolders.entries.removeAll { it.value == holder }
        super.onViewRecycled(holder)
    }
}
