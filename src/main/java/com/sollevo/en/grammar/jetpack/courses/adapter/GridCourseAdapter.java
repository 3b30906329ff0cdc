/*
 * Adapts a list of courses to grid rows built by GridListHolder, diffs submitted lists with
 * GridItemCallBack and hides the divider under the final row.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterGridCourseItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public class GridCourseAdapter extends ListAdapter<ClassInfoEntity, GridListHolder> {

    Activity activity;

    public GridCourseAdapter(Activity activity) {
        super(new GridItemCallBack<>());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull GridListHolder holder, int position) {
        holder.bind(getItem(position));
        // Both branches are needed because holders are reused: a holder that once showed the last
        // item may later be bound in the middle and must get its divider back. Example: with 4
        // items, only position 3 hides its line.
        if (position == getCurrentList().size() - 1) {//消失最后一个分割线
            holder.binding.adapterCourseListItemLine.setVisibility(View.GONE);
        } else {
            holder.binding.adapterCourseListItemLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public GridListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterGridCourseItemJBinding binding = AdapterGridCourseItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GridListHolder(activity, binding);
    }
}
