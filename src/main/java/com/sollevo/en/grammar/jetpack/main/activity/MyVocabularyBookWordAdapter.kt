/*
 * Shows vocabulary book entries in a RecyclerView list, using VocabularyBookDiffCallback to diff
 * each newly submitted list. Every holder gets the activity and the three callbacks, so word
 * clicks, marking and note editing are handled by the caller.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.sollevo.en.grammar.databinding.ItemMyVocabularyBookWordBinding
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity

internal class MyVocabularyBookWordAdapter(
    private val activity: MyVocabularyBookActivity,
    private val onWordClick: (VocabularyBookDbEntity) -> Unit,
    private val onMarkMastered: (VocabularyBookDbEntity) -> Unit,
    private val onEditNote: (VocabularyBookDbEntity) -> Unit
) : ListAdapter<VocabularyBookDbEntity, MyVocabularyBookWordHolder>(VocabularyBookDiffCallback()) {

    /**
     * getItem reads from the most recently submitted list, so the position must come from this
     * adapter.
     */
    override fun onBindViewHolder(holder: MyVocabularyBookWordHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVocabularyBookWordHolder {
        // Passing parent with attachToRoot false keeps the item root's layout params while letting
        // RecyclerView attach the view itself.
        val binding = ItemMyVocabularyBookWordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyVocabularyBookWordHolder(
            binding,
            activity,
            onWordClick,
            onMarkMastered,
            onEditNote
        )
    }
}
