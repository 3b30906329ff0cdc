/*
 * Shows the outer list of category sections (ClassifyMallEntity), diffed with the classify checks
 * in CourseListDiffCallback. Each holder gets the adapter's activity at creation, and again on
 * bind together with the view model. The holder forwards both to its own nested course grid.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterClassifyBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;

public class ClassifyBmobAdapter extends ListAdapter<ClassifyMallEntity, ClassifyBmobHolder> {

    /**
     * Passed to every holder, whose nested adapter uses it to start course activities.
     */
    Activity activity;

    /**
     * Null until setViewModel is called; the current value is handed down on each bind.
     */
    private ClassifyBmobViewModel viewModel;

    public ClassifyBmobAdapter(Activity activity) {
        super(new DiffUtil.ItemCallback<ClassifyMallEntity>() {

            @Override
            public boolean areItemsTheSame(@NonNull ClassifyMallEntity oldItem, @NonNull ClassifyMallEntity newItem) {
                return CourseListDiffCallback.areClassifyItemsSame(oldItem, newItem);
            }
            @Override
            public boolean areContentsTheSame(@NonNull ClassifyMallEntity oldItem, @NonNull ClassifyMallEntity newItem) {
                return CourseListDiffCallback.areClassifyContentsSame(oldItem, newItem);
            }

        });
        this.activity = activity;
    }

    public void setViewModel(ClassifyBmobViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ClassifyBmobHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        AdapterClassifyBmobItemJBinding binding = AdapterClassifyBmobItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassifyBmobHolder(activity, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyBmobHolder holder, int position) {
        ClassifyMallEntity classifyMallEntity = getItem(position);
        holder.bind(activity,classifyMallEntity, viewModel);
    }
}
