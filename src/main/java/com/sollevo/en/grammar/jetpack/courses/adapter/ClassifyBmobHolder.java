/*
 * Holds one category section whose body is a nested three-column staggered grid of courses. The
 * grid is configured once, in the constructor. bind creates a ClassInfoBmobAdapter on first use,
 * keeps it for later binds, and submits the section's course list to it before binding the section
 * itself.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sollevo.en.grammar.databinding.AdapterClassifyBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;
import com.sollevo.en.grammar.view.StaggeredGridSpacingItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

class ClassifyBmobHolder extends RecyclerView.ViewHolder {
    private final AdapterClassifyBmobItemJBinding binding;

    /**
     * Created lazily in bind, where the activity and first list arrive, and reused when the holder
     * is recycled to another section.
     */
    private ClassInfoBmobAdapter classInfoAdapter;

    public ClassifyBmobHolder(Activity activity,AdapterClassifyBmobItemJBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        initCourseGridRecyclerView(binding.classifyContentRecyclerview);
    }

    private void initCourseGridRecyclerView(RecyclerView courseRecyclerview) {
        int columns = 3;

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, RecyclerView.VERTICAL);
        courseRecyclerview.setLayoutManager(manager);
        //item双排、三排均匀间隔
        int spaceHeight = DensityUtils.dp2px(courseRecyclerview.getContext(), 8);

        courseRecyclerview.addItemDecoration(new StaggeredGridSpacingItemDecoration(spaceHeight));

        // With clipping off, items can draw into the padding area.
        courseRecyclerview.setClipToPadding(false);

        // 关闭嵌套滚动
        courseRecyclerview.setNestedScrollingEnabled(false);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        courseRecyclerview.setHasFixedSize(false);
    }

    public void bind(Activity activity, ClassifyMallEntity valueBeanList, ClassifyBmobViewModel viewModel) {

        if (classInfoAdapter == null) {
            classInfoAdapter = new ClassInfoBmobAdapter(activity);
            binding.classifyContentRecyclerview.setAdapter(classInfoAdapter);
        }

        classInfoAdapter.setViewModel(viewModel);
        // submitList diffs the new section's courses against the list the adapter showed last, so
        // rebinding to another section updates rows in place.
        classInfoAdapter.submitList(valueBeanList.getClassInfoEntity());

        binding.setData(valueBeanList);
        // A new, empty click listener is set on every bind.
        binding.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.executePendingBindings();
    }
}
