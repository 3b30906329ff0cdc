/*
 * Grid row holder that binds one course to the generated binding. On tap it opens the video player
 * for "video" courses or the voice chapter screen for any other type, passing the course objectId.
 * The click listener is installed once in the constructor and reads whatever data is bound at tap
 * time, so bind must run before a tap.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterGridCourseItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

class GridListHolder extends RecyclerView.ViewHolder{
    AdapterGridCourseItemJBinding binding;
    public GridListHolder(Activity activity,AdapterGridCourseItemJBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        //设置点击事件
        binding.setListener(new View.OnClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onClick(View v) {
                // Type and id come from the binding's current data rather than a captured item,
                // because the holder is reused for different courses.
                String classType = binding.getData().getClassType();
                String objectId = binding.getData().getObjectId();
                // This is an exact, case-sensitive match on "video"; anything else goes to the
                // voice screen.
                if (classType.equals("video")) {
                    Intent intent = new Intent(activity, VideoChapterPlayJsonActivity.class);
                    intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", objectId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, VoiceChapterJsonActivity.class);
                    intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", objectId);
                    activity.startActivity(intent);
                }
            }
        });

    }

    public void bind(ClassInfoEntity data) {
        binding.setData(data);
        // Forces the bindings to apply immediately, so the row shows this course before
        // RecyclerView lays it out.
        binding.executePendingBindings();
    }
}
