/*
 * Shows downloadable resources through a data-binding row layout and calls one listener with the
 * tapped entity. ListAdapter diffs submitted lists by objectId and by a set of display fields.
 * Each holder gets the listener at creation and looks up its entity when a tap happens, through
 * the adapter it is bound to. bind sets the binding variable, flushes it at once, then loads the
 * icon from the first "|"-separated part of the image URL.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.ItemResourceDownloadBinding;
import com.sollevo.en.grammar.jetpack.common.BindingAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;

/**
 * 资源列表适配器类
 *
 * 功能说明：
 * 1. 基于ListAdapter实现高效的RecyclerView数据展示
 * 2. 使用DiffUtil进行数据差异对比，优化列表更新性能
 * 3. 支持数据绑定和点击事件处理
 */
public class ResourceListAdapter extends ListAdapter<ResourceEntity, ResourceListAdapter.ResourceViewHolder> {

    /**
     * 资源点击事件监听器接口
     *
     * 功能：定义资源列表项点击的回调方法，用于处理用户点击事件
     */
    public interface OnResourceClickListener {
        /**
         * 资源点击回调
         *
         * @param resource 被点击的资源数据实体
         */
        void onResourceClick(ResourceEntity resource);
    }

    /**
     * 点击监听器实例
     *
     * 功能：存储外部设置的点击监听器，用于事件回调
     */
    private final OnResourceClickListener listener;

    /**
     * 构造函数
     *
     * 功能：初始化适配器实例，设置点击监听器和差异对比回调
     *
     * @param listener 点击事件监听器，用于处理资源项的点击操作
     */
    public ResourceListAdapter(OnResourceClickListener listener) {
        // ResourceDiffCallback decides which rows ListAdapter rebinds when a new list is
        // submitted.
        super(new ResourceDiffCallback());
        this.listener = listener;
    }

    /**
     * 创建ViewHolder实例
     *
     * 功能：当RecyclerView需要新的ViewHolder时被调用
     *
     * @param parent ViewHolder的父容器ViewGroup
     * @param viewType 视图类型，用于区分不同类型的视图（本适配器中不使用）
     * @return 创建的ResourceViewHolder实例
     */
    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 获取数据绑定对象
        ItemResourceDownloadBinding binding = ItemResourceDownloadBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Passing the listener at creation lets each holder set its click handlers once.
        return new ResourceViewHolder(binding, listener);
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
    public void onBindViewHolder(@NonNull ResourceViewHolder holder, int position) {
        // 获取当前位置的数据项
        ResourceEntity resource = getItem(position);
        // getItem reads from the list most recently submitted to ListAdapter.
        holder.bind(resource);
    }

    /**
     * 资源项ViewHolder类
     *
     * 功能：持有资源列表项视图的引用，避免重复的findViewById调用，提高性能
     */
    public static class ResourceViewHolder extends RecyclerView.ViewHolder {
        /**
         * 数据绑定对象
         *
         * 功能：持有布局文件的数据绑定实例，用于访问视图
         */
        private final ItemResourceDownloadBinding binding;

        /**
         * 点击监听器实例的保存引用
         *
         * 功能：保存监听器引用，用于在点击事件中进行回调
         */
        private final OnResourceClickListener listener;

        /**
         * 构造函数
         *
         * 功能：初始化ViewHolder，查找并保存视图引用，设置点击监听器
         *
         * @param binding 数据绑定对象，包含所有视图变量
         * @param listener 点击事件监听器，用于处理用户点击操作
         */
        public ResourceViewHolder(@NonNull ItemResourceDownloadBinding binding, OnResourceClickListener listener) {
            // The binding root becomes itemView, so RecyclerView measures and recycles the whole
            // inflated layout.
            super(binding.getRoot());
            this.binding = binding;
            // Both the row and the download button call the same onResourceClick, so the receiver
            // gets the same entity from either tap. Each handler looks up the item at the position
            // current when the tap happens, and skips NO_POSITION.
            this.listener = listener;

            // 设置根view的点击监听器
            binding.getRoot().setOnClickListener(v -> {
                // 检查监听器是否存在且位置有效
                if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // 调用监听器的回调方法
                    listener.onResourceClick(((ResourceListAdapter)getBindingAdapter())
                            .getItem(getBindingAdapterPosition()));
                }
            });

