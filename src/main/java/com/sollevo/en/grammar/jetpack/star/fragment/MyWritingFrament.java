/*
 * Shows the logged-in user's own writings from the Bmob backend in a pull-to-refresh list, 15 per
 * page with the most recently updated first, and lets the user comment on, delete or edit each
 * one. getData is the single fetch path: page 0 reloads from scratch and higher pages append,
 * while page_PullUp and isPageEnd track where load-more continues. Reloads come from loadData,
 * pull-to-refresh, a broadcast receiver registered between onStart and onStop, and onResume checks
 * of two static ComStaticDefin flags plus the no-login view's visibility. GetWritingListener
 * handles adapter clicks and saves each change to the server before touching the shared list.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.c_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.adapter.WritingAdapter;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.JsonTools;
import com.sollevo.en.grammar.utils.WritingCommentParser;
import com.sollevo.en.grammar.view.CustomProgressDialog;
import com.sollevo.en.grammar.view.MyLinearLayoutManager;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.view.WritingCommentDialog;
import com.sollevo.en.grammar.view.WritingInfoDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyWritingFrament extends BaseFragment {
    View view;
    RecyclerView writing_recyclerView;
    RefreshLayout writing_pullToRefreshScrollView;
    CustomProgressDialog mCustomProgressDialog;
    ArrayList<WritingEntity> writingEntitys;
    WritingAdapter writingAdapter;
    TextView class_title_text,hint_writing_list_text;//标题
    View writing_nologin_view,writing_nodata_view;

    /**
     * Next page number that load-more will request. It starts at 1 because page 0 (items 0 to 14)
     * comes from a reload; onRefresh and refreshWritingList put it back to 1.
     */
    int page_PullUp = 1;
    /**
     * Set once a page returns fewer than 15 items. Load-more then only shows a toast until a
     * reload clears it.
     */
    boolean isPageEnd = false;
    /**
     * Prevents a second registration when onStart runs again, and an unregister when nothing is
     * registered, since onStop and onDestroy both unregister.
     */
    private boolean receiverRegistered = false;

    /**
     * Handed to WritingInfoDialog in updateItem, so a login or registration made from that dialog
     * re-checks whether the list matches the new login state; a failure changes nothing.
     */
    private final ComListener.LoginRegisterListener loginRegisterListener = new ComListener.LoginRegisterListener() {
        @Override
        public void loginRegisterSucc() {
            refreshIfLoginStateMismatch();
        }

        @Override
        public void loginRegisterFail() {
        }
    };

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_writing_j,null);
        return view;
    }

    @Override
    public void initView() {
        writing_recyclerView = view.findViewById(R.id.writing_recyclerView);
        writing_recyclerView.setHasFixedSize(true);
        writing_recyclerView.setNestedScrollingEnabled(false);

        writing_pullToRefreshScrollView = view.findViewById(R.id.writing_pullToRefreshScrollView);
        writing_pullToRefreshScrollView.setRefreshHeader(new MaterialHeader(getActivity()));
        writing_pullToRefreshScrollView.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        class_title_text = view.findViewById(R.id.class_title_text);
        writing_nologin_view = view.findViewById(R.id.writing_nologin_view);
        hint_writing_list_text = view.findViewById(R.id.hint_writing_list_text);
        writing_nodata_view = view.findViewById(R.id.writing_nodata_view);
        MyLinearLayoutManager mlinearLayoutManager = new MyLinearLayoutManager(getActivity());

        writing_recyclerView.setLayoutManager(mlinearLayoutManager);

        mCustomProgressDialog = CustomProgressDialog.createProDialog(getActivity());//加载中
        writingEntitys = new ArrayList<WritingEntity>();
        // The adapter is given this same list instance, so every clear, add or remove on
        // writingEntitys must be followed by notifyDataSetChanged to keep the rows in step.
        writingAdapter = new WritingAdapter(getActivity(),writingEntitys,new GetWritingListener());
        writing_recyclerView.setAdapter(writingAdapter);

        writing_pullToRefreshScrollView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//缓冲加载更多OnRefreshLoadMoreListener
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When logged out, getData sends no request and so no callback would close the
                // footer; it is finished here instead.
                if(App.app.user==null){
                    BaseUtils.toast(getActivity(),getString(R.string.not_logined));
                    writing_pullToRefreshScrollView.finishLoadMore();
                    return;
                }

                // Once isPageEnd is set no request is made, so the footer has to be closed here.
                if (!isPageEnd) {
                    getData(page_PullUp);
                } else {
                    BaseUtils.toast(getActivity(),getString(R.string.load_data_complete));
                    if (writing_pullToRefreshScrollView != null) {
                        writing_pullToRefreshScrollView.finishLoadMore();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(App.app.user==null){
                    BaseUtils.toast(getActivity(),getString(R.string.not_logined));
                    writing_pullToRefreshScrollView.finishRefresh();
                    return;
                }
                // After starting the reload, the paging state is reset so the next load-more asks
                // for page 1 again.
                getData(0);

                page_PullUp = 1;
                isPageEnd = false;
                if (writing_pullToRefreshScrollView != null) {
                    // Closes the header after 2000 ms even if the request is slow; the done
                    // callback in getData also calls finishRefresh.
                    writing_pullToRefreshScrollView.finishRefresh(2000);
                }
            }
        });

    }

    @SuppressLint("WrongConstant")
    @Override
    public void loadData() {
        getData(0);
    }

    @Override
    public void onDestroy() {
        // Covers the case where onStop has not unregistered; if it already has, this returns at
        // once because receiverRegistered is false.
        unregisterWritingListReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks may start a reload on the same resume; getData(0) clears the list again when
        // its answer arrives, so the overlap does not list items twice.
        refreshWritingListIfNeeded();
        refreshIfLoginStateMismatch();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver only exists while the fragment is started, so broadcasts sent while it is
        // stopped are not received; the static flags read in onResume are the other way a reload
        // is requested.
        registerWritingListReceiver();
    }

    @Override
    public void onStop() {
        unregisterWritingListReceiver();
        super.onStop();
    }

    /**
     * Reloads in three cases: the after-login flag is set and the user is logged in; the user is
     * logged in but the no-login view is still showing; or the user is logged out, the no-login
     * view is hidden and the list is empty, so getData(0) will show that view. A logged-out user
     * whose list still holds items gets no reload here.
     */
    public void refreshIfLoginStateMismatch() {
        // Returns when the fragment is detached or initView has not yet looked up the views.
        if (!isAdded() || getActivity() == null || writing_nologin_view == null) {
            return;
        }
        boolean isLogin = App.app.user != null;
        boolean isNoLoginVisible = writing_nologin_view.getVisibility() == View.VISIBLE;
        // The flag is cleared before reloading so it triggers only one reload.
        if (ComStaticDefin.needRefreshWritingAfterLogin && isLogin) {
            ComStaticDefin.needRefreshWritingAfterLogin = false;
            refreshWritingList();
            return;
        }
        if (isLogin && isNoLoginVisible) {
            refreshWritingList();
            return;
        }
        if (!isLogin && !isNoLoginVisible && (writingEntitys == null || writingEntitys.isEmpty())) {
            refreshWritingList();
        }
    }

    private void refreshWritingListIfNeeded() {
        if (ComStaticDefin.needRefreshWritingList) {
            ComStaticDefin.needRefreshWritingList = false;
            refreshWritingList();
        }
    }

    private void registerWritingListReceiver() {
        if (receiverRegistered || getActivity() == null) {
            return;
        }
        if (mDataReceiver == null) {
            mDataReceiver = new DataReceiver();
        }
        // Only intents with this action are delivered; DataReceiver checks the action again before
        // reloading.
        IntentFilter intentFilter = new IntentFilter("broadcast_update_write_list");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            c_2.d(getActivity(), mDataReceiver, intentFilter);
        } else {
            // Registered as not exported, so broadcasts from other apps are not delivered to it.
            ContextCompat.registerReceiver(getActivity(), mDataReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        receiverRegistered = true;
    }

    private void unregisterWritingListReceiver() {
        if (!receiverRegistered || mDataReceiver == null || getActivity() == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is ignored so the flag is still cleared.
        try {
            getActivity().unregisterReceiver(mDataReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        receiverRegistered = false;
    }

    public void refreshWritingListAfterLogin() {
        refreshIfLoginStateMismatch();
    }

    public void refreshWritingListFromPublish() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Clearing the pending flag here stops the next onResume from reloading a second time.
        ComStaticDefin.needRefreshWritingList = false;
        refreshWritingList();
    }

    /**
     * Resets paging before the fetch, so a load-more after this reload starts from page 1.
     */
    private void refreshWritingList() {
        page_PullUp = 1;
        isPageEnd = false;
        getData(0);
    }


    /**
     * Page 0 empties the list first (and again when its answer arrives) and fetches items 0 to 14. Page n skips n*15, so page 2 skips
     * 30 and fetches items 30 to 44. When logged out there is no request; only the no-login view
     * is shown.
     */
    private void getData(int page) {
        if(page==0){
            if(writingEntitys!=null){
                writingEntitys.clear();
                writingAdapter.notifyDataSetChanged();
            }
        }
        // The progress dialog opens per request and is dismissed in the callback whether the
        // request fails or succeeds.
        if(App.app.user!=null){
            if(mCustomProgressDialog!=null){
                mCustomProgressDialog.setMessage(R.string.dialog_init_text);
                mCustomProgressDialog.show();
            }

            //查询当前用户的作文
            BmobQuery<WritingEntity> query = new BmobQuery<>();
            // Only rows whose userName equals the current user's name are returned, ordered by
            // updatedAt descending, so an edited writing moves to the top on the next reload.
            query.addWhereEqualTo("userName", App.app.user.getUsername());
            query.setLimit(15);
            query.setSkip(page * 15);
            query.order("-updatedAt");
            query.findObjects(new FindListener<WritingEntity>() {
                @Override
                public void done(List<WritingEntity> object, BmobException e) {
                    // Both finish calls run for every page, so whichever gesture started the
                    // request has its indicator closed.
                    if (writing_pullToRefreshScrollView != null) {
                        writing_pullToRefreshScrollView.finishLoadMore();
                        writing_pullToRefreshScrollView.finishRefresh();
                    }
                    if (e != null) {
                        // On failure the list stays as it is (page 0 has already cleared it) and
                        // page_PullUp does not move, so load-more retries the same page.
                        BaseUtils.toast(getActivity(),"加载数据失败");
                    } else {
                        if(object!=null&&object.size()>0){
                            hint_writing_list_text.setVisibility(View.VISIBLE);
                            writing_nodata_view.setVisibility(View.GONE);
                            writing_nologin_view.setVisibility(View.GONE);
                            WritingCommentParser.preparseAll(object);
                            // Two overlapping reloads (a login's broadcast and its listener) list each writing once.
                            if (page == 0) writingEntitys.clear();
                            writingEntitys.addAll(object);
                            writingAdapter.notifyDataSetChanged();
                            // Example: page 1 returns 7 items, so isPageEnd is set and the next
                            // load-more only shows the "complete" toast.
                            if(object.size() < 15){
                                isPageEnd = true;
                            }

                        }else if(page != 0){
                            // An empty later page means the previous page was exactly 15 items and
                            // the list has ended.
                            isPageEnd = true;
                        }else{
                            // An empty first page swaps the list hint for the no-data view.
                            writing_nodata_view.setVisibility(View.VISIBLE);
                            hint_writing_list_text.setVisibility(View.GONE);
                            writing_nologin_view.setVisibility(View.GONE);
                        }
                    }
                    // Advances after any successful load-more result, including an empty one. Page 0
                    // never moves it, so after a reload the next load-more asks for page 1.
                    if (page != 0 && e == null){
                        page_PullUp++;
                    }

                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                }

            });
        }else{
            // Logged out: no request and no progress dialog, only the no-login view; callers that
            // started a refresh or load-more finish it themselves.
            writing_nologin_view.setVisibility(View.VISIBLE);
            hint_writing_list_text.setVisibility(View.GONE);
            writing_nodata_view.setVisibility(View.GONE);
        }
    }


    /**
     * 动态广播接收器
     */
    public class DataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("broadcast_update_write_list")){
                // This reload satisfies both pending flags, so they are cleared and the next
                // onResume will not reload again.
                ComStaticDefin.needRefreshWritingList = false;
                ComStaticDefin.needRefreshWritingAfterLogin = false;
                refreshWritingList();
            }
        }
    }
    /**
     * Created on the first registerWritingListReceiver call and reused on later start and stop
     * cycles.
     */
    DataReceiver mDataReceiver;

    /**
     * 作文删除、评论、修改
     */
    WritingCommentDialog mWritingCommentDialog;
    /**
     * Dialogs are held in fields so their own callbacks can reach them to dismiss them.
     */
    PubDialog pubDialog;
    WritingInfoDialog writingInfoDialog;
    public class GetWritingListener implements WritingAdapter.WritingClickListener {

        /**
         * Working copy of the clicked writing's comments; a new comment goes in front and the
         * whole list is serialized back into the entity.
         */
        ArrayList<CommentEntity> commentEntitys;
        @Override
        public void addCommentClick(WritingEntity mWritingEntity) {
            commentEntitys = new ArrayList<>(mWritingEntity.getParsedComments());

            mWritingCommentDialog = new WritingCommentDialog(getActivity(), new WritingCommentDialog.WritingCommentListener() {
                @Override
                public void CancelWritingCommentListener() {
                    mWritingCommentDialog.dismiss();
                }

                @Override
                public void SendWritingCommentListener(CommentEntity cEntity) {
                    if (commentEntitys != null) {
                        // The old JSON is kept so a failed update can roll back both the working
                        // list and the entity.
                        String oldComments = mWritingEntity.getComments();
                        // Index 0 keeps the newest comment first.
                        commentEntitys.add(0, cEntity);
                        mWritingEntity.setComments(JsonTools.jsonComments(commentEntitys));
                        mWritingEntity.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e != null) {
                                    commentEntitys.remove(cEntity);
                                    mWritingEntity.setComments(oldComments);
                                    BaseUtils.toast(getActivity(),getString(R.string.toast_request_exception));
                                } else {
                                    mWritingCommentDialog.dismiss();
                                    writingAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
            // The field is replaced by what createDialog returns; the callbacks read the field
            // when they run, so they dismiss that returned dialog.
            mWritingCommentDialog = mWritingCommentDialog.createDialog();
            mWritingCommentDialog.show();
        }


        //删除条目
        @Override
        public void deleteItem(int position) {
            pubDialog = new PubDialog(getActivity(), new PubDialog.OnClickListener() {
                @Override
                public void cancel() {
                    pubDialog.dismiss();
                }

                @Override
                public void submit() {
                    // The item is read from the list when the user confirms, and is removed
                    // locally only after the server reports the delete succeeded.
                    WritingEntity deleteWritingEntity = writingEntitys.get(position);
                    deleteWritingEntity.delete(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                // Removed by object rather than index, so it finds the entity even
                                // if it is no longer at the position first given.
                                writingEntitys.remove(deleteWritingEntity);
                                writingAdapter.notifyDataSetChanged();
                                BaseUtils.toast(getActivity(),getString(R.string.toast_del_success));
                            } else {
                                BaseUtils.toast(getActivity(),getString(R.string.toast_del_failure));
                            }
                        }
                    });
                }

                @Override
                public void threeClick() {

                }
            });
            pubDialog.setMessage(getString(R.string.dialog_sure_delete_writing_item));
            pubDialog.setIsShowCancel(true);
            pubDialog.show();
        }

        //修改条目
        @Override
        public void updateItem(int position) {
            writingInfoDialog = new WritingInfoDialog(getActivity(), true, writingEntitys.get(position), new WritingInfoDialog.WritingInfoListener() {
                @Override
                public void SendWritingInfoListener(WritingEntity writingEntity) {
                    writingEntity.update(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if(e==null){
                                writingInfoDialog.onPublishSucceeded();
                                BaseUtils.toast(getActivity(),getString(R.string.toast_update_success));
                                // After the server accepts the update, the title and text from the
                                // object the dialog returned are copied into the list entry at the
                                // same position; on failure the list entry is left alone.
                                writingEntitys.get(position).setWritingTitle(writingEntity.getWritingTitle());
                                writingEntitys.get(position).setWritingInfo(writingEntity.getWritingInfo());
                                writingAdapter.notifyDataSetChanged();
                                writingInfoDialog.dismiss();
                            }else{
                                writingInfoDialog.onPublishFailed();
                                BaseUtils.toast(getActivity(),getString(R.string.toast_update_failure));
                            }
                        }
                    });

                }

                @Override
                public void SaveDraftListener(WritingEntity writingEntity) {

                }
            }, loginRegisterListener);
            writingInfoDialog.show();

        }

    }

}
