/*
 * Decides whether to show the update dialog by comparing the installed version code with the
 * version in the SettParam cached on App.app. When that record is not cached yet, it is fetched
 * from Bmob first. The fetch stores the record in App.app.appVerUpdate, and its success callback
 * calls checkUpdateVer again, which then takes the cached branch. Callers share one lazily created
 * instance.
 */
package com.sollevo.en.grammar.jetpack.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.TestNet;

public class UpdateAppUtil {

    //创建一个保证线程安全的单例
    private static volatile UpdateAppUtil updateAppUtil = null;

    private UpdateAppUtil() {
    }

    public static UpdateAppUtil getInstance() {
        // The lock is taken only while the instance is still null; the second check stops two
        // threads that both passed the first check from each creating an instance.
        if (updateAppUtil == null) {
            synchronized (UpdateAppUtil.class) {
                if (updateAppUtil == null) {
                    updateAppUtil = new UpdateAppUtil();
                }
            }
        }
        return updateAppUtil;
    }

    /**
     * 检查版本更新
     */
    public void checkUpdateVer(Context context) {

        if (App.app.appVerUpdate != null) {
            //获取当前版本号
            int ver_code = BaseUtils.getVersionCode(context);
            //比较当前版本
            int newVer;
            try {
                // settThree holds the newest version code as text; if it is not a number, the
                // check ends quietly and no dialog is shown.
                newVer = Integer.parseInt(App.app.appVerUpdate.getSettThree());
            } catch (NumberFormatException e) {
                return;
            }
            // For example, an installed code of 12 with settThree "13" shows the dialog, while
            // "12" or "11" shows nothing.
            if (ver_code < newVer) {
                Dialog update_dialog = new UpdateAppDialog(context,App.app.appVerUpdate);
                update_dialog.show();
                //设置布局
                Window update_dialog_window = update_dialog.getWindow();
                // Stretches the dialog to full screen width, with its height wrapping its content.
                update_dialog_window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // On success the record is cached, so the repeat call compares versions instead of
            // fetching again; on failure nothing is shown.
            getInstance().getAppVerFromBmob(context, new ComListener.GetDataListener() {
                @Override
                public void getDataSuccess(Object obj) {
                    checkUpdateVer(context);
                }

                @Override
                public void getDataFail(String msg) {
                }
            });
        }
    }

    /**
     * 从服务器获取应用版本信息
     *
     * @param context 上下文
     */
    public void getAppVerFromBmob(Context context, ComListener.GetDataListener listener) {
        //判断网络
        if (!TestNet.isNetworkAvailableNoToast(context)) {
            // Without a network, neither listener method is called, so the caller gets no callback
            // at all.
            return;
        }
        // 初始化查询
        BmobQuery<SettParam> query = new BmobQuery<>();
        // 查询单条数据，第一个参数是这条数据的objectId值
        query.getObject("efc83bc6c8", new QueryListener<SettParam>() {
            @Override
            public void done(SettParam object, BmobException e) {
                if (e == null) {
                    //成功
                    App.app.appVerUpdate = object;
                    listener.getDataSuccess("");
                } else {
                    //失败
                    listener.getDataFail(context.getResources().getString(R.string.get_update_ver_failure));
                }
            }
        });
    }
}