            // 设置下载按钮的点击监听器
            binding.resourceDownloadBtn.setOnClickListener(v -> {
                // 检查监听器是否存在且位置有效
                if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // 调用监听器的回调方法
                    listener.onResourceClick(((ResourceListAdapter)getBindingAdapter())
                            .getItem(getBindingAdapterPosition()));
                }
            });
        }

        /**
         * 绑定资源数据到视图
         *
         * 功能：将资源数据模型中的信息绑定到视图组件上，包括文本信息和图片
         * 图片URL含有"|"时只取第一段
         *
         * @param resource 资源数据实体
         */
        public void bind(ResourceEntity resource) {
            // 记录作者图标和标题日志
            Log.d("ResourceListAdapter", "bind authorIcon: " + resource.getAuthorIcon()+", title: "+ resource.getTitle());
            // 将数据绑定到布局中的视图变量
            binding.setData(resource);
            // 执行待处理的绑定操作
            binding.executePendingBindings();

            // 加载图标
            String imgUrl = resource.getImgUrl();
            // The split pattern escapes the pipe because a bare "|" is regex alternation. Example:
            // "a.png|b.png" splits into ["a.png", "b.png"] and the icon uses "a.png"; a URL with
            // no pipe is used as is.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("|")) {
                String[] arr = imgUrl.split("\\|");
                // The guard matters for a URL that is only "|": split drops trailing empty strings
                // and returns an empty array, so imgUrl stays "|". A leading pipe, as in "|b.png",
                // yields an empty first segment.
                if (arr.length > 0) {
                    imgUrl = arr[0];
                }
            }
            // The trimmed URL is passed, not resource.getImgUrl(), so only the first segment is
            // loaded.
            BindingAdapter.bindImageFromUrl(binding.resourceIcon, imgUrl);
        }
    }

    /**
     * 资源差异对比回调类
     *
     * 功能：用于DiffUtil比较新旧数据项的差异，优化列表更新动画，提高性能
     */
    public static class ResourceDiffCallback extends DiffUtil.ItemCallback<ResourceEntity> {
        /**
         * Identity is the objectId as a string. Two null ids both become "null" and match.
         */
        @Override
        public boolean areItemsTheSame(@NonNull ResourceEntity oldItem, @NonNull ResourceEntity newItem) {
            // 通过ID比较判断是否为同一个项目
            // 使用objectId字段进行比较，确保项目的唯一性标识
            return String.valueOf(oldItem.getObjectId()).equals(String.valueOf(newItem.getObjectId()));
        }

        /**
         * Any difference in these six fields rebinds the row. Fields not listed here, such as
         * authorIcon, do not cause a rebind on their own.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ResourceEntity oldItem, @NonNull ResourceEntity newItem) {
            // 比较所有有意义的字段来判断内容是否相同
            // 包括：objectId、标题、图片URL、作者、大小、下载量，只有完全相同才不刷新
            return String.valueOf(oldItem.getObjectId()).equals(String.valueOf(newItem.getObjectId())) &&
                    String.valueOf(oldItem.getTitle()).equals(String.valueOf(newItem.getTitle())) &&
                    String.valueOf(oldItem.getImgUrl()).equals(String.valueOf(newItem.getImgUrl())) &&
                    String.valueOf(oldItem.getAuthor()).equals(String.valueOf(newItem.getAuthor())) &&
                    String.valueOf(oldItem.getSize()).equals(String.valueOf(newItem.getSize())) &&
                    oldItem.getDownNum() == (newItem.getDownNum());
        }
    }
}
