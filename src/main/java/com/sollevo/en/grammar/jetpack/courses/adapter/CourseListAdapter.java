/*
 * Shows a list of courses as data-bound rows, each with a cover image, a localized type label and
 * a type icon, and opens a video or audio chapter screen when a row is tapped. Submitted lists are
 * diffed through the static rules in CourseListDiffCallback, so rows are matched by object id or
 * class object id and are rebound only when a displayed field changes. Each holder keeps the
 * hosting activity so its click listener can start the next screen. The listener reads the bound
 * entity at tap time, so one listener per holder serves every course that holder is later bound
 * to.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterCourseListItemBinding;
import com.sollevo.en.grammar.jetpack.common.BindingAdapter;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public class CourseListAdapter extends ListAdapter<ClassInfoEntity,CourseListAdapter.MainCollectionCourseHolder> {
    private final Activity activity;


    public CourseListAdapter(Activity activity) {
        // Identity and content checks go through the same static helpers that category lists use
        // for their nested courses, so both agree on when a course row has changed.
        super(new CourseListAdapter.MainCollectionCourseDiffCallback());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseListAdapter.MainCollectionCourseHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public CourseListAdapter.MainCollectionCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterCourseListItemBinding binding = AdapterCourseListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder gets the same activity reference, which is used only to start the chapter
        // screens on tap.
        return new CourseListAdapter.MainCollectionCourseHolder(activity,binding);
    }


    public static class MainCollectionCourseDiffCallback extends DiffUtil.ItemCallback<ClassInfoEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
            return CourseListDiffCallback.areClassInfoItemsSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
            return CourseListDiffCallback.areClassInfoContentsSame(oldItem, newItem);
        }
    }

    /**
     * 主分类课程列表ViewHolder
     */
    public static class MainCollectionCourseHolder extends RecyclerView.ViewHolder{
        private final Activity activity;

        private final AdapterCourseListItemBinding binding;


        public MainCollectionCourseHolder(Activity activity,AdapterCourseListItemBinding binding) {
            super(binding.getRoot());

            this.activity = activity;
            this.binding = binding;

            // 设置点击事件
            binding.setListener(new View.OnClickListener() {
                @OptIn(markerClass = UnstableApi.class)
                @Override
                public void onClick(View v) {
                    // The listener is installed once per holder, so it must read whatever entity
                    // the holder is bound to now instead of capturing one; a holder with no data
                    // bound ignores the tap.
                    ClassInfoEntity data = binding.getData();
                    if (data == null) return;

                    String classType = data.getClassType();
                    String objectId = data.getObjectId();

                    // Only the exact type "video" opens the video player; every other type,
                    // including null, "audio" and "mp3", opens the voice chapter screen. Each
                    // branch passes the course objectId under a key specific to its target
                    // activity.
                    if ("video".equals(classType)) {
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

        private void bindTypeIcon(String classType) {
            // The icon follows the same rule as the click: "video" gets the video icon and
            // anything else gets the media icon. Both branches set a drawable, so a reused row
            // never keeps the previous icon.
            int iconRes = "video".equals(classType)
                    ? R.drawable.ic_main_collection_video
                    : R.drawable.ic_main_collection_media;
            binding.voiceVTypeText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }

        public void bind(ClassInfoEntity data) {
            // Data and label are set before executePendingBindings, so the layout bindings are
            // applied now rather than on the next frame, before the icon and cover are set
            // directly on the views.
            binding.setData(data);
            binding.setTypeLabel(formatCourseType(data.getClassType()));
            binding.executePendingBindings();
            bindTypeIcon(data.getClassType());
            //封面图片加载
            String classImgUrl = data.getClassImgUrl();
            // An empty or null cover URL shows the placeholder drawable instead of going to the
            // URL loader, so the image view is given an image on every bind.
            if (TextUtils.isEmpty(classImgUrl)) {
                binding.chapterTopImageview.setImageResource(R.drawable.zwt);
            }else{
                BindingAdapter.bindImageFromUrl(binding.chapterTopImageview,classImgUrl);
            }
        }

        private static String formatCourseType(String classType) {
            // Null or empty types give an empty label, and this check also keeps null out of the
            // switch. Example: "mp3" yields "音频", while "pdf" is shown unchanged as "pdf".
            if (TextUtils.isEmpty(classType)) {
                return "";
            }
            switch (classType) {
                case "video":
                    return "视频";
                case "audio":
                case "mp3":
                    return "音频";
                default:
                    return classType;
            }
        }
    }
}
