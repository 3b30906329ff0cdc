/*
 * A RecyclerView holder for one course row, backed by a data-binding layout. It attaches its click
 * handler once, when the holder is created. Each bind pushes a new course entity into that same
 * layout.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.ZeroLearnCourseItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

class ZeroLearnHolder extends RecyclerView.ViewHolder {
    ZeroLearnCourseItemJBinding binding;

    public ZeroLearnHolder(final ZeroLearnCourseItemJBinding binding, final ComListener.ClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // 为了优化, 我们选择在ViewHolder初始化的时候设置ClickHandler
        // 这样便不用每次bind的时候再创建了
        binding.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows the holder as it is recycled.
                // It may be NO_POSITION (-1) while the adapter is updating.
                listener.onClick(getAdapterPosition());
            }
        });
    }

    public void bind(ClassInfoEntity data) {
        binding.setData(data);
        // This forces the bound values to apply now instead of on the next frame, so a recycled
        // row does not briefly show the old item.
        binding.executePendingBindings();
    }
}
