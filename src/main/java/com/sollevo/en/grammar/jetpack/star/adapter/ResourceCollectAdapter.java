/*
 * Shows saved entries with a cover image, title and author, and forwards taps and long presses
 * together with the entity and its position. The adapter reads the list it was given directly, so
 * the caller must notify it after changing that list. Listeners can be set or replaced at any
 * time, because the click lambdas read the fields when the event fires, not when the row is bound.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;

import java.util.List;

public class ResourceCollectAdapter extends RecyclerView.Adapter<ResourceCollectAdapter.ViewHolder> {
    /**
     * Stored as given, so the caller and the adapter share one list, and getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<ResourceCollectDbEntity> collectList;
    /**
     * Used both to inflate rows and to start Glide requests, so it must outlive the list display.
     */
    private Context context;

    public ResourceCollectAdapter(List<ResourceCollectDbEntity> collectList, Context context) {
        this.collectList = collectList;
        this.context = context;
    }

    // 定义单击接口
    public interface OnItemClickListener {
        void onItemClick(ResourceCollectDbEntity entity, int position);
    }

    // 定义长按接口
    public interface OnItemLongClickListener {
        boolean onItemLongClick(ResourceCollectDbEntity entity, int position);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and passes false so
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResourceCollectDbEntity entity = collectList.get(position);
        holder.titleText.setText(entity.getTitle());
        // The placeholder also serves as the error image, so a failed load looks the same as one
        // still in progress.
        holder.authorText.setText(entity.getAuthor());
        
        // 使用Glide加载图片
        Glide.with(context)
                .load(entity.getImgUrl())
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.img_loading)
                .into(holder.coverImage);
        
        // 设置单击监听器
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so a listener set after binding still takes effect, and a null
            // listener makes the tap do nothing.
            if (onItemClickListener != null) {
                // position is the value captured when this row was bound, not one re-read at click
                // time.
                onItemClickListener.onItemClick(entity, position);
            }
        });

        // 设置长按监听器
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                // The listener's return value tells Android whether the long press was consumed.
                return onItemLongClickListener.onItemLongClick(entity, position);
            }
            // Without a listener the press is reported as not consumed, so normal long-press
            // handling continues.
            return false;
        });

        
    }

    @Override
    public int getItemCount() {
        return collectList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;
        TextView authorText;

        public ViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.cover_image);
            titleText = view.findViewById(R.id.title_text);
            authorText = view.findViewById(R.id.author_text);
        }
    }
}
