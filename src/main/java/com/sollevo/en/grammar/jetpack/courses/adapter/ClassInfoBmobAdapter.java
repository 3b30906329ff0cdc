/*
 * Lists course entries (ClassInfoEntity) in a staggered grid, diffing submitted lists through the
 * class-info checks in CourseListDiffCallback. Each holder is created with the activity and bound
 * with its item plus the view model given by setViewModel.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sollevo.en.grammar.databinding.AdapterClassInfoBmobItemJBinding;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;

public class ClassInfoBmobAdapter extends ListAdapter<ClassInfoEntity, ClassInfoBmobHolder> {
    private final Activity activity;
    /**
     * Set after construction and handed to each holder on bind; it is null until setViewModel is
     * called.
     */
    private ClassifyBmobViewModel viewModel;

    public ClassInfoBmobAdapter(Activity activity) {
        // DiffUtil uses areItemsTheSame to match entries across two lists and areContentsTheSame
        // to decide whether a matched entry must be rebound.
        super(new DiffUtil.ItemCallback<ClassInfoEntity>() {

            @Override
            public boolean areItemsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
                return CourseListDiffCallback.areClassInfoItemsSame(oldItem, newItem);
            }
            @Override
            public boolean areContentsTheSame(@NonNull ClassInfoEntity oldItem, @NonNull ClassInfoEntity newItem) {
                return CourseListDiffCallback.areClassInfoContentsSame(oldItem, newItem);
            }

        });
        this.activity = activity;
    }

    public void setViewModel(ClassifyBmobViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ClassInfoBmobHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClassInfoBmobItemJBinding binding = AdapterClassInfoBmobItemJBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        // The inflated root's params are replaced with staggered-grid params, so each card fills
        // its column width and sizes its height to its content.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                new StaggeredGridLayoutManager.LayoutParams(
                        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);

        return new ClassInfoBmobHolder(activity, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassInfoBmobHolder holder, int position) {
        ClassInfoEntity classInfoEntity = getItem(position);
        // The view model is passed on every bind, so a later setViewModel reaches holders as they
        // are rebound.
        holder.bind(classInfoEntity, viewModel);
    }
}
