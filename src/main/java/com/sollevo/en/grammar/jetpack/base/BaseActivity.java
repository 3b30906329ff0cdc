/*
 * Base activity that, during onCreate, applies the XUI theme, hides the title bar, locks the
 * screen to portrait, gives the status bar a white background with dark icons, and creates one
 * CustomProgressDialog to use as a loading indicator. showLoadDialog and dismissLoadDialog show
 * and hide that dialog. onDestroy dismisses it and clears the field. After that, the show methods
 * do nothing until getProgressDialog builds a new dialog.
 */
package com.sollevo.en.grammar.jetpack.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.view.CustomProgressDialog;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.display.BarUtils;

public class BaseActivity extends AppCompatActivity {

    CustomProgressDialog progressDialog;

    private void iniProgressDialog(){
        progressDialog = CustomProgressDialog.createProDialog(BaseActivity.this);
    }

    /**
     * 关闭loading页
     */
    public void dismissLoadDialog() {
        // Nothing is dismissed while the activity is finishing or destroyed, or when no dialog
        // exists yet.
        if (isFinishing() || isDestroyed() || progressDialog == null) {
            return;
        }
        
        // 检查Dialog是否真的在显示
        try {
            // An exception from isShowing is logged and treated as "nothing to dismiss".
            if (!progressDialog.isShowing()) {
                return;
            }
        } catch (Exception e) {
            Log.e("BaseActivity", "Error checking dialog state: " + e.getMessage());
            return;
        }
        
        // 安全地获取Window
        try {
            // A dialog with no window or no decor view is left alone and the field keeps its
            // reference. Exceptions from dismiss are logged and swallowed, so callers never see a
            // dismiss failure.
            if (progressDialog.getWindow() == null || 
                progressDialog.getWindow().getDecorView() == null) {
                Log.w("BaseActivity", "Dialog window is null, clearing reference");
                return;
            }
            
            // 安全地关闭Dialog
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // Window可能已经被移除
            Log.e("BaseActivity", "IllegalArgumentException when dismissing dialog: " + e.getMessage());
        } catch (Exception e) {
            // Dismiss失败不抛出异常
            Log.e("BaseActivity", "Error dismissing dialog: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        }
    }

    /**
     * Rebuilds the dialog when the field is null, for example after onDestroy. This is the only
     * public path that can bring it back.
     */
    public CustomProgressDialog getProgressDialog(){
        if ( progressDialog == null ){
           iniProgressDialog();
        }

        return progressDialog;
    }

    /**
     * 打开loading页
     */
    public void showLoadDialog() {
        // Unlike getProgressDialog, this never creates a missing dialog, so it does nothing after
        // onDestroy. The isShowing check keeps show from running on a dialog that is already
        // visible.
        if (progressDialog == null) {
            return;
        }
        
        // 检查Dialog是否已经在显示
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    
    /**
     * 打开loading页，可自定义信息
     */
    public void showLoadDialog(String msg) {
        if (progressDialog == null) {
            return;
        }
        
        // 检查Dialog是否已经在显示
        if (!progressDialog.isShowing()) {
            // The message goes through the static CustomProgressDialog.setMessage and is set only
            // when the dialog is not already showing. A call made while the dialog is visible
            // leaves the old text in place.
            CustomProgressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is already in place when the base class
        // sets up the activity.
        XUI.initTheme(this);
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置状态栏(导航栏)背景为白底黑色字体图标
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarLightMode(this);

        // 初始化dialog
        iniProgressDialog();
    }

    @Override
    public void onDestroy() {
        // 确保在Activity销毁前清理Dialog
        if (progressDialog != null) {
            // The dialog is dismissed before super.onDestroy. The field is nulled in finally, so
            // it is cleared even if dismiss throws.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("BaseActivity", "Error dismissing dialog in onDestroy: " + e.getMessage());
            } finally {
                progressDialog = null;
            }
        }
        super.onDestroy();
    }

}
