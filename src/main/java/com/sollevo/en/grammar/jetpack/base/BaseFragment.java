/*
 * Base fragment that builds its view through the abstract getMyView and initView, runs loadData
 * once when the page is actually visible, and owns a CustomProgressDialog for loading states.
 * onCreateView builds the view and the dialog and then sets isOk. Each onResume calls
 * initLoadData, which loads only while isOk and isFirst are both set and the fragment and its
 * parent are resumed. onDestroyView dismisses and drops the dialog and clears isOk. onDestroy
 * resets isFirst so that a new lifecycle loads again. The show methods rebuild the dialog on
 * demand, but only while canOperateDialog holds.
 */
package com.sollevo.en.grammar.jetpack.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sollevo.en.grammar.view.CustomProgressDialog;

public abstract class BaseFragment extends Fragment {
    CustomProgressDialog mCustomProgressDialog;
    View view;
    /**
     * Set at the end of onCreateView and cleared in onDestroyView and onDestroy. initLoadData will
     * not load while it is false.
     */
    public boolean isOk = false;
    private boolean isFirst = true;//第一次加载数据
    private static final String TAG = "BaseFragment";


    /**
     * True only while the fragment is added, not detached or being removed, and its activity is
     * neither finishing nor destroyed. The show and dismiss methods check it before touching the
     * dialog.
     */
    private boolean canOperateDialog() {
        return isAdded() && !isDetached() && !isRemoving() && 
               getActivity() != null && !getActivity().isFinishing() && 
               !getActivity().isDestroyed();
    }
    
    private void initLoadData() {
        // isFirst is cleared only after loadData has actually run. A resume while the fragment is
        // hidden leaves the load pending for the next onResume.
        if (isOk && isFirst) {
            if (isPageVisibleForLazyLoad()) {
                loadData();
                isFirst = false;
            }
        }
    }

    private void initLoadDialog() {
        Activity activity = getActivity();
        // With no live activity the field keeps its old value, which may be null. The show methods
        // check for that after calling here.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Every call builds a new dialog and overwrites the field, even when one already exists.
        mCustomProgressDialog = CustomProgressDialog.createProDialog(getActivity());
    }

    private boolean isPageVisibleForLazyLoad() {
        // 仅在当前 Fragment 实际可见时触发数据加载
        if (!isResumed() || !isVisible()) {
            return false;
        }
        Fragment parent = getParentFragment();
        // A nested fragment loads only when its parent is resumed too. A fragment with no parent
        // needs only its own resumed and visible state.
        return parent == null || parent.isResumed();
    }

    public void dismissLoadDialog() {
        // 确保Fragment还活着，Dialog还存在，Fragment不在销毁过程中
        if (mCustomProgressDialog == null || !canOperateDialog()) {
            return;
        }
        
        // 检查Dialog是否真的在显示
        boolean isShowing = false;
        try {
            isShowing = mCustomProgressDialog.isShowing();
        } catch (Exception e) {
            // 忽略异常
            Log.e(TAG, "Error checking dialog state: " + e.getMessage());
            return;
        }
        
        if (!isShowing) {
            return;
        }
        
        // 安全地获取Window
        try {
            // A dialog with no window or no decor view is left as it is. Exceptions from dismiss
            // are logged and swallowed.
            if (mCustomProgressDialog.getWindow() == null || 
                mCustomProgressDialog.getWindow().getDecorView() == null) {
                // Window已经invalid，无需dismiss
                return;
            }
            
            // 安全地关闭Dialog
            mCustomProgressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // Window可能已经被移除
            Log.e(TAG, "IllegalArgumentException when dismissing dialog: " + e.getMessage());
        } catch (Exception e) {
            // Dismiss失败不抛出异常
            Log.e(TAG, "Error dismissing dialog: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        }
    }

    public CustomProgressDialog getmCustomProgressDialog() {
        // Rebuilds the dialog on every call. When the activity is gone or finishing, it returns
        // the previous field value, which may be null.
        this.initLoadDialog();
        return mCustomProgressDialog;
    }

    //创建视图
    public abstract View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //初始化控件
    public abstract void initView();

    //加载数据
    public abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化数据
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs right after getMyView returns, so the view it works on must already be
        // built. isOk is set last, after the dialog exists.
        view = getMyView(inflater, container, savedInstanceState);
        initView();
        this.initLoadDialog();
        isOk = true;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFirst is reset here and not in onDestroyView. A view rebuilt while the fragment
        // instance survives keeps isFirst false, so loadData does not run again.
        isOk = false;
        isFirst = true;
    }

    @Override
    public void onDestroyView() {
        // 彻底清理mCustomProgressDialog
        if (mCustomProgressDialog != null) {
            // The reference is dropped in finally, so even a failed dismiss releases it. The show
            // methods rebuild it later if they are allowed to.
            try {
                if (mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "Error dismissing dialog in onDestroyView: " + e.getMessage());
            } finally {
                // 清空引用
                mCustomProgressDialog = null;
            }
        }
        isOk = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume retries the one-time load until it has run.
        initLoadData();
    }

    public void showLoadDialog() {
        if (!canOperateDialog()) {
            return;
        }
        
        // 如果dialog为null或不存在，重新创建
        if (mCustomProgressDialog == null) {
            initLoadDialog();
        }
        
        // 再次检查dialog是否有效
        if (mCustomProgressDialog == null) {
            return;
        }
        
        // 检查Dialog是否已经在显示
        if (mCustomProgressDialog.isShowing()) {
            return;
        }
        try {
            mCustomProgressDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Error showing dialog: " + e.getMessage());
        }
    }

    public CustomProgressDialog getmCustomProgressDialog(String msg) {
        this.initLoadDialog();
        // Returns the result of the static setMessage rather than the dialog just stored in the
        // field.
        return CustomProgressDialog.setMessage(msg);
    }

    public void showLoadDialog(String content) {
        if (!canOperateDialog()) {
            return;
        }
        
        // 如果dialog为null或不存在，重新创建
        if (mCustomProgressDialog == null) {
            initLoadDialog();
        }
        
        // 再次检查dialog是否有效
        if (mCustomProgressDialog == null) {
            return;
        }
        
        // 检查Dialog是否已经在显示
        if (mCustomProgressDialog.isShowing()) {
            return;
        }
        try {
            // The field is replaced with the instance that setMessage returns before showing.
            // Later dismiss and onDestroyView calls act on that instance.
            mCustomProgressDialog = CustomProgressDialog.setMessage(content);
            mCustomProgressDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Error showing dialog: " + e.getMessage());
        }
    }

}
