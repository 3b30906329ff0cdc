package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.MainGridItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;

/**
 * 网格项 ViewHolder
 * 负责网格项的视图绑定和点击事件处理
 */
class GridHolder extends RecyclerView.ViewHolder {
    /** 布局绑定对象，用于访问视图 */
    MainGridItemJBinding binding;
    
    /**
     * 构造 ViewHolder 实例
     * 
     * @param activity 关联的 Activity 实例
     * @param binding 布局绑定对象
     * @param listener 点击监听器
     */
    public GridHolder(Activity activity, MainGridItemJBinding binding, ComListener.ClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is set once per holder and is not reset in bind.
        this.binding.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. It is NO_POSITION (-1) while the item is
                // being removed, and that -1 is passed to the listener unchanged.
                listener.onClick(getAdapterPosition());
            }
        });
    }

    /**
     * 绑定数据到视图
     * 
     * @param activity 关联的 Activity 实例
     * @param entity 网格数据实体
     */
    public void bind(Activity activity, MainGridEntity entity){
        binding.setData(entity);
        binding.executePendingBindings();
    }
}
