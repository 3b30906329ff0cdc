/*
 * Shows course entries as data-bound cards and opens a course screen when one is tapped. The
 * ListAdapter diffs each submitted list of ClassInfoEntity items. onCreateViewHolder inflates a
 * card for a staggered grid, and onBindViewHolder pushes the item at that position into the
 * holder's binding. Each holder's click handler reads the entity its binding currently holds and
 * starts either the video chapter activity or the voice chapter activity, with the entity's
 * objectId as an extra. Every holder uses the context passed in here to start those activities.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sollevo.en.grammar.databinding.AdapterClassInfoBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.adapter.CourseListDiffCallback;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.AllLevelCourseViewModel;
import com.sollevo.en.grammar.utils.Logger;

/**
 * 所有课程信息适配器
 * 继承自ListAdapter，使用DiffUtil优化列表数据更新
 * 用于展示所有级别下的课程信息列表
 */
public class AllCourseInfoAdapter extends ListAdapter<ClassInfoEntity, AllCourseInfoAdapter.AllCourseInfoHolder> {

    /** 上下文对象，用于布局加载和页面跳转 */
    private final Context context;
    
    /** ViewModel对象 */
    private final AllLevelCourseViewModel viewModel;

    /**
     * 构造课程信息适配器实例
     * 
     * @param context 上下文对象
     * @param viewModel ViewModel对象
     */
    public AllCourseInfoAdapter(Context context, AllLevelCourseViewModel viewModel) {
        // The inline diff callback only forwards to CourseListDiffCallback's static checks, so the
        // identity and content rules for courses live there. ListAdapter uses them to work out the
        // smallest set of updates when a new list is submitted.
        super(new DiffUtil.ItemCallback<ClassInfoEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
                // 委托给CourseListDiffCallback判断项是否相同
                return CourseListDiffCallback.areClassInfoItemsSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
                // 委托给CourseListDiffCallback判断内容是否相同
                return CourseListDiffCallback.areClassInfoContentsSame(oldItem, newItem);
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
    public void onBindViewHolder(@NonNull AllCourseInfoHolder holder, int position) {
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
    public AllCourseInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClassInfoBmobItemJBinding binding = AdapterClassInfoBmobItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The inflated root gets StaggeredGridLayoutManager params, full width and wrapping
        // height, before it goes to the holder, so the card carries the params type a staggered
        // grid parent lays out.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new AllCourseInfoHolder(context, binding);
    }

    /**
     * 课程信息ViewHolder内部类
     * 负责课程信息项的视图绑定和点击事件处理
     */
    public class AllCourseInfoHolder extends RecyclerView.ViewHolder{

        /** 布局绑定对象，用于访问视图 */
        private final AdapterClassInfoBmobItemJBinding binding;
        
        /** 上下文对象，用于页面跳转 */
        private final Context context;

        /**
         * 构造课程信息ViewHolder实例
         * 
         * @param context 上下文对象
         * @param binding 布局绑定对象
         */
        public AllCourseInfoHolder(Context context, AdapterClassInfoBmobItemJBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            // The listener is attached once per holder and reads binding.getData() at click time.
            // After recycling it acts on the item bound most recently, and it does nothing while
            // no item has been bound.
            binding.setClick(new View.OnClickListener() {
                @OptIn(markerClass = UnstableApi.class)
                @Override
                public void onClick(View v) {
                    // 绑定点击事件，根据课程类型跳转到不同页面
                    if(binding.getData()!=null){
                        Logger.i("点击课程："+binding.getData().getClassTitle());
                        ClassInfoEntity info = binding.getData();
                        if(info!=null){
                            // Only the exact string "video" opens the video screen. A null or any
                            // other class type, for example "audio", goes to the voice chapter
                            // screen.
                            if("video".equals(info.getClassType())){
                                Intent i = new Intent(context, VideoChapterPlayJsonActivity.class);
                                // Each branch passes the course objectId under its own extra key,
                                // named after its target activity.
                                i.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", info.getObjectId());
                                context.startActivity(i);
                            }else {
                                Intent i = new Intent(context, VoiceChapterJsonActivity.class);
                                i.putExtra("VoiceChapterJsonActivity_classinfo_objectId", info.getObjectId());
                                context.startActivity(i);
                            }
                        }
                    }
                }
            });
        }

        /**
         * 绑定数据到视图
         * 
         * @param data 课程信息实体
         */
        public void bind(ClassInfoEntity data){
            // executePendingBindings applies the new data at once instead of on the next frame, so
            // a recycled card does not briefly show the previous course.
            binding.setData(data);
            binding.executePendingBindings();
        }

        /**
         * 获取课程图片视图
         * 
         * @return 课程图片视图对象
         */
        public ImageView getCourseImg(){
            return binding.courseImg;
        }
    }
}
