/*
 * Shows grammar outline rows that expand into a nested list of knowledge entries fetched on
 * demand. Clicking a row flips the show flag on the entity held in the current list. When the row
 * opens with no entries, it is marked loading and GraOutlineViewModel is asked for that outline's
 * knowledge list, and onKnowledgeLoadResult later writes the list back into the matching entity.
 * Because entities are changed in place rather than through a newly submitted list, each change is
 * followed by notifyItemChanged so that bind runs again. ClassifyDiffCallback decides identity and
 * contents for fresh submissions.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterGrammarOutlineItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeLoadResult;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel;
import com.sollevo.en.grammar.view.ListDividerItemDecoration;

import java.util.List;
import java.util.Objects;

public class GraOutlineAdapter extends ListAdapter<GraOutlineEntity, GraOutlineAdapter.GraOutlineHolder> {

    private final Activity activity;
    /**
     * Source of the lazy knowledge fetch; its callback is this adapter's onKnowledgeLoadResult.
     */
    private final GraOutlineViewModel viewModel;

    public GraOutlineAdapter(Activity activity, GraOutlineViewModel viewModel) {
        super(new ClassifyDiffCallback<>());
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull GraOutlineHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public GraOutlineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterGrammarOutlineItemJBinding binding = AdapterGrammarOutlineItemJBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new GraOutlineHolder(binding);
    }

    /**
     * Inner rather than static, so bind and the click lambda can reach the adapter's activity and
     * click handling.
     */
    public class GraOutlineHolder extends RecyclerView.ViewHolder {
        private final AdapterGrammarOutlineItemJBinding binding;

        public GraOutlineHolder(AdapterGrammarOutlineItemJBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GraOutlineEntity classify) {
            binding.setData(classify);
            // The position is read on click rather than captured at bind, so a row that moved
            // still maps to the right entity; NO_POSITION during a pending layout change drops the
            // click.
            binding.setClick(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    performOutlineItemClick(position);
                }
            });
            binding.executePendingBindings();

            // The loading text shows only while the row is open, a fetch is pending and no entries
            // are present: show true, loading true and an empty list make it visible, and once a
            // list arrives it hides.
            boolean showKnowledgeLoading = classify.isShow()
                    && classify.isKnowledgeLoading()
                    && (classify.getGraKnowledgeEntityList() == null
                    || classify.getGraKnowledgeEntityList().isEmpty());
            binding.knowledgeLoadingText.setVisibility(showKnowledgeLoading ? View.VISIBLE : View.GONE);

            // A new inner adapter is built on every bind, so the nested list starts fresh and its
            // prefix always matches the current outline title.
            GraKnowledgeAdapter gkAdapter = new GraKnowledgeAdapter(GraOutlineAdapter.this.activity, classify.getGraOutlineTitle() + " - ");
            binding.grammarKnowledgesRecyclerview.setAdapter(gkAdapter);

            // A null list leaves the inner adapter empty.
            gkAdapter.submitList(classify.getGraKnowledgeEntityList());

            // Holders are bound again and again, so the divider is added only once per nested
            // RecyclerView; without this check, dividers would pile up with each bind.
            if (binding.grammarKnowledgesRecyclerview.getItemDecorationCount() == 0) {
                int dividerPadding = activity.getResources().getDimensionPixelSize(R.dimen.ds_list_text_inset);
                binding.grammarKnowledgesRecyclerview.addItemDecoration(new ListDividerItemDecoration(activity, dividerPadding, 0));
            }
        }
    }

    /**
     * Checks the position against the current list again, because the list may have changed
     * between the click and this call.
     */
    private void performOutlineItemClick(int position) {
        List<GraOutlineEntity> list = getCurrentList();
        if (position < 0 || position >= list.size()) return;

        GraOutlineEntity clicked = list.get(position);
        // The entity is changed in place, so DiffUtil never sees this change; that is why the
        // method ends with notifyItemChanged.
        clicked.setShow(!clicked.isShow());

        // Trace: clicking a closed row with no entries sets show true and loading true, sends the
        // request and rebinds the row with the loading text; a second click sets show false and
        // clears loading. A row that already has entries only toggles.
        if ((clicked.getGraKnowledgeEntityList() == null || clicked.getGraKnowledgeEntityList().isEmpty())
                && clicked.isShow()) {
            // The loading flag stops a second request while one is pending for an open row.
            if (!clicked.isKnowledgeLoading()) {
                clicked.setKnowledgeLoading(true);
                // Passes the outline's object id, the second name from ComRepository's csv name
                // list, and this adapter's result callback.
                viewModel.getGraKnowledgeListData(activity, clicked.getGraKnowledgeObjectId(),
                        ComRepository.getInstance().getCsvlistStrName()[1],
                        this::onKnowledgeLoadResult);
            }
        } else if (!clicked.isShow()) {
            clicked.setKnowledgeLoading(false);
        }

        notifyItemChanged(position);
    }

    /**
     * Finds the rows by outline object id rather than by position, so the result lands on the
     * right row even if the list moved during loading; every matching row is updated.
     */
    private void onKnowledgeLoadResult(GraKnowledgeLoadResult result) {
        if (result == null || TextUtils.isEmpty(result.getOutlineObjectId())) return;
        String outlineId = result.getOutlineObjectId();
        List<GraOutlineEntity> list = getCurrentList();

        for (int i = 0; i < list.size(); i++) {
            GraOutlineEntity o = list.get(i);
            if (o != null && outlineId.equals(o.getGraKnowledgeObjectId())) {
                // Loading is cleared on failure too, so the loading text goes away either way.
                o.setKnowledgeLoading(false);
                // A failed load keeps the existing knowledge list
                if (!result.isFailed() && result.getKnowledgeList() != null) {
                    o.setGraKnowledgeEntityList(result.getKnowledgeList());
                }
                // The row is rebound even if it was collapsed in the meantime; the stored list
                // then shows on the next expand without a new request.
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Raw ItemCallback, so both methods take Object and check the types with instanceof.
     */
    public static class ClassifyDiffCallback<T> extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof GraOutlineEntity && newItem instanceof GraOutlineEntity) {
                GraOutlineEntity o = (GraOutlineEntity) oldItem;
                GraOutlineEntity n = (GraOutlineEntity) newItem;
                // Same rule as for knowledge entries: compare ids when both exist, otherwise order
                // and outline title.
                if (o.getGraKnowledgeObjectId() != null && n.getGraKnowledgeObjectId() != null) {
                    return o.getGraKnowledgeObjectId().equals(n.getGraKnowledgeObjectId());
                }
                return o.getOrder() == n.getOrder() && Objects.equals(o.getGraOutlineTitle(), n.getGraOutlineTitle());
            }
            return oldItem == newItem;
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof GraOutlineEntity && newItem instanceof GraOutlineEntity) {
                GraOutlineEntity o = (GraOutlineEntity) oldItem;
                GraOutlineEntity n = (GraOutlineEntity) newItem;
                // Only the list sizes are compared, so swapping a 3-entry list for another 3-entry
                // list counts as unchanged on a fresh submission.
                return o.isShow() == n.isShow()
                        && o.isKnowledgeLoading() == n.isKnowledgeLoading()
                        && Objects.equals(o.getGraKnowledgePoint(), n.getGraKnowledgePoint())
                        && knowledgeListSize(o) == knowledgeListSize(n);
            }
            return oldItem == newItem;
        }

        /**
         * A null list counts as size 0, so a null list and an empty list compare equal.
         */
        private static int knowledgeListSize(GraOutlineEntity e) {
            return e.getGraKnowledgeEntityList() == null ? 0 : e.getGraKnowledgeEntityList().size();
        }
    }
}
