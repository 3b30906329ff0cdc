package com.sollevo.en.grammar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;

import java.util.List;

/**
 * The list of writings: title, text, date and comments of each, with buttons to comment on, delete
 * or edit it, which go to the WritingClickListener.
 */
public class WritingAdapter extends RecyclerView.Adapter<WritingAdapter.WritingHolder> {

    public interface WritingClickListener {
        void addCommentClick(WritingEntity writingEntity);

        void deleteItem(int position);

        void updateItem(int position);
    }

    private final Context context;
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
        return new WritingHolder(LayoutInflater.from(context).inflate(R.layout.item_writing_recyclerview_j, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WritingHolder holder, int position) {
        WritingEntity writing = writingEntitys.get(position);
        holder.titleText.setText(writing.getWritingTitle());
        holder.infoText.setText(writing.getWritingInfo());
        holder.dateText.setText(writing.getDataTime());
        holder.commentsRecycler.setAdapter(new CommentAdapter(writing.getParsedComments()));
        holder.commentsButton.setOnClickListener(v -> listener.addCommentClick(writing));
        holder.deleteButton.setOnClickListener(v -> listener.deleteItem(holder.getBindingAdapterPosition()));
        holder.updateButton.setOnClickListener(v -> listener.updateItem(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return writingEntitys == null ? 0 : writingEntitys.size();
    }

    static class WritingHolder extends RecyclerView.ViewHolder {
        final TextView titleText, infoText, dateText, commentsButton, deleteButton, updateButton;
        final RecyclerView commentsRecycler;

        WritingHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.writing_title_text);
            infoText = itemView.findViewById(R.id.writing_info_text);
            dateText = itemView.findViewById(R.id.data_time_text);
            commentsButton = itemView.findViewById(R.id.comments_btn);
            deleteButton = itemView.findViewById(R.id.del_btn);
            updateButton = itemView.findViewById(R.id.update_btn);
            commentsRecycler = itemView.findViewById(R.id.item_comments_recycler);
            commentsRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            commentsRecycler.setNestedScrollingEnabled(false);
        }
    }

    /** A writing's comments, one line each: who, what, when. */
    static class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CommentEntity> comments;

        CommentAdapter(List<CommentEntity> comments) {
            this.comments = comments;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CommentEntity comment = comments.get(position);
            ((TextView) holder.itemView).setText(comment.getUserName() + "：" + comment.getCommentText() + "  " + comment.getDataTime());
        }

        @Override
        public int getItemCount() {
            return comments == null ? 0 : comments.size();
        }
    }
}
