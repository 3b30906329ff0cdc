/*
 * Lists reading resources as data-bound items and hands the tapped resource to
 * OnResourceClickListener. bind sets the entity on the binding and then overrides two views by
 * hand: it loads the first image address and shows the first category. A click looks up the entity
 * at the holder's current position in the bound adapter, so it reports the item shown now rather
 * than one captured at bind time. The diff callback matches items by objectId and compares a fixed
 * set of fields as contents.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.ItemEnglishReadingResourceBinding;
import com.sollevo.en.grammar.jetpack.common.BindingAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;

import java.util.Objects;

/**
 * 英语阅读资源列表适配器
 * 适配 ListAdapter，使用 DiffUtil 进行数据比较优化
 * 用于在RecyclerView中显示英语阅读资源列表，支持点击事件处理
 */
public class EnglishReadingListAdapter extends ListAdapter<ResourceEntity, EnglishReadingListAdapter.EnglishReadingResourceViewHolder> {

    /** 资源点击监听器，处理资源项点击事件 */
    private final OnResourceClickListener listener;
    
    /**
     * 构造函数，初始化适配器
     * 
     * @param listener 资源点击监听器
     */
    public EnglishReadingListAdapter(OnResourceClickListener listener) {
        super(new EnglishReadingResourceDiffCallback());
        this.listener = listener;
    }

    /**
     * 资源点击监听器接口
     * 定义资源项被点击时的回调方法
     */
    public interface OnResourceClickListener {
        /**
         * 资源点击回调方法
         * 
         * @param resource 被点击的资源实体
         */
        void onResourceClick(ResourceEntity resource);
    }

    /**
     * 绑定 ViewHolder，设置数据显示
     * 
     * @param holder ViewHolder 对象
     * @param position 数据位置索引
     */
    @Override
    public void onBindViewHolder(@NonNull EnglishReadingResourceViewHolder holder, int position) {
        ResourceEntity item = getItem(position);
        holder.bind(item);
    }

