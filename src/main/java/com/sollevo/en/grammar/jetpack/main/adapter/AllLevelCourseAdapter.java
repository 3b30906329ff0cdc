/*
 * Shows course categories as rows, each holding a nested three-column staggered grid of that
 * category's courses. The outer ListAdapter diffs ClassifyMallEntity lists through
 * CourseListDiffCallback and binds each row by data binding. Each row holder sets up its grid's
 * layout once and creates an AllCourseInfoAdapter lazily on its first bind. It keeps that adapter
 * while the holder is recycled and submits the category's course list on every bind. The ViewModel
 * given to this adapter is passed on to each nested adapter through getViewModel.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sollevo.en.grammar.databinding.AdapterClassifyBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.adapter.CourseListDiffCallback;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.AllLevelCourseViewModel;
import com.sollevo.en.grammar.view.StaggeredGridSpacingItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

/**
 * 所有级别课程适配器
 * 继承自ListAdapter，使用DiffUtil优化列表数据更新
 * 用于展示所有级别下的课程分类信息列表
 */
public class AllLevelCourseAdapter extends ListAdapter<ClassifyMallEntity, AllLevelCourseAdapter.AllLevelCourseHolder> {

    /** 上下文对象，用于布局加载和页面跳转 */
    private final Context context;
    
    /** ViewModel对象，传递给课程信息适配器 */
    private final AllLevelCourseViewModel viewModel;

    /**
     * 构造所有级别课程适配器实例
     * 
     * @param context 上下文对象
     * @param viewModel ViewModel对象
     */
    public AllLevelCourseAdapter(Context context, AllLevelCourseViewModel viewModel) {
        super(new DiffUtil.ItemCallback<ClassifyMallEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull ClassifyMallEntity oldItem, @NonNull ClassifyMallEntity newItem) {
                // 委托给CourseListDiffCallback判断项是否相同
                return CourseListDiffCallback.areClassifyItemsSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ClassifyMallEntity oldItem, @NonNull ClassifyMallEntity newItem) {
                // 委托给CourseListDiffCallback判断内容是否相同
                return CourseListDiffCallback.areClassifyContentsSame(oldItem, newItem);
            }
        });
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * 绑定ViewHolder，设置数据
     * 
     * @param holder ViewHolder对象
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(@NonNull AllLevelCourseHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * 创建ViewHolder，初始化视图绑定
     * 
     * @param parent 父容器
     * @param viewType 视图类型
     * @return 创建的ViewHolder实例
     */
    @NonNull
    @Override
    public AllLevelCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllLevelCourseHolder(context, AdapterClassifyBmobItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * 获取ViewModel实例
     * 
     * @param adapter 适配器实例
     * @return ViewModel对象
     */
    public static AllLevelCourseViewModel getViewModel(AllLevelCourseAdapter adapter){
        // Returns the ViewModel stored in the given adapter. Row holders use it so every nested
        // course adapter gets the one passed to this adapter.
        return adapter.viewModel;
    }

    /**
     * 所有级别课程ViewHolder内部类
     * 负责课程分类项的视图绑定
     */
    public class AllLevelCourseHolder extends RecyclerView.ViewHolder{

        /** 布局绑定对象，用于访问视图 */
        private final AdapterClassifyBmobItemJBinding binding;
        
        /** 课程信息适配器，用于展示分类下的课程列表 */
        private AllCourseInfoAdapter classInfoAdapter;
        
        /** 上下文对象 */
        private final Context context;

        /**
         * 构造所有级别课程ViewHolder实例
         * 
         * @param context 上下文对象
         * @param binding 布局绑定对象
         */
        public AllLevelCourseHolder(Context context, AdapterClassifyBmobItemJBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            // Grid setup runs once per holder, in the constructor. Doing it in bind would add
            // another spacing decoration on every rebind, and the gaps would keep growing.
            initCourseGridRecyclerView(binding.classifyContentRecyclerview);
        }

        /**
         * 初始化课程网格RecyclerView
         * 
         * @param gridRecyclerView 网格RecyclerView对象
         */
        private void initCourseGridRecyclerView(RecyclerView gridRecyclerView){
            // 瀑布流布局管理器
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
            // Three spans stacked vertically, so courses fill rows of three columns and items may
            // differ in height.
            gridRecyclerView.setLayoutManager(layoutManager);
            // The 8dp spacing is converted to pixels for the screen density, for example 16 px at
            // a density of 2.0.
            gridRecyclerView.addItemDecoration(new StaggeredGridSpacingItemDecoration(DensityUtils.dp2px(gridRecyclerView.getContext(), 8f)));
            gridRecyclerView.setClipToPadding(false);
            gridRecyclerView.setNestedScrollingEnabled(false);
            // The size is not fixed, because the grid's height depends on how many courses each
            // bound category has.
            gridRecyclerView.setHasFixedSize(false);
        }

        /**
         * 绑定数据到视图
         * 
         * @param data 课程分类实体
         */
        public void bind(ClassifyMallEntity data){
            // 初始化并设置适配器
            if(classInfoAdapter==null){
                // The adapter is created only on first bind and reused after that. Binding a
                // recycled row to another category then diffs the new course list against the one
                // shown before.
                classInfoAdapter = new AllCourseInfoAdapter(context, AllLevelCourseAdapter.getViewModel(AllLevelCourseAdapter.this));
                binding.classifyContentRecyclerview.setAdapter(classInfoAdapter);
            }
            // ListAdapter computes the diff off the main thread and then updates the grid; a null
            // course list empties it.
            classInfoAdapter.submitList(data.getClassInfoEntity());
            binding.setData(data);
            binding.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Flushes the row bindings now so the category fields are correct before the row is
            // measured.
            binding.executePendingBindings();
        }
    }
}
