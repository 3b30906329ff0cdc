/*
 * Shows resource categories as tappable text rows and reports taps by adapter position.
 * ListAdapter holds the current list, and ResourceClassDiffCallback decides which rows change when
 * a new list is submitted. onCreateViewHolder gives each holder the shared listener once, and
 * onBindViewHolder pushes each item's title and selected flag into the holder's TextView. The
 * highlight comes only from the entity's isSelected value, so changing the selection means
 * submitting items whose flags differ from the ones already shown.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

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

/**
 * 资源分类列表适配器类
 *
 * 功能说明：
 * 1. 基于ListAdapter实现高效的RecyclerView数据展示
 * 2. 使用DiffUtil进行数据差异对比，优化列表更新性能
 * 3. 支持分类列表的点击选择功能
 * 4. 适配Android原生TextView控件
 */
public class ResourceClassAdapter extends ListAdapter<ResourceClassEntity, ResourceClassAdapter.ResourceClassViewHolder> {

    /**
     * 分类点击事件监听器接口
     *
     * 功能：定义分类项点击的回调方法，用于处理用户点击事件
     */
    public interface OnClassClickListener {
        /**
         * 分类项点击回调
         *
         * @param position 被点击分类项的位置索引
         */
        void onClassClick(int position);
    }

    /**
     * 分类点击监听器实例
     *
     * 功能：存储外部设置的分类点击监听器，用于事件回调
     */
    private final OnClassClickListener listener;

    /**
     * 构造函数
     *
     * 功能：初始化适配器实例，设置分类点击监听器和差异对比回调
     *
     * @param listener 分类点击事件监听器，用于处理分类选择操作
     */
    public ResourceClassAdapter(OnClassClickListener listener) {
        // ListAdapter runs these comparisons when a list is submitted. If entities are changed in
        // place and the same objects come back, old and new items are the same instance, so
        // areContentsTheSame sees no change and no row is rebound.
        super(new ResourceClassDiffCallback());
        this.listener = listener;
    }

    /**
     * 创建ViewHolder实例
     *
     * 功能：当RecyclerView需要新的ViewHolder时被调用
     *
     * @param parent ViewHolder的父容器ViewGroup
     * @param viewType 视图类型，用于区分不同类型的视图（本适配器中不使用）
     * @return 创建的ResourceClassViewHolder实例
     */
    @NonNull
    @Override
    public ResourceClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用LayoutInflater加载资源分类项布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_class, parent, false);
        // The listener goes into the holder at creation, so the click handler is set once per
        // holder rather than on every bind.
        return new ResourceClassViewHolder(view, listener);
    }

    /**
     * 绑定数据到ViewHolder
     *
     * 功能：将数据模型中的数据绑定到ViewHolder的视图上
     *
     * @param holder ViewHolder实例，包含要更新的视图
     * @param position 数据在适配器中的位置索引
     */
    @Override
    public void onBindViewHolder(@NonNull ResourceClassViewHolder holder, int position) {
        // 获取当前位置的数据项并绑定到ViewHolder
        ResourceClassEntity resourceClass = getItem(position);
        // bind sets both the text and the selected state each time, so a recycled row never keeps
        // the highlight of the item it showed before.
        holder.bind(resourceClass);
    }

    /**
     * 分类项ViewHolder类
     *
     * 功能：持有分类列表项视图的引用，避免重复的findViewById调用，提高性能
     */
    public static class ResourceClassViewHolder extends RecyclerView.ViewHolder {
        /**
         * 分类标题文本视图
         *
         * 功能：显示分类的标题文本信息
         */
        private final TextView titleText;

        /**
         * 构造函数
         *
         * 功能：初始化ViewHolder，查找并保存视图引用，设置点击监听器
         *
         * @param itemView 列表项的根视图
         * @param listener 分类点击事件监听器，用于处理用户点击操作
         */
        public ResourceClassViewHolder(@NonNull View itemView, OnClassClickListener listener) {
            super(itemView);
            // 查找并保存分类标题文本视图引用
            titleText = itemView.findViewById(R.id.resource_class_text);

            // 设置分类项的点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                // The position is read when the click happens, not captured at bind time, so the
                // callback gets the row's current position even after inserts or moves.
                // NO_POSITION, as while a row is being removed, skips the callback.
                @Override
                public void onClick(View view) {
                    // 检查监听器是否存在且位置有效
                    if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // 调用监听器的回调方法，传递当前位置
                        listener.onClassClick(getBindingAdapterPosition());
                    }
                }
            });
        }

        /**
         * 绑定分类数据到视图
         *
         * 功能：将分类数据模型中的信息绑定到视图组件上
         *
         * @param resourceClass 分类数据模型
         */
        public void bind(ResourceClassEntity resourceClass) {
            // 设置分类标题文本
            titleText.setText(resourceClass.getTitle());
            // 设置选中状态
            titleText.setSelected(resourceClass.isSelected());
        }
    }

    /**
     * 分类差异对比回调类
     *
     * 功能：用于DiffUtil比较新旧数据项的差异，优化列表更新动画，提高性能
     */
    public static class ResourceClassDiffCallback extends DiffUtil.ItemCallback<ResourceClassEntity> {
        /**
         * String.valueOf turns a null key into "null", so two items with null keys count as the
         * same item instead of throwing.
         */
        @Override
        public boolean areItemsTheSame(@NonNull ResourceClassEntity oldItem, @NonNull ResourceClassEntity newItem) {
            // 通过key比较判断是否为同一个项目
            return String.valueOf(oldItem.getKey()).equals(String.valueOf(newItem.getKey()));
        }

        /**
         * Selection counts as content, so toggling isSelected on one entity rebinds only that row.
         * Title and key go through String.valueOf for the same null tolerance as areItemsTheSame.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ResourceClassEntity oldItem, @NonNull ResourceClassEntity newItem) {
            // 比较所有有意义的字段来判断内容是否相同
            // 包括：是否选中、分类key、显示标题，只有完全相同才不刷新
            return oldItem.isSelected() == newItem.isSelected() &&
                    String.valueOf(oldItem.getKey()).equals(String.valueOf(newItem.getKey())) &&
                    String.valueOf(oldItem.getTitle()).equals(String.valueOf(newItem.getTitle()));
        }
    }
}
