/*
 * Shows the user's collected courses as a list of cards and opens the matching player screen when
 * one is tapped. The adapter builds each row from a data-binding layout and hands the current item
 * to its holder. The holder pushes the item into the binding and sets a type label, a type icon
 * and a cover image. Its click listener reads whatever item is bound at click time, so a recycled
 * row always opens the course it is currently showing. List updates are compared by the shared
 * course-list rules in the nested diff callback.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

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
import com.sollevo.en.grammar.databinding.AdapterMainCollectionCourseItemBinding;
import com.sollevo.en.grammar.jetpack.common.BindingAdapter;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.adapter.CourseListDiffCallback;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

/**
 * Items are supplied with submitList, and the diff callback decides which rows move, appear or
 * rebind.
 */
public class MainCollectionCourseAdapter extends ListAdapter<ClassInfoEntity,MainCollectionCourseAdapter.MainCollectionCourseHolder> {

    /**
     * The activity is passed to every holder, which uses it both as the Intent context and to
     * start the next screen.
     */
    private final Activity activity;

    public MainCollectionCourseAdapter(Activity activity) {
        super(new MainCollectionCourseDiffCallback());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull MainCollectionCourseHolder holder, int position) {
        // getItem reads from the list most recently submitted, so position must be within its
        // current size.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public MainCollectionCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself, while the parent
        // still supplies layout params.
        return new MainCollectionCourseHolder(activity,AdapterMainCollectionCourseItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    public static class MainCollectionCourseDiffCallback extends DiffUtil.ItemCallback<ClassInfoEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
            // Identity and content checks delegate to the same static helpers as the course list,
            // so both lists agree on when two ClassInfoEntity values are the same course.
            return CourseListDiffCallback.areClassInfoItemsSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
            return CourseListDiffCallback.areClassInfoContentsSame(oldItem, newItem);
        }
    }

    public static class MainCollectionCourseHolder extends RecyclerView.ViewHolder {
        private final AdapterMainCollectionCourseItemBinding binding;
        private final Activity activity;

        public MainCollectionCourseHolder(Activity activity, AdapterMainCollectionCourseItemBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
            // The listener is set once per holder rather than on each bind, and it reads the item
            // from the binding when the click happens.
            binding.setListener(new View.OnClickListener() {
                @OptIn(markerClass = UnstableApi.class)
                @Override
                public void onClick(View view) {
                    ClassInfoEntity data = binding.getData();
                    // The binding has no data if the row is clicked before bind has run, so the
                    // click is ignored.
                    if (data == null) {
                        return;
                    }
                    String classType = data.getClassType();
                    String objectId = data.getObjectId();
                    // Only the exact type "video" goes to the video player; "mp3", "audio", null
                    // or any other value falls through to the voice screen.
                    if ("video".equals(classType)) {
                        Intent intent = new Intent(activity, VideoChapterPlayJsonActivity.class);
                        intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", objectId);
                        activity.startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(activity, VoiceChapterJsonActivity.class);
                    intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", objectId);
                    activity.startActivity(intent);
                }
            });
        }

        private void bindTypeIcon(String classType) {
            // As in the click handler, "video" gets the video icon and every other type, null
            // included, gets the media icon.
            int iconRes = "video".equals(classType) ? R.drawable.ic_main_collection_video : R.drawable.ic_main_collection_media;
            binding.voiceVTypeText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }

        private static String formatCourseType(String classType) {
            // TextUtils.isEmpty also covers null, so a missing type gives an empty label instead
            // of throwing in the switch.
            if (TextUtils.isEmpty(classType)) {
                return "";
            }
            switch (classType) {
                case "video":
                    return "视频";
                case "mp3":
                case "audio":
                    return "音频";
                // An unknown type is shown as its raw string, for example "pdf" stays "pdf".
                default:
                    return classType;
            }
        }

        public void bind(ClassInfoEntity data) {
            binding.setData(data);
            binding.setTypeLabel(formatCourseType(data.getClassType()));
            // Runs the pending binding expressions now, so a recycled row does not briefly show
            // the previous item's text; the icon and image are set on the views after this pass.
            binding.executePendingBindings();
            bindTypeIcon(data.getClassType());
            String imgUrl = data.getClassImgUrl();
            // With no cover URL a local placeholder drawable is shown, which also replaces a
            // previous item's image in a recycled row.
            if (TextUtils.isEmpty(imgUrl)) {
                binding.chapterTopImageview.setImageResource(R.drawable.zwt);
                return;
            }
            BindingAdapter.bindImageFromUrl(binding.chapterTopImageview, imgUrl);
        }
    }

}
