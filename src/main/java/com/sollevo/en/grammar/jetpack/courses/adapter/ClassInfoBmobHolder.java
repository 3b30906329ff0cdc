/*
 * Binds one course entry to its card and opens the course on tap. Entries whose class type is
 * "video" start VideoChapterPlayJsonActivity, and any other type starts VoiceChapterJsonActivity;
 * each receives the entry's object id under its own extra key. The click reads the binding's
 * current data, so it acts on whatever bind last set.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterClassInfoBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;
import com.sollevo.en.grammar.utils.Logger;

class ClassInfoBmobHolder extends RecyclerView.ViewHolder {
    private final AdapterClassInfoBmobItemJBinding binding;
    private final Activity activity;
    /**
     * Replaced on every bind by the adapter's view model.
     */
    private ClassifyBmobViewModel viewModel;

    //  构造函数接受 binding 参数
    public ClassInfoBmobHolder(Activity activity, AdapterClassInfoBmobItemJBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.activity = activity;

        binding.setClick(new View.OnClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onClick(View view) {
                // A tap before any data is bound does nothing.
                if (binding.getData()!= null) {
                    Logger.i("点击课程：" + binding.getData().getClassImgUrl());
                    if(binding.getData()!= null){
                        // The match on "video" is exact and case-sensitive; every other value
                        // takes the voice branch.
                        if(binding.getData().getClassType().equals("video")){
                            Intent intent = new Intent(activity, VideoChapterPlayJsonActivity.class);
                            // The extra key differs per target activity, so each activity must
                            // read its own key name.
                            intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", binding.getData().getObjectId());
                            activity.startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(activity, VoiceChapterJsonActivity.class);
                            intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", binding.getData().getObjectId());
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    //  使用 DataBinding 绑定数据
    public void bind(ClassInfoEntity classInfoEntity, ClassifyBmobViewModel viewModel) {
        this.viewModel = viewModel;

        binding.setData(classInfoEntity);
        binding.executePendingBindings();
    }

    /**
     * Exposes the course image view to code outside the holder.
     */
    public ImageView getCourseImg() {
        return binding.courseImg;
    }
}
