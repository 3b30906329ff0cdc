/*
 * Shows resource categories as text labels whose selected look comes from each entity's isSelected
 * flag. A tap only reports the adapter position to OnClassClickListener. This adapter changes no
 * selection itself, so the caller has to submit a list with changed flags for the labels to
 * restyle. The diff callback treats items with equal keys as the same item and compares the
 * selection flag, key and title as contents. A change of selection therefore rebinds only the
 * affected labels.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;

import java.util.Objects;

/**
 * 英语阅读分类适配器
 * 适配 ListAdapter，使用 DiffUtil 进行数据比较优化
 * 用于展示阅读资源的分类标签列表
 */
public class EnglishReadingClassAdapter extends ListAdapter<ResourceClassEntity, EnglishReadingClassAdapter.EnglishReadingClassViewHolder> {

    /** 分类点击监听器，处理分类选择事件 */
    private final OnClassClickListener listener;
    
    /**
     * 分类点击监听器接口
     * 定义分类被点击时的回调方法
     */
    public interface OnClassClickListener {
        /**
         * 分类点击回调方法
         * 
         * @param position 被点击的分类项位置
         */
        void onClassClick(int position);
    }

    /**
     * 构造英语阅读分类适配器实例
     * 
     * @param listener 分类点击监听器
     */
    public EnglishReadingClassAdapter(OnClassClickListener listener) {
        super(new EnglishReadingClassDiffCallback());
        this.listener = listener;
    }

    /**
     * 绑定 ViewHolder，设置分类数据显示
     * 
     * @param holder ViewHolder 对象
     * @param position 数据位置索引
     */
    @Override
    public void onBindViewHolder(@NonNull EnglishReadingClassViewHolder holder, int position) {
        ResourceClassEntity item = getItem(position);
        holder.bind(item);
    }

    /**
     * 创建 ViewHolder，初始化分类项布局
     * 
     * @param parent 父容器
     * @param viewType 视图类型（未使用）
     * @return 创建的 ViewHolder 实例
     */
    @NonNull
    @Override
    public EnglishReadingClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_english_reading_class, parent, false);
        return new EnglishReadingClassViewHolder(view, listener);
    }

    /**
     * 英语阅读分类 ViewHolder 内部类
     * 负责分类标签项的视图绑定和点击事件处理
     */
    public static class EnglishReadingClassViewHolder extends RecyclerView.ViewHolder {
        /** 分类标题文本视图，显示分类名称 */
        private final TextView titleText;

        /**
         * 构造分类 ViewHolder 实例
         * 
         * @param itemView 分类项视图
         * @param listener 分类点击监听器
         */
        public EnglishReadingClassViewHolder(@NonNull View itemView, OnClassClickListener listener) {
            super(itemView);
            // The item layout must contain a view with id resource_class_text; otherwise titleText
            // is null and bind fails.
            this.titleText = itemView.findViewById(R.id.resource_class_text);

            // 绑定点击事件，通知监听器当前被点击的位置
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns NO_POSITION while the item is being
                    // removed or before it has been laid out. Such taps are dropped instead of
                    // reporting -1.
                    if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Only the position is passed, so the listener has to read the item from
                        // the list it submitted.
                        listener.onClassClick(getBindingAdapterPosition());
                    }
                }
            });
        }

        /**
         * 绑定分类数据到视图
         * 设置分类标题文本并根据选择状态设置选中
         * 
         * @param resourceClass 要绑定的分类数据实体
         */
        public void bind(ResourceClassEntity resourceClass) {
            // Title and selected state are both set on every bind, because a recycled label may
            // have shown another category. The selected state lets state-list colors or
            // backgrounds keyed on selection restyle the label.
            titleText.setText(resourceClass.getTitle());
            // 设置选中状态
            titleText.setSelected(resourceClass.isSelected());
        }
    }

    /**
     * 英语阅读分类 DiffUtil 回调内部类
     * 用于 ListAdapter 进行数据比较优化
     */
    public static class EnglishReadingClassDiffCallback extends DiffUtil.ItemCallback<ResourceClassEntity> {
        /**
         * Keys go through String.valueOf, so two null keys both become "null" and count as the
         * same item.
         */
        @Override
        public boolean areItemsTheSame(@NonNull ResourceClassEntity oldItem, @NonNull ResourceClassEntity newItem) {
            // 判断两个Item是否相同
            return Objects.equals(String.valueOf(oldItem.getKey()), String.valueOf(newItem.getKey()));
        }

        /**
         * isSelected is part of the content check, so flipping it on an item with the same key and
         * title still rebinds that label.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ResourceClassEntity oldItem, @NonNull ResourceClassEntity newItem) {
            // 判断两个Item的内容是否相同
            return  (oldItem.isSelected() == newItem.isSelected()) &&
                    Objects.equals(String.valueOf(oldItem.getKey()), String.valueOf(newItem.getKey())) &&
                    Objects.equals(String.valueOf(oldItem.getTitle()), String.valueOf(newItem.getTitle()));
        }
    }
}
