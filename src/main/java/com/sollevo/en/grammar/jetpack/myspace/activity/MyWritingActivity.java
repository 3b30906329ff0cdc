/*
 * Shows the signed-in user's own writings in a pull-to-refresh list, loaded from the Bmob backend
 * fifteen at a time with the most recently updated first. It also lets the user publish, edit,
 * delete and comment on those writings. initView wires up the list, adapter and refresh layout,
 * and getData fills the shared writingEntitys list that the adapter displays, while page_PullUp
 * and isPageEnd track paging. Deletes and edits change the local list only after the server
 * reports success, and a publish reloads page 0. A new comment is applied to the entity first and
 * rolled back if the update fails.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.adapter.WritingAdapter;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.JsonTools;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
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

/**
 * 我的写作
 */

public class MyWritingActivity extends BaseActivity {
    ImageView writing_icon_img;
    RecyclerView writing_recyclerView;
    RefreshLayout writing_pullToRefreshScrollView;
    /**
     * Backing list shared with writingAdapter; each change to it is followed by
     * notifyDataSetChanged so the list view stays in step.
     */
    ArrayList<WritingEntity> writingEntitys;
    WritingInfoDialog writingInfoDialog;
    WritingCommentDialog mWritingCommentDialog;
    CustomProgressDialog mCustomProgressDialog;
    WritingAdapter writingAdapter;
    PubDialog pubDialog;
    TextView class_title_text;
    /**
     * Next page index for load-more. Page 0 is loaded by refresh, so this starts at 1 and is reset
     * to 1 whenever page 0 is reloaded.
     */
    int page_PullUp = 1;
    /**
     * Set when a page comes back short or a non-first page comes back empty. While set, load-more
     * sends no request until a refresh or publish clears it.
     */
    boolean isPageEnd = false;

