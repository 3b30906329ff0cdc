/*
 * Shows reading resources as horizontal category tabs above a vertical list with pull-to-refresh
 * and load-more, with the data held in EnglishReadingViewModel. initView wires the two lists, the
 * refresh header and footer, the upload banner and the LiveData observers, and loadData starts the
 * initial load at most once per fragment instance. Picking a category sets a one-shot flag, so the
 * following list update scrolls to the top after the adapter commits it. Saved collection rows
 * from ResourceCollectRepository are pushed into the view model on each change, and the view
 * model's favorite-tab flag shows or hides the upload banner. binding is cleared in onDestroyView,
 * so posted runnables and async callbacks check it first.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.FragmentEnglishReadingBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.main.adapter.EnglishReadingClassAdapter;
import com.sollevo.en.grammar.jetpack.main.adapter.EnglishReadingListAdapter;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.EbookUploadActivity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.EnglishReadingViewModel;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EnglishReadingFragment extends BaseFragment {
    private FragmentEnglishReadingBinding binding;
    private EnglishReadingViewModel viewModel;
    private EnglishReadingClassAdapter classAdapter;
    private EnglishReadingListAdapter listAdapter;
    /**
     * A fragment field rather than view state, so it survives view recreation and keeps the
     * initial load from being repeated when the view is rebuilt.
     */
    private boolean initialBmobLoadStarted = false;
    /**
     * Set on a tab click and consumed by the next page list emission only.
     */
    private boolean scrollListToTopOnNextUpdate = false;
    /**
     * Latest copy of the saved collection rows, replaced on every repository emission.
     */
    private List<ResourceCollectDbEntity> collectDbEntities = new ArrayList<>();

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_english_reading, container, false);
        // Created here, before initView, because observeData needs the view model.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(EnglishReadingViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initClassRecyclerView();
        initListRecyclerView();
        initRefresh();
        initUploadBanner();
        // Runs after the adapters exist, since the observers submit to them.
        observeData();
    }

    @Override
    public void loadData() {
        loadBmobDataAfterRoomReady();
    }

    private void initClassRecyclerView() {
        classAdapter = new EnglishReadingClassAdapter(new EnglishReadingClassAdapter.OnClassClickListener() {
            @Override
            public void onClassClick(int position) {
                // Set before selectClass so the list update caused by the category change finds
                // the flag set.
                scrollListToTopOnNextUpdate = true;
                viewModel.selectClass(position);
                smoothScrollClassItemToCenter(position);
            }
        });
        binding.resourceClassRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.resourceClassRecyclerView.setAdapter(classAdapter);
    }

    private void initListRecyclerView() {
        listAdapter = new EnglishReadingListAdapter(new EnglishReadingListAdapter.OnResourceClickListener() {
            @Override
            public void onResourceClick(ResourceEntity resourceEntity) {
                // 本地上传的资源不统计下载次数
                if (resourceEntity.getObjectId() == null ||
                        !resourceEntity.getObjectId().startsWith("local_upload_")) {
                    // A null objectId still reaches this call; only ids with the local_upload_
                    // prefix skip the count.
                    viewModel.addDownloadNumberSilent(resourceEntity);
                }
                // The activity is null once the fragment is detached, and the Intent needs it as
                // context.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ReadDetailActivity.class);
                    intent.putExtra("ReadDetailActivity_entity", resourceEntity);
                    startActivity(intent);
                }
            }
        });

        binding.resourceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resourceRecyclerView.setAdapter(listAdapter);
        binding.resourceRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The adapter position is -1 for a view no longer bound to an item, and the last
                // item gets no gap; with 5 items, positions 0 to 3 get the bottom gap and 4 does
                // not.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0 && position < state.getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.ds_list_gap);
                }
            }
        });
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getColor(R.color.public_mian_btn_press_color));
        binding.smartRefresh.setRefreshHeader(header);
        binding.smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale));
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the view model reports the end, no request is made: the footer closes after
                // 300 ms and the completion toast is shown.
                if (viewModel.isLoadmoreEnd){
                    binding.smartRefresh.finishLoadMore(300);
                    BaseUtils.toast(getActivity(),R.string.load_data_complete);
                }else {
                    viewModel.loadMore(new ComListener.GetDataListener() {
                        @Override
                        public void getDataFail(String msg) {
                            // The callback can arrive after onDestroyView, when binding is null.
                            if (binding == null) {
                                return;
                            }
                            // A failed load-more shows the same completion toast as reaching the
                            // end, not a retry message.
                            binding.smartRefresh.finishLoadMore(300);
                            BaseUtils.toast(getActivity(),R.string.load_data_complete);
                        }

                        @Override
                        public void getDataSuccess(Object obj) {
                            if (binding == null) {
                                return;
                            }
                            binding.smartRefresh.finishLoadMore();
                        }
                    });
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike load-more, a failed refresh shows the retry toast.
                viewModel.refreshData(new ComListener.GetDataListener() {
                    @Override
                    public void getDataFail(String msg) {
                        if (binding == null) {
                            return;
                        }
                        binding.smartRefresh.finishRefresh();
                        BaseUtils.toast(getActivity(), R.string.toast_back_retry);
                    }

                    @Override
                    public void getDataSuccess(Object obj) {
                        if (binding == null) {
                            return;
                        }
                        binding.smartRefresh.finishRefresh();
                    }
                });
            }
        });
    }

    private void initUploadBanner() {
        binding.ebookUploadBannerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), EbookUploadActivity.class));
                }
            }
        });
    }

    private void loadBmobDataAfterRoomReady() {
        // Repeated loadData calls, for example when the view is rebuilt, return here without
        // reloading.
        if (initialBmobLoadStarted) {
            return;
        }
        initialBmobLoadStarted = true;
        // The dialog stays up until either callback dismisses it.
        showLoadDialog();
        viewModel.loadInitialData(new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                // Also closes any refresh or load-more spinner the user started while the first
                // load was running.
                finishRefreshState();
                dismissLoadDialog();
                BaseUtils.toast(getActivity(), R.string.toast_back_retry);
            }

            @Override
            public void getDataSuccess(Object obj) {
                finishRefreshState();
                dismissLoadDialog();
            }
        });
    }

    /**
     * Closes whichever spinner is active and returns if the view is gone.
     */
    private void finishRefreshState() {
        if (binding == null) {
            return;
        }
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh();
        }
        if (binding.smartRefresh.isLoading()) {
            binding.smartRefresh.finishLoadMore();
        }
    }

    // 观察分类、资源列表与收藏数据的变化
    private void observeData() {
        viewModel.getResourceClassList().observe(getViewLifecycleOwner(), new Observer<List<ResourceClassEntity>>() {
            @Override
            public void onChanged(List<ResourceClassEntity> classList) {
                // A null list is shown as empty; copying into a new list makes the adapter diff it
                // even if the view model hands back the same list instance, which ListAdapter
                // would otherwise ignore.
                if (classList == null) {
                    classAdapter.submitList(new ArrayList<ResourceClassEntity>());
                    return;
                }
                classAdapter.submitList(new ArrayList<>(classList));
                // Keeps the selected tab visible whenever the category list changes.
                scrollSelectedClassToCenter(classList);
            }
        });
        viewModel.getPageResourceList().observe(getViewLifecycleOwner(), new Observer<List<ResourceEntity>>() {
            @Override
            public void onChanged(List<ResourceEntity> resourceList) {
                // Reading then clearing the flag limits the scroll to the single update after a
                // tab click.
                boolean scrollToTop = scrollListToTopOnNextUpdate;
                if (scrollToTop) {
                    scrollListToTopOnNextUpdate = false;
                }
                // submitList runs the callback after the diff is applied, so the scroll acts on
                // the new content; with null no scroll happens.
                java.lang.Runnable commitCallback = scrollToTop ? new java.lang.Runnable() {
                    @Override
                    public void run() {
                        scrollResourceListToTop();
                    }
                } : null;
                if (resourceList == null) {
                    listAdapter.submitList(new ArrayList<ResourceEntity>(), commitCallback);
                    return;
                }
                listAdapter.submitList(new ArrayList<>(resourceList), commitCallback);
            }
        });
        viewModel.getEmptyStateVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // Boolean.TRUE.equals treats a null value as hidden.
                binding.resourceEmptyText.setVisibility(Boolean.TRUE.equals(visible)
                        ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getFavoriteTabSelected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                if (binding != null){
                    binding.ebookUploadBanner.setVisibility(Boolean.TRUE.equals(selected)
                            ? View.VISIBLE : View.GONE);
                }
            }
        });
        ResourceCollectRepository.getInstance().queryCollectionList(getContext()).observe(getViewLifecycleOwner(),
                new Observer<List<ResourceCollectDbEntity>>() {
            @Override
            public void onChanged(List<ResourceCollectDbEntity> roomEntities) {
                List<String> collectedObjectIds = new ArrayList<>();
                if (roomEntities != null) {
                    // Copied so later changes to the repository's list do not alter the held rows.
                    collectDbEntities = new ArrayList<>(roomEntities);
                    for (ResourceCollectDbEntity entity : roomEntities) {
                        if (entity.getObjectId() != null) {
                            collectedObjectIds.add(entity.getObjectId());
                        }
                    }
                } else {
                    collectDbEntities = new ArrayList<>();
                }
                // The collection tab's title is passed together with the rows.
                viewModel.updateFavoriteCollections(collectDbEntities,
                        getString(R.string.tab_layout_collection));
            }
        });
    }

    /**
     * Uses the first selected entry, falling back to index 0 when none is marked selected.
     */
    private void scrollSelectedClassToCenter(List<ResourceClassEntity> classList) {
        if (classList == null || classList.isEmpty()) {
            return;
        }
        int selectedIndex = 0;
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).isSelected()) {
                selectedIndex = i;
                break;
            }
        }
        final int targetPosition = selectedIndex;
        // Posted so the scroll runs after the newly submitted tabs are laid out.
        binding.resourceClassRecyclerView.post(new java.lang.Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                binding.resourceClassRecyclerView.scrollToPosition(targetPosition);
            }
        });
    }

    /**
     * Only a tab that is currently laid out can be centered; if the view for the position is not
     * found the scroll is skipped.
     */
    private void smoothScrollClassItemToCenter(int position) {
        if (getActivity() == null || binding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.resourceClassRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        binding.resourceClassRecyclerView.post(new java.lang.Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                View targetView = layoutManager.findViewByPosition(position);
                if (targetView == null) {
                    return;
                }
                // Example: a width of 1080 gives a center of 540; an item with left 800 and width
                // 200 has its center at 900, so dx is 360 and the row scrolls 360 px to the left.
                int rvCenterX = binding.resourceClassRecyclerView.getWidth() / 2;
                int itemCenterX = targetView.getLeft() + targetView.getWidth() / 2;
                int dx = itemCenterX - rvCenterX;
                binding.resourceClassRecyclerView.smoothScrollBy(dx, 0);
            }
        });
    }

    private void scrollResourceListToTop() {
        if (binding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.resourceRecyclerView.getLayoutManager();
        // scrollToPositionWithOffset(0, 0) puts the first item flush with the top edge.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        } else {
            binding.resourceRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so posted runnables and late callbacks see null and return instead of touching a
        // destroyed view.
        binding = null;
    }
}
