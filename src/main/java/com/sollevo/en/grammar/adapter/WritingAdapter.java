/*
 * The outer adapter binds one WritingEntity per row and builds a new nested CommentAdapter from
 * that row's parsed comments on every bind. Button taps are not handled here; they go out through
 * WritingClickListener. The comment button passes the entity captured at bind time, while the edit
 * and delete buttons pass the row's current adapter position. The list belongs to the caller, so
 * the caller must notify this adapter after changing it.
 */
package com.sollevo.en.grammar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.CommentsItemJBinding;
import com.sollevo.en.grammar.databinding.ItemWritingRecyclerviewJBinding;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;

import java.util.List;

/**
 * The user's writings: title, text and time of each, its comments below it, and buttons to
 * comment on, edit or delete it, which the screen that holds the list handles.
 */
public class WritingAdapter extends RecyclerView.Adapter<WritingAdapter.WritingHolder> {

    /** What the item buttons ask the hosting screen to do. */
    public interface WritingClickListener {
        void addCommentClick(WritingEntity writingEntity);

        void deleteItem(int position);

        void updateItem(int position);
    }

    private final Context context;
    /**
     * The caller's list, held by reference. A null list shows no rows.
     */
    private final List<WritingEntity> writingEntitys;
    private final WritingClickListener listener;

    public WritingAdapter(Context context, List<WritingEntity> writingEntitys, WritingClickListener listener) {
        this.context = context;
        this.writingEntitys = writingEntitys;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WritingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WritingHolder(ItemWritingRecyclerviewJBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WritingHolder holder, int position) {
        WritingEntity entity = writingEntitys.get(position);
        holder.binding.writingTitleText.setText(entity.getWritingTitle());
        holder.binding.writingInfoText.setText(entity.getWritingInfo());
        holder.binding.dataTimeText.setText(entity.getDataTime());

        // The divider and the comment list are hidden together when the comments are null or
        // empty. The adapter is set either way, and CommentAdapter counts a null list as zero.
        List<CommentEntity> comments = entity.getParsedComments();
        boolean hasComments = comments != null && !comments.isEmpty();
        holder.binding.writingCommentDivider.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        holder.binding.itemCommentsRecycler.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        // A fresh CommentAdapter on each bind keeps a recycled row from showing an earlier
        // writing's comments.
        holder.binding.itemCommentsRecycler.setAdapter(new CommentAdapter(comments));

        // The entity captured here is the one bound now, so the listener gets it even if positions
        // shift later.
        holder.binding.commentsBtn.setOnClickListener(v -> listener.addCommentClick(entity));
        // The position is read at click time rather than bind time, so it stays correct after rows
        // above are added or removed. It can be RecyclerView.NO_POSITION (-1) while the row is
        // being removed.
        holder.binding.updateBtn.setOnClickListener(v -> listener.updateItem(holder.getBindingAdapterPosition()));
        holder.binding.delBtn.setOnClickListener(v -> listener.deleteItem(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return writingEntitys == null ? 0 : writingEntitys.size();
    }

    static class WritingHolder extends RecyclerView.ViewHolder {
        final ItemWritingRecyclerviewJBinding binding;

        WritingHolder(ItemWritingRecyclerviewJBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The layout manager is set once per holder, because only the nested adapter changes
            // from bind to bind.
            binding.itemCommentsRecycler.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            // Nested scrolling is off, so the outer list takes the scroll gestures and the inner
            // list does not scroll by itself.
            binding.itemCommentsRecycler.setNestedScrollingEnabled(false);
        }
    }

    /** The comments of one writing, newest first as they are stored. */
    static class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
        private final List<CommentEntity> comments;

        CommentAdapter(List<CommentEntity> comments) {
            this.comments = comments;
        }

        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentHolder(CommentsItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
            CommentEntity comment = comments.get(position);
            String text = comment.getCommentText();
            // A non-empty name prefixes the text: user name "u1" with text "ok" shows "u1: ok". A
            // null or empty name leaves the text as it is.
            if (!TextUtils.isEmpty(comment.getUserName())) {
                text = comment.getUserName() + ": " + text;
            }
            holder.binding.commentsText.setText(text);
            holder.binding.dataTimeText.setText(comment.getDataTime());
        }

        @Override
        public int getItemCount() {
            // A null comment list counts as zero rows.
            return comments == null ? 0 : comments.size();
        }

        static class CommentHolder extends RecyclerView.ViewHolder {
            final CommentsItemJBinding binding;

            CommentHolder(CommentsItemJBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