    /**
     * Loads one page of 15 writings. pullId 0 clears the list first, and any other value appends
     * after skipping pullId*15 rows, e.g. pullId 2 skips 30 and returns rows 31 to 45. Nothing is
     * requested when no user is signed in.
     */
    private void getData(int pullId) {
        if (pullId == 0) {// 下拉刷新
            if (writingEntitys != null) {
                writingEntitys.clear();
                writingAdapter.notifyDataSetChanged();
            }
        }

        if (App.app.user != null) {
            if (mCustomProgressDialog != null) {
                mCustomProgressDialog.setMessage(R.string.dialog_init_text);
                mCustomProgressDialog.show();
            }

            BmobQuery<WritingEntity> query = new BmobQuery<>();
            query.addWhereEqualTo("userName", App.app.user.getUsername());
            // Page size 15 must match the multiplier in setSkip and the short-page check in the
            // callback.
            query.setLimit(15);
            query.setSkip(pullId * 15);
            // The minus sign sorts by updatedAt descending, so the most recently changed writing
            // comes first.
            query.order("-updatedAt");
            query.findObjects(new FindListener<WritingEntity>() {
                @Override
                public void done(List<WritingEntity> list, BmobException e) {
                    // The reply can arrive after the screen has closed; returning here keeps the
                    // callback from touching views or dialogs of a finished activity.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    // Stops both spinners whichever gesture started this load, on success and on
                    // failure alike.
                    if (writing_pullToRefreshScrollView != null) {
                        writing_pullToRefreshScrollView.finishLoadMore();
                        writing_pullToRefreshScrollView.finishRefresh();
                    }

                    if (e != null) {
                        BaseUtils.toast(MyWritingActivity.this, "\u52a0\u8f7d\u6570\u636e\u5931\u8d25");
                    } else {
                        if (list != null && list.size() > 0) {
                            WritingCommentParser.preparseAll(list);
                            writingEntitys.addAll(list);
                            writingAdapter.notifyDataSetChanged();

                            // A short page means no more rows: 7 results ends paging, while
                            // exactly 15 leaves it open, so the next load-more may come back empty
                            // and set the flag then.
                            if (list.size() < 15) {
                                isPageEnd = true;
                            }
                        } else if (pullId != 0) {
                            isPageEnd = true;
                        }
                    }

                    // The page advances only on a successful load-more, so after an error the same
                    // page is requested again next time.
                    if (e == null && pullId != 0) {
                        page_PullUp = page_PullUp + 1;
                    }

                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Binds the views and creates the progress dialog, the list, its adapter and the refresh and
     * load-more handlers; getData relies on all of these existing.
     */
    private void initView() {
        writing_icon_img = findViewById(R.id.writing_icon_img);
        writing_recyclerView = findViewById(R.id.writing_recyclerView);
        writing_recyclerView.setHasFixedSize(true);
        writing_recyclerView.setNestedScrollingEnabled(false);
        writing_pullToRefreshScrollView = findViewById(R.id.writing_pullToRefreshScrollView);
        writing_pullToRefreshScrollView.setRefreshHeader(new MaterialHeader(MyWritingActivity.this));
        writing_pullToRefreshScrollView.setRefreshFooter(new BallPulseFooter(MyWritingActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        class_title_text = findViewById(R.id.class_title_text);
        writing_icon_img.setOnClickListener(new WriteClickListener());

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        writing_recyclerView.setLayoutManager(layoutManager);
        mCustomProgressDialog = CustomProgressDialog.createProDialog(this);

        writingEntitys = new ArrayList<>();
        writingAdapter = new WritingAdapter(this, writingEntitys, new GetWritingListener());
        writing_recyclerView.setAdapter(writingAdapter);
        writing_pullToRefreshScrollView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Past the last page no request is sent, so the footer spinner has to be stopped
                // here instead of in getData's callback.
                if (!isPageEnd)
                    loadWritingPage(MyWritingActivity.this, page_PullUp);
                else {
                    BaseUtils.toast(MyWritingActivity.this, "\u5df2\u52a0\u8f7d\u5b8c\u6240\u6709\u6570\u636e\u5566");
                    if (writing_pullToRefreshScrollView != null) {
                        writing_pullToRefreshScrollView.finishLoadMore();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Requests page 0 and resets paging, so the next load-more asks for page 1 (skip
                // 15) again and an earlier end no longer blocks it.
                if (writingEntitys != null) {
                    writingEntitys.clear();
                    loadWritingPage(MyWritingActivity.this, 0);
                    page_PullUp = 1;
                    isPageEnd = false;
                }
                if (writing_pullToRefreshScrollView != null) {
                    // Closes the header after a 2000 ms delay in any case, which also covers the
                    // no-user path where getData sends nothing.
                    writing_pullToRefreshScrollView.finishRefresh(2000);
                }
            }
        });
    }

    /**
     * Opens the compose dialog for a new writing; publishing saves it as a new server row, while
     * saving a draft stores it locally.
     */
    public class WriteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            writingInfoDialog = new WritingInfoDialog(MyWritingActivity.this, new WritingInfoDialog.WritingInfoListener() {
                @Override
                public void SendWritingInfoListener(WritingEntity mWritingEntity) {
                    mWritingEntity.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            if (e != null) {
                                writingInfoDialog.onPublishFailed();
                                BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_request_exception));
                            } else {
                                writingInfoDialog.onPublishSucceeded();
                                // Once published, the local draft stored under this key by
                                // SaveDraftListener is no longer needed.
                                SharedPreferencesUtil.removeKey(MyWritingActivity.this, "shared_per_save_writing_content");

                                if (writingInfoDialog != null && writingInfoDialog.isShowing()) {
                                    writingInfoDialog.dismiss();
                                }

                                loadWritingPage(MyWritingActivity.this, 0);//上传写作成功之后，需要刷新重新加载写作（最新的放在最前面）
                                // Paging is reset along with the reload so load-more continues
                                // from page 1 of the fresh ordering.
                                page_PullUp = 1;
                                isPageEnd = false;
                                if (writingInfoDialog != null && writingInfoDialog.isShowing()) {
                                    writingInfoDialog.dismiss();
                                }
                            }
                        }
                    });
                }

                @Override
                public void SaveDraftListener(WritingEntity writingEntity) {
                    try {
                        // The draft goes under the same key that a successful publish removes.
                        SharedPreferencesUtil.putObject(MyWritingActivity.this, "shared_per_save_writing_content", writingEntity);

                        BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_save_success));

                        if (writingInfoDialog != null && writingInfoDialog.isShowing()) {
                            writingInfoDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        // Any storage failure is rethrown unchecked rather than reported with a
                        // toast.
                        throw new RuntimeException(ex);
                    }
                }
            }, new LoginRegisterListener());
            writingInfoDialog.show();
        }
    }

    /**
     * Static entry point into getData used by the listeners and by onCreate.
     */
    public static void loadWritingPage(MyWritingActivity myWritingActivity, int pullId) {
        myWritingActivity.getData(pullId);
    }

    /**
     * Empty callbacks that WritingInfoDialog's constructor requires; sign-in results are not acted
     * on here.
     */
    public class LoginRegisterListener implements ComListener.LoginRegisterListener {
        @Override
        public void loginRegisterSucc() {

        }

        @Override
        public void loginRegisterFail() {

        }
    }

    public class GetWritingListener implements WritingAdapter.WritingClickListener {
        /**
         * Working copy of the comments for the item last opened in the comment dialog, replaced on
         * each addCommentClick.
         */
        ArrayList<CommentEntity> commentEntitys;

        @Override
        public void addCommentClick(WritingEntity mWritingEntity) {
            // Copies the parsed comments so the new one can be inserted without altering the list
            // the entity returned.
            commentEntitys = new ArrayList<>(mWritingEntity.getParsedComments());

            WritingCommentDialog.WritingCommentListener writingCommentelistener = new WritingCommentDialog.WritingCommentListener() {

                @Override
                public void CancelWritingCommentListener() {
                    if (mWritingCommentDialog != null && mWritingCommentDialog.isShowing()) {
                        mWritingCommentDialog.dismiss();
                    }
                }

                @Override
                public void SendWritingCommentListener(CommentEntity mCommentEntity) {
                    if (commentEntitys != null) {
                        // Keeps the serialized comments so the entity can be restored if the
                        // update fails.
                        String oldComments = mWritingEntity.getComments();
                        // The new comment goes to index 0, so the newest comes first when
                        // serialized.
                        commentEntitys.add(0, mCommentEntity);
                        mWritingEntity.setComments(JsonTools.jsonComments(commentEntitys));
                        mWritingEntity.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }

                                if (e != null) {
                                    // Rollback undoes both the list insert and the entity field,
                                    // so the local item matches the server again.
                                    commentEntitys.remove(mCommentEntity);
                                    mWritingEntity.setComments(oldComments);
                                    BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_request_exception));
                                } else {
                                    if (mWritingCommentDialog != null && mWritingCommentDialog.isShowing()) {
                                        mWritingCommentDialog.dismiss();
                                    }

                                    // Redraws so the adapter picks up the entity's changed
                                    // comments.
                                    writingAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            };

            mWritingCommentDialog = new WritingCommentDialog(MyWritingActivity.this, writingCommentelistener);
            mWritingCommentDialog = mWritingCommentDialog.createDialog();
            mWritingCommentDialog.show();
        }

        @Override
        public void deleteItem(final int position) {
            PubDialog.OnClickListener listener = new PubDialog.OnClickListener() {
                @Override
                public void cancel() {
                    if (pubDialog != null && pubDialog.isShowing()) {
                        pubDialog.dismiss();
                    }
                }

                @Override
                public void submit() {
                    // The item is looked up by position when the user confirms, not when the
                    // dialog opened.
                    WritingEntity deleteWritingEntity = writingEntitys.get(position);
                    deleteWritingEntity.delete(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            if (e == null) {
                                // Removes by object rather than index, since the list may have
                                // changed while the request ran.
                                writingEntitys.remove(deleteWritingEntity);
                                writingAdapter.notifyDataSetChanged();
                                BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_del_success));
                            } else {
                                BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_del_failure));
                            }
                        }
                    });
                }

                @Override
                public void threeClick() {

                }
            };

            pubDialog = new PubDialog(MyWritingActivity.this, listener);
            pubDialog.setMessage(getString(R.string.dialog_sure_delete_writing_item));
            pubDialog.setIsShowCancel(true);
            pubDialog.show();
        }

        @Override
        public void updateItem(int position) {
            // Opens the dialog in edit mode (true), preloaded with the selected item; its send
            // callback updates the existing server row instead of saving a new one.
            writingInfoDialog = new WritingInfoDialog(MyWritingActivity.this, true, writingEntitys.get(position), new WritingInfoDialog.WritingInfoListener() {
                @Override
                public void SendWritingInfoListener(WritingEntity mWritingEntity) {
                    mWritingEntity.update(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            if (e == null) {
                                writingInfoDialog.onPublishSucceeded();
                                BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_update_success));
                                // Only title and body are copied into the listed item, so its
                                // other fields such as comments stay as loaded.
                                writingEntitys.get(position).setWritingTitle(mWritingEntity.getWritingTitle());
                                writingEntitys.get(position).setWritingInfo(mWritingEntity.getWritingInfo());
                                writingAdapter.notifyDataSetChanged();
                                if (writingInfoDialog != null && writingInfoDialog.isShowing()) {
                                    writingInfoDialog.dismiss();
                                }
                            } else {
                                writingInfoDialog.onPublishFailed();
                                BaseUtils.toast(MyWritingActivity.this, getString(R.string.toast_update_failure));
                            }
                        }
                    });
                }

                @Override
                public void SaveDraftListener(WritingEntity writingEntity) {

                }
            }, new ComListener.LoginRegisterListener() {
                @Override
                public void loginRegisterSucc() {

                }

                @Override
                public void loginRegisterFail() {

                }
            });

            writingInfoDialog.show();
        }
    }

    /**
     * Closes the screen; it takes a View so it can serve as a click handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_j);
        initView();
        // Must follow initView, because getData uses the list, adapter and progress dialog created
        // there.
        loadWritingPage(MyWritingActivity.this, 0);

        isPageEnd = false;
    }
}
