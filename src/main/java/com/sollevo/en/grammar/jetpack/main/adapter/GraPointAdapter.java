package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.GrammarPointListItemBinding;
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;

/**
 * 语法要点适配器
 * 继承自 ListAdapter，使用 DiffUtil 优化列表数据更新
 * 用于在 RecyclerView 中显示语法要点列表
 */
public class GraPointAdapter extends ListAdapter<GrammarPointEntity, GraPointAdapter.ViewHolder> {

    /** 关联的 Activity 实例 */
    Activity activity;

    /**
     * 构造语法要点适配器实例
     * 
     * @param activity 关联的 Activity 实例
     */
    public GraPointAdapter(Activity activity) {
        // The diamond infers GrammarPointEntity, so the callback's GrammarPointEntity branches
        // apply to every item in this adapter.
        super(new GraPointDiffCallback<>());
        this.activity = activity;
    }

    /**
     * 绑定 ViewHolder，设置数据
     * 
     * @param holder ViewHolder 对象
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrammarPointEntity item = getItem(position);
        holder.bind(item);
    }

    /**
     * 创建 ViewHolder，初始化视图绑定
     * 
     * @param parent 父容器
     * @param viewType 视图类型
     * @return 创建的 ViewHolder 实例
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        GrammarPointListItemBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.grammar_point_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 语法要点 ViewHolder 内部类
     * 负责语法要点项的视图绑定和数据显示
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** 布局绑定对象，用于访问视图 */
        GrammarPointListItemBinding binding;

        /**
         * 构造 ViewHolder 实例
         * 
         * @param itemView 布局绑定对象
         */
        public ViewHolder(GrammarPointListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * 绑定数据到视图
         * 
         * @param data 语法要点实体数据
         */
        public void bind(GrammarPointEntity data) {
            // Applies the bindings now so the row is measured with this item's content in the same
            // frame.
            binding.setData(data);
            binding.executePendingBindings();
        }
    }
}