    /**
     * 创建 ViewHolder，初始化视图绑定
     * 
     * @param parent 父容器
     * @param viewType 视图类型（未使用）
     * @return 创建的 ViewHolder 实例
     */
    @NonNull
    @Override
    public EnglishReadingResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEnglishReadingResourceBinding binding = ItemEnglishReadingResourceBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EnglishReadingResourceViewHolder(binding, listener);
    }

    /**
     * 英语阅读资源 ViewHolder 内部类
     * 负责资源项的视图绑定和点击事件处理
     */
    public static class EnglishReadingResourceViewHolder extends RecyclerView.ViewHolder {
        /** 视图绑定对象，用于访问视图 */
        private final ItemEnglishReadingResourceBinding binding;
        
        /** 资源点击监听器 */
        private final OnResourceClickListener listener;

        /**
         * 构造 ViewHolder 实例
         * 
         * @param binding 视图绑定对象
         * @param listener 资源点击监听器
         */
        public EnglishReadingResourceViewHolder(@NonNull ItemEnglishReadingResourceBinding binding,
                                               OnResourceClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            // 绑定点击事件，通过监听器回调传递点击的资源实体
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is ignored when there is no listener or while the holder has no
                    // adapter position, for example during removal.
                    if (getListener(EnglishReadingResourceViewHolder.this) != null
                            && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The bound adapter is cast to EnglishReadingListAdapter to read the item,
                        // so this holder must only be attached through that adapter type.
                        ResourceEntity resource = ((EnglishReadingListAdapter) getBindingAdapter()).getItem(getBindingAdapterPosition());
                        getListener(EnglishReadingResourceViewHolder.this).onResourceClick(resource);
                    }
                }
            });
        }

        /**
         * 绑定数据到视图
         * 设置资源实体到绑定对象，加载封面图片，处理资源分类显示
         * 
         * @param resource 要绑定的资源实体数据
         */
        public void bind(ResourceEntity resource) {
            // 调试日志：记录绑定的资源信息
            Log.d("EnglishReadingListAdapter", "bind authorIcon: " + resource.getAuthorIcon() + ", title: " + resource.getTitle());
            // Bindings are flushed first, so the image and category set by hand below come after
            // them and are not replaced by a pending binding pass.
            binding.setData(resource);
            binding.executePendingBindings();

            // 加载封面图片，imgUrl包含以|分隔的多个地址时取第一个
            String imgUrl = resource.getImgUrl();
            // Only values containing '|' are split; any other value, including empty or null, goes
            // to bindImageFromUrl unchanged. For "a.jpg|b.jpg" the split gives ["a.jpg", "b.jpg"],
            // and "a.jpg" is used.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("|")) {
                String[] parts = imgUrl.split("\\|");
                // The length check matters because split drops trailing empty strings. "|" splits
                // into an empty array, so imgUrl stays "|", while "|b.jpg" gives ["", "b.jpg"] and
                // imgUrl becomes empty.
                if (parts.length > 0) {
                    imgUrl = parts[0];  // 取第一个地址
                }
            }
            BindingAdapter.bindImageFromUrl(binding.resourceIcon, imgUrl);

            // 处理ebookClassify字段，显示第一项作为资源分类
            String ebookClassify = resource.getEbookClassify();
            // The category text is set here only when the value contains '|'; otherwise the view
            // keeps what the binding set. For "Novel | Classic" the first part is trimmed to
            // "Novel".
            if (!TextUtils.isEmpty(ebookClassify) && ebookClassify.contains("|")) {
                String[] classifyParts = ebookClassify.split("\\|");
                if (classifyParts.length > 0) {
                    String firstClassify = classifyParts[0].trim();
                    binding.resourceClassifyText.setText(firstClassify);  // 显示资源分类
                }
            }
        }

        /**
         * 获取资源点击监听器
         * 
         * @param viewHolder ViewHolder 实例
         * @return 资源点击监听器
         */
        public static OnResourceClickListener getListener(EnglishReadingResourceViewHolder viewHolder){
            // Static accessor the click handler uses to read the holder's listener.
            return viewHolder.listener;
        }
    }

    /**
     * 英语阅读资源 DiffUtil 回调内部类
     * 用于 ListAdapter 进行数据比较优化
     */
    public static class EnglishReadingResourceDiffCallback extends DiffUtil.ItemCallback<ResourceEntity> {
        /**
         * Items whose objectId strings are equal are the same item; two null ids both become
         * "null" and match.
         */
        @Override
        public boolean areItemsTheSame(@NonNull ResourceEntity oldItem, @NonNull ResourceEntity newItem) {
            // 判断两个Item是否相同
            return  Objects.equals(String.valueOf(oldItem.getObjectId()), String.valueOf(newItem.getObjectId()));
        }

        /**
         * Contents compare objectId, title, imgUrl, author, size and downNum, with each object
         * field passed through String.valueOf so nulls compare as "null". A change only in other
         * fields, such as ebookClassify or authorIcon, does not rebind the item.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ResourceEntity oldItem, @NonNull ResourceEntity newItem) {
            // 判断两个Item的内容是否相同
            return  (Objects.equals(String.valueOf(oldItem.getObjectId()), String.valueOf(newItem.getObjectId()))) &&
                    Objects.equals(String.valueOf(oldItem.getTitle()), String.valueOf(newItem.getTitle())) &&
                    Objects.equals(String.valueOf(oldItem.getImgUrl()), String.valueOf(newItem.getImgUrl())) &&
                    Objects.equals(String.valueOf(oldItem.getAuthor()), String.valueOf(newItem.getAuthor())) &&
                    Objects.equals(String.valueOf(oldItem.getSize()), String.valueOf(newItem.getSize())) &&
                    oldItem.getDownNum() == newItem.getDownNum();
        }
    }
}
