/*
 * Fills one vocabulary-book row from a VocabularyBookDbEntity: the word, its creation date, a note
 * button, a status badge and an action button, with taps routed to the three callbacks the owner
 * passes in. bind is the single entry point and calls formatCreatedDate, bindNote and bindStatus
 * in turn. Every branch of those helpers sets each property that helper touches, so a recycled
 * holder keeps nothing from the entity it showed before. The note button starts in a one-line
 * centered mode and is switched to multi-line after layout if the text turned out not to fit.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.databinding.ItemMyVocabularyBookWordBinding
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class MyVocabularyBookWordHolder(
    private val binding: ItemMyVocabularyBookWordBinding,
    private val activity: MyVocabularyBookActivity,
    private val onWordClick: (VocabularyBookDbEntity) -> Unit,
    private val onMarkMastered: (VocabularyBookDbEntity) -> Unit,
    private val onEditNote: (VocabularyBookDbEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One formatter per holder, using the device's default locale; the pattern gives
     * year/month/day without zero-padding the month or day.
     */
    private val dateFormatter = SimpleDateFormat("yyyy/M/d", Locale.getDefault())

    fun bind(entity: VocabularyBookDbEntity) {
        binding.wordText.text = entity.word
        binding.dateText.text = formatCreatedDate(entity.createdAt)

        bindNote(entity.note)
        bindStatus(entity.learnStatus)

        // Listeners are replaced on every bind, so each closure captures the entity now bound
        // rather than one from an earlier binding; tapping the row and tapping the detail button
        // do the same thing.
        binding.itemRoot.setOnClickListener { onWordClick(entity) }
        binding.detailButton.setOnClickListener { onWordClick(entity) }
        binding.actionButton.setOnClickListener { onMarkMastered(entity) }
        binding.noteButton.setOnClickListener { onEditNote(entity) }
    }

    private fun bindNote(note: String?) {
        // A null, empty or whitespace-only note all become "" here and show the add-note label
        // instead of note text.
        val normalized = note?.trim().orEmpty()
        binding.noteButton.apply {
            if (normalized.isEmpty()) {
                applyNoteButtonAlignment(true)
                text = activity.getString(R.string.my_vocabulary_book_note_add)
            } else {
                // A note that already contains a newline goes straight to multi-line mode; a note
                // without one starts in single-line mode and is checked again after layout.
                applyNoteButtonAlignment(singleLine = normalized.contains('\n').not())
                text = normalized
                if (normalized.contains('\n').not()) {
                    // After layout, switch to multi-line alignment if the text did not fit on one line.
                    post {
                        // The text comparison skips the switch if the holder was rebound to a
                        // different note before this runnable ran. Overflow shows either as more
                        // than one line or as an ellipsized first line, because maxLines 1 with
                        // END ellipsis truncates instead of wrapping. A null layout before the
                        // first pass counts as no ellipsis.
                        if (text.toString() == normalized &&
                            (lineCount > 1 || (layout?.getEllipsisCount(0) ?: 0) > 0)
                        ) {
                            applyNoteButtonAlignment(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets gravity, maxLines and ellipsize together in both modes, so no setting leaks from a
     * previous row; multi-line mode allows up to six lines without ellipsis, aligned to the start
     * and centered vertically.
     */
    private fun TextView.applyNoteButtonAlignment(singleLine: Boolean) {
        if (singleLine) {
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        } else {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            maxLines = 6
            ellipsize = null
        }
    }

    /**
     * Any status other than mastered or reviewing, including unknown values, is shown with the new
     * badge; only mastered disables the action button.
     */
    private fun bindStatus(status: Int) {
        when (status) {
            VocabularyBookDbEntity.STATUS_MASTERED -> {
                binding.statusBadge.setBackgroundResource(R.drawable.shape_vocabulary_book_badge_mastered)
                binding.statusIcon.setImageResource(R.drawable.ic_vocabulary_badge_mastered)
                binding.statusText.setText(R.string.my_vocabulary_book_tab_mastered)
                binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.vocabulary_book_mastered_color))
                bindActionButton(false)
            }

            VocabularyBookDbEntity.STATUS_REVIEWING -> {
                binding.statusBadge.setBackgroundResource(R.drawable.shape_vocabulary_book_badge_reviewing)
                binding.statusIcon.setImageResource(R.drawable.ic_vocabulary_badge_reviewing)
                binding.statusText.setText(R.string.my_vocabulary_book_tab_reviewing)
                binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.vocabulary_book_review_color))
                bindActionButton(true)
            }

            else -> {
                binding.statusBadge.setBackgroundResource(R.drawable.shape_vocabulary_book_badge_new)
                binding.statusIcon.setImageResource(R.drawable.ic_vocabulary_badge_new)
                binding.statusText.setText(R.string.my_vocabulary_book_tab_new)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.public_mian_btn_press_color
                    )
                )
                bindActionButton(true)
            }
        }
    }

    /**
     * When disabled, the button is dimmed to 55% opacity and its label changes from the
     * mark-mastered action to the already-mastered string.
     */
    private fun bindActionButton(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
        binding.actionButton.alpha = if (enabled) 1f else 0.55f
        binding.actionButton.setText(
            if (enabled) R.string.my_vocabulary_book_mark_mastered else R.string.my_vocabulary_book_mastered
        )
    }

    private fun formatCreatedDate(createdAt: Long): String {
        // A zero or negative timestamp shows "--" instead of a date near the epoch; a positive
        // value is read as milliseconds since the epoch, which is what Date expects.
        if (createdAt <= 0L) return "--"
        return dateFormatter.format(Date(createdAt))
    }
}
