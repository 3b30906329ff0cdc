/*
 * Shows beginner courses as cards. Each card binds its data and click through the holder, then the
 * adapter loads the cover and a background drawable with Glide at a fixed size derived from the
 * screen width.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ZeroLearnCourseItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public class ZeroLearnAdapter extends ListAdapter<ClassInfoEntity, ZeroLearnHolder> {
    Activity activity;
    ComListener.ClickListener listener;

    public ZeroLearnAdapter(Activity activity, ComListener.ClickListener listener) {
        // ZeroLearnCallback matches courses by id, or by title when either id is null.
        super(new ZeroLearnCallback());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ZeroLearnHolder holder, int position) {
        holder.bind(getItem(position));

        // The target is one third of App.app.width wide, with height scaled 300/210 using integer
        // math; for example, width 1080 gives 360 by 360*300/210 = 514.
        Glide.with(activity).load(getItem(position).getClassImgUrl()).override(App.app.width / 3, App.app.width / 3 * 300 / 210).into(holder.binding.courseImg);
        // The background is decoded at the same size as the cover so the two layers line up.
        Glide.with(activity).load(R.drawable.course_bg_light_green_yuan).override(App.app.width / 3, App.app.width / 3 * 300 / 210).into(holder.binding.courseImgBgYuan);

    }

    @NonNull
    @Override
    public ZeroLearnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is given only the listener; the adapter keeps the activity for Glide.
        return new ZeroLearnHolder(ZeroLearnCourseItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

}
