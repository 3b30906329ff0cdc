/*
 * Shows a horizontal category strip above a vertical resource list, both fed by LiveData from
 * `DownResourceListViewModel`. `getMyView` creates the binding and view model, `initView` builds
 * both adapters, the pull-to-refresh layout and the observers, and `loadData` starts the first
 * fetch behind a loading dialog. Category taps, refresh and load-more are forwarded to the view
 * model, and each callback only ends the matching spinner or shows a toast. The favorites list
 * from `ResourceDownCollectRepository` is passed to the view model on every change. Tapping a
 * resource opens the detail screen, and the download-dialog helpers copy link text to the
 * clipboard.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.FragmentDownResourceListBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.activity.ResourceDetailActivity;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceClassAdapter;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceListAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceDownCollectRepository;
import com.sollevo.en.grammar.jetpack.star.viewmodel.DownResourceListViewModel;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.view.PubDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DownResourceListFragment extends BaseFragment {

    /**
     * Set to null in `onDestroyView`, so callbacks that can arrive after the view is gone check it
     * first.
     */
    private FragmentDownResourceListBinding binding;
    private ResourceClassAdapter classAdapter;
    private ResourceListAdapter listAdapter;
    private DownResourceListViewModel viewModel;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownResourceListBinding.inflate(inflater, container, false);
        // Scoped to this fragment with the plain factory, so the view model needs a no-argument
        // constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(DownResourceListViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Adapters must exist before `observeData`, because the observers submit lists straight
        // into them.
        initClassRecyclerView();
        initListRecyclerView();
        initRefresh();
        observeData();
    }

    @Override
    public void loadData() {
        // Both callbacks dismiss the dialog and end any refresh or load-more indicator, whatever
        // the outcome.
        showLoadDialog();
        viewModel.loadInitialData(new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                finishRefreshState();
                dismissLoadDialog();
                BaseUtils.toast(getActivity(), R.string.toast_back_retry);
            }

            @Override
            public void getDataSuccess(Object o) {
                finishRefreshState();
                dismissLoadDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference; late async callbacks then see null and skip UI work.
        binding = null;
    }

    private void initClassRecyclerView() {
        // A new category means new list content, so the list jumps back to the top and the tapped
        // chip slides to the centre.
        classAdapter = new ResourceClassAdapter(position -> {
            viewModel.selectClass(position);
            binding.resourceRecyclerView.scrollToPosition(0);
            smoothScrollClassItemToCenter(position);
        });
        binding.resourceClassRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.resourceClassRecyclerView.setAdapter(classAdapter);
    }

    private void initListRecyclerView() {
        listAdapter = new ResourceListAdapter(entity -> {
            // The count update is fired without a callback, so navigation does not wait for it.
            // The whole entity goes along as a `Serializable` extra.
            viewModel.addDownloadNumberSilent(entity);
            // Skips navigation when the fragment is detached and has no host activity.
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
                intent.putExtra("ResourceDetailActivity_entity", entity);
                startActivity(intent);
            }
        });
        binding.resourceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resourceRecyclerView.setAdapter(listAdapter);
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getColor(R.color.public_mian_btn_press_color));
        binding.smartRefresh.setRefreshHeader(header);
        binding.smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When the view model reports the end of data, no request is made: the footer
                // closes after a 300 ms delay and a "load complete" toast appears. A failed
                // load-more shows that same toast.
                if (!viewModel.isLoadmoreEnd) {
                    viewModel.loadMore(new ComListener.GetDataListener() {
                        @Override
                        public void getDataFail(String msg) {
                            if (binding != null) {
                                binding.smartRefresh.finishLoadMore(300);
                            }
                            BaseUtils.toast(getActivity(), R.string.load_data_complete);
                        }

                        @Override
                        public void getDataSuccess(Object o) {
                            if (binding != null) {
                                binding.smartRefresh.finishLoadMore();
                            }
                        }
                    });
                } else {
                    binding.smartRefresh.finishLoadMore(300);
                    BaseUtils.toast(getActivity(), R.string.load_data_complete);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down refresh always hits the view model; both outcomes close the header,
                // and a failure also asks the user to retry.
                viewModel.refreshData(new ComListener.GetDataListener() {
                    @Override
                    public void getDataFail(String msg) {
                        if (binding != null) {
                            binding.smartRefresh.finishRefresh();
                        }
                        BaseUtils.toast(getActivity(), R.string.toast_back_retry);
                    }

                    @Override
                    public void getDataSuccess(Object o) {
                        if (binding != null) {
                            binding.smartRefresh.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    private void observeData() {
        viewModel.getResourceClassList().observe(getViewLifecycleOwner(), classList -> {
            // A null list clears the adapter. Otherwise a fresh copy is submitted, so the adapter
            // never holds the view model's own list object.
            if (classList == null) {
                classAdapter.submitList(new ArrayList<>());
            } else {
                classAdapter.submitList(new ArrayList<>(classList));
                // Recentres the selected chip after each category update, for example when the
                // initial selection arrives.
                scrollSelectedClassToCenter(classList);
            }
        });
        viewModel.getPageResourceList().observe(getViewLifecycleOwner(), resourceList -> {
            if (resourceList == null) {
                listAdapter.submitList(new ArrayList<>());
            } else {
                listAdapter.submitList(new ArrayList<>(resourceList));
            }
        });
        // `Boolean.TRUE.equals` treats a null value as hidden.
        viewModel.getEmptyStateVisible().observe(getViewLifecycleOwner(), visible ->
                binding.resourceEmptyText.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        // Each change to the stored collection list is handed to the view model together with the
        // localized collection-tab label.
        ResourceDownCollectRepository.getInstance().queryCollectionList(getContext())
                .observe(getViewLifecycleOwner(), collections -> viewModel.updateFavoriteCollections(
                        collections, getString(R.string.tab_layout_collection)));
    }

    private void scrollSelectedClassToCenter(List<ResourceClassEntity> classList) {
        if (classList == null || classList.isEmpty()) {
            return;
        }
        // Falls back to position 0 when no category is marked selected; the loop stops at the
        // first selected one.
        int selectedPosition = 0;
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
        int targetPosition = selectedPosition;
        // Posted to the view's queue so the scroll starts after the freshly submitted list has had
        // a chance to lay out.
        binding.resourceClassRecyclerView.post(() -> smoothScrollClassItemToCenter(targetPosition));
    }

    private void showDownloadDialog(ResourceEntity entity) {
        if (getActivity() == null || entity == null) {
            return;
        }
        // The count update runs separately from the dialog: its result is only logged, and the
        // dialog opens whether it succeeds or fails.
        viewModel.addDownloadNumber(entity, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                Log.e("ResourceDownload", "Failed to update download count for " + entity.getTitle() + ": " + msg);
            }

            @Override
            public void getDataSuccess(Object o) {
                Log.d("ResourceDownload", "Download count updated for: " + entity.getTitle());
            }
        });
        showDownloadDialogInternal(entity);
    }

    private void showDownloadDialogInternal(ResourceEntity entity) {
        if (getActivity() == null || entity == null) {
            return;
        }
        // Captured once so the button callbacks copy exactly the values the dialog was built with.
        String baiduContent = entity.getBaiduContent();
        String kuakeContent = entity.getKuakeContent();
        PubDialog pubDialog = new PubDialog(getActivity(), new PubDialog.OnClickListener() {
            @Override
            public void cancel() {
                // The cancel button carries the `kuakeContent` copy action; it is only visible
                // when both links exist.
                if (!TextUtils.isEmpty(kuakeContent)) {
                    copyToClipboard("夸克网盘", kuakeContent);
                }
            }

            @Override
            public void submit() {
                // Submit prefers `baiduContent` and falls back to `kuakeContent`, so the
                // single-link layout copies whichever one exists. With neither present it copies
                // nothing.
                if (!TextUtils.isEmpty(baiduContent)) {
                    copyToClipboard("百度网盘", baiduContent);
                } else if (!TextUtils.isEmpty(kuakeContent)) {
                    copyToClipboard("夸克网盘", kuakeContent);
                }
            }

            @Override
            public void threeClick() {
            }
        });
        pubDialog.setTitle(TextUtils.isEmpty(entity.getTitle()) ? "资源下载" : entity.getTitle());
        pubDialog.setMessage(buildDialogMessage(entity));
        // Three layouts. Both links give two copy buttons plus a third close button, no links give
        // a single acknowledge button, and exactly one link gives a single copy button.
        if (!TextUtils.isEmpty(baiduContent) && !TextUtils.isEmpty(kuakeContent)) {
            pubDialog.setSubmitStr("复制百度");
            pubDialog.setCancelStr("复制夸克");
            pubDialog.setThreeStr("关闭");
            pubDialog.setIsShowCancel(true);
            pubDialog.setIsShowThree(true);
        } else if (TextUtils.isEmpty(baiduContent) && TextUtils.isEmpty(kuakeContent)) {
            pubDialog.setSubmitStr("我知道了");
            pubDialog.setIsShowCancel(false);
            pubDialog.setIsShowThree(false);
        } else {
            pubDialog.setSubmitStr("复制内容");
            pubDialog.setIsShowCancel(false);
            pubDialog.setIsShowThree(false);
        }
        pubDialog.show();
    }

    /**
     * Joins trimmed description, then each present link with its channel label, separated by blank
     * lines. For example, content " A " with only `kuakeContent` "k" gives "A", a blank line, then
     * the label followed by "k". If all three are empty, a fixed "nothing to copy" text is used.
     */
    private String buildDialogMessage(ResourceEntity entity) {
        StringBuilder messageBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getContent())) {
            messageBuilder.append(entity.getContent().trim());
        }
        if (!TextUtils.isEmpty(entity.getBaiduContent())) {
            if (messageBuilder.length() > 0) {
                messageBuilder.append("\n\n");
            }
            messageBuilder.append("百度网盘：").append(entity.getBaiduContent().trim());
        }
        if (!TextUtils.isEmpty(entity.getKuakeContent())) {
            if (messageBuilder.length() > 0) {
                messageBuilder.append("\n\n");
            }
            messageBuilder.append("夸克网盘：").append(entity.getKuakeContent().trim());
        }
        if (messageBuilder.length() == 0) {
            messageBuilder.append("暂无可复制的下载内容");
        }
        return messageBuilder.toString();
    }

    private void copyToClipboard(String label, String content) {
        // A detached fragment or empty content gives a "no data" toast instead of a copy.
        if (getActivity() == null || TextUtils.isEmpty(content)) {
            BaseUtils.toast(getActivity(), R.string.toast_nodata);
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // The label names the channel and is reused in the confirmation toast.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, content));
            BaseUtils.toast(getActivity(), label + "内容已复制");
        }
    }

    private void smoothScrollClassItemToCenter(int position) {
        if (getActivity() == null || binding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.resourceClassRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Custom scroller that moves the target item to the centre of the strip instead of just
        // bringing it into view.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel scale inversely with screen density; at 420 dpi that is
                // about 0.33 ms/px, so 300 px takes roughly 100 ms.
                return 140f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // The snap preference has no effect on the final offset, because
                // `calculateDtToFit` below ignores it.
                return LinearSmoothScroller.SNAP_TO_ANY;
            }

            @Override
            protected int calculateTimeForDeceleration(int dx) {
                // Adds 120 ms to the easing-out phase for a softer stop, capped at 420 ms.
                return Math.min(420, super.calculateTimeForDeceleration(dx) + 120);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Offset that aligns the two centres. A view spanning 100–200 in a box spanning
                // 0–400 gives 200 − 150 = 50, which moves the view 50 px toward the end.
                int viewCenter = viewStart + (viewEnd - viewStart) / 2;
                int boxCenter = boxStart + (boxEnd - boxStart) / 2;
                return boxCenter - viewCenter;
            }
        };
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Ends whichever indicator is active, so the same helper serves initial load, refresh and
     * load-more.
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

}
