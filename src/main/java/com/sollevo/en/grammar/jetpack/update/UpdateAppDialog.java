/*
 * Shows a dialog that describes an available app update from a SettParam record. When the user
 * taps update, it downloads the APK through the shared Fetch instance and passes the file to the
 * system installer. The click handler deletes any earlier file at the update path, builds a
 * Request, registers a FetchListener and then enqueues the request. Listener callbacks send their
 * UI changes through mainHandler. The fetchListener field is set before enqueueing and cleared on
 * completion, error or enqueue failure, so a tap while a download is running is ignored, and a
 * failed download can be retried with a new tap.
 */
package com.sollevo.en.grammar.jetpack.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.TestNet;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

import download.ValueCallback;
import fetch.Fetch;
import fetch.FetchListener;

/**
 * 更新版本窗口
 */
@SuppressLint("InflateParams")
public class UpdateAppDialog extends Dialog {
    /**
     * Used to start the installer and settings activities, read string resources and build the
     * update file path.
     */
    Context context;
    /**
     * Record that drives the dialog: settOne is the name, settTwo the version text, settFour the
     * change notes, settFive the download URL, and settEight set to "true" makes the update
     * mandatory.
     */
    SettParam update;
    //下载内容
    TextView app_name_text, app_ver_text, app_update_text, down_progress_text;
    LinearLayout update_layout;
    SeekBar seekBar;
    TextView update_submit_btn, update_cancel_btn;

    /**
     * Default Fetch instance, which other downloads may share; this is why each callback filters
     * by request id.
     */
    private Fetch fetch;

    public UpdateAppDialog(Context context, SettParam update) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.update = update;
        fetch = Fetch.Companion.getDefaultInstance();
        // Created here so callbacks from Fetch can post view updates to the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private Handler mainHandler;
    /**
     * Non-null from the moment a download is set up until it completes, fails or fails to enqueue;
     * the update button checks it to block a second download.
     */
    private FetchListener fetchListener;

    /**
     * 启动安装
     * Without leave to install packages this opens the settings screen and keeps the dialog, so
     * that once leave is given a tap on update downloads and installs the update again.
     *
     * @param filePath APK文件路径
     */
    private void installApk(String filePath) {
        File apkFile = new File(filePath);
        // A missing file returns quietly and leaves the dialog open, with no message to the user.
        if (!apkFile.exists()) {
            return;
        }
        // From API 26 this app needs its own permission to install packages, so the check only
        // applies there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            startInstallPermissionSettingActivity();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority must match a FileProvider declared in the manifest; a content URI is
        // needed because the installer cannot read this app's files by path.
        Uri apkUri = FileProvider.getUriForFile(
                context,
                "com.sollevo.en.grammar.fileprovider",
                apkFile
        );
        // 声明安装意图
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer activity read the content URI for the duration of the install.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
        // The dialog closes only once the installer has been launched.
        dismiss();
    }

    /**
     * 启动安装权限设置界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the system screen for allowing installs from unknown sources.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout; onCreate calls it in that order.
     */
    public void initView() {

        down_progress_text = findViewById(R.id.down_progress_text);
        app_name_text = findViewById(R.id.app_name_text);
        app_ver_text = findViewById(R.id.app_ver_text);
        app_update_text = findViewById(R.id.app_update_text);
        update_layout = findViewById(R.id.update_layout);
        seekBar = findViewById(R.id.seekBar);
        //更新名称
        app_name_text.setText(update.getSettOne());
        //更新版本
        app_ver_text.setText(update.getSettTwo());
        //更新记录
        app_update_text.setText(update.getSettFour());

        update_submit_btn = findViewById(R.id.update_submit_btn);
        update_cancel_btn = findViewById(R.id.update_cancel_btn);

        /**
         * 更新按钮
         */
        update_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络
                if (!TestNet.isNetworkAvailable(context) || fetchListener != null) {
                    return;
                }
                // Fetch reports progress as a percentage, so a maximum of 100 lets the value go
                // straight into the SeekBar.
                seekBar.setMax(100);
                update_layout.setVisibility(View.VISIBLE);
                //获取本地apk文件
                File file = new File(DownLoadDefin.getUpdateAppDir(context) + DownLoadDefin.updateAppName);
                // Clears an APK left by an earlier run, so the new request writes a fresh file at
                // the same path.
                if (file.exists()) {
                    file.delete();
                }
                String filePath = DownLoadDefin.getUpdateAppDir(context) + DownLoadDefin.updateAppName;
                final Request request = new Request(update.getSettFive(), filePath);
                // 优先级（可选）
                request.setPriority(Priority.HIGH);
                // 设置监听器
                fetchListener = new FetchListener() {
                    @Override
                    public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
                        Logger.i("Download queued: " + download.getId());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                down_progress_text.setText("准备下载...");
                                seekBar.setProgress(0);
                            }
                        });
                    }

                    @Override
                    public void onWaitingNetwork(@NonNull Download download) {
                        Logger.i("Waiting network: " + download.getId());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                down_progress_text.setText("等待网络...");
                            }
                        });
                    }

                    @Override
                    public void onCompleted(@NonNull Download download) {
                        // Events for other downloads on the shared Fetch are ignored; only this
                        // request may close the download.
                        if (download.getId() != request.getId()) return;
                        // Detaching the listener and clearing the field lets the update button
                        // start a new download.
                        fetch.removeListener(fetchListener);
                        fetchListener = null;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Runs on the main thread because installApk starts activities and
                                // may dismiss the dialog.
                                installApk(DownLoadDefin.getUpdateAppDir(context) + DownLoadDefin.updateAppName);
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                        // Same id filter as completion; on failure the dialog stays open and the
                        // user can tap update again.
                        if (download.getId() != request.getId()) return;
                        fetch.removeListener(fetchListener);
                        fetchListener = null;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BaseUtils.toast(context, context.getResources().getString(R.string.update_app_failure));
                            }
                        });
                    }


                    @Override
                    public void onDownloadBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int totalBlocks) {
                    }

                    @Override
                    public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                        Logger.i("Download started: " + download.getId() + ", total: " + download.getTotal());
                    }

                    @Override
                    public void onProgress(@NonNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                        // For example, 3 MB of a 12 MB file gives 25, so the text reads "25%" and
                        // the bar sits at 25.
                        if (download.getId() != request.getId()) return;
                        final int progress = download.getProgress();
                        Logger.i("Download progress: " + progress + "% (downloaded=" +
                                download.getDownloaded() + ", total=" + download.getTotal() + ")");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                down_progress_text.setText(String.valueOf(progress) + "%");
                                seekBar.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onPaused(@NonNull Download download) {

                    }

                    @Override
                    public void onResumed(@NonNull Download download) {

                    }

                    @Override
                    public void onCancelled(@NonNull Download download) {

                    }

                    @Override
                    public void onRemoved(@NonNull Download download) {

                    }

                    @Override
                    public void onDeleted(@NonNull Download download) {
                        Logger.i("Download deleted: " + download.getId());
                    }

                    @Override
                    public void onAdded(@NonNull Download download) {
                        Logger.i("Download added: " + download.getId() + ", url: " + download.getUrl());
                    }
                };
                //开始监听下载任务
                fetch.addListener(fetchListener);
                // 加入下载队列（带成功/失败回调）
                fetch.enqueue(request, new ValueCallback<Request>() {
                    @Override
                    public void call(Request enqueuedRequest) {
                        Logger.i("Download enqueued successfully: " + enqueuedRequest.getId());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                down_progress_text.setText("等待开始下载...");
                            }
                        });
                    }
                }, new ValueCallback<com.tonyodev.fetch2.Error>() {
                    @Override
                    public void call(com.tonyodev.fetch2.Error error) {
                        // A null error is logged as "unknown".
                        String errorMsg = error != null ? error.toString() : "unknown";
                        Logger.i("Download enqueue failed: " + errorMsg);
                        // Enqueue failure resets the in-progress state the same way a download
                        // error does, so a retry is possible.
                        fetch.removeListener(fetchListener);
                        fetchListener = null;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                down_progress_text.setText("下载失败");
                            }
                        });
                    }
                });
            }
        });
        /**
         * 取消更新按钮
         */
        update_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Touches outside never close the dialog; the back key still can, unless the update is
        // mandatory.
        setCanceledOnTouchOutside(false);
        //更新时弹窗不能被关闭，类型判断
        if (update.getSettEight().equals("true")) {
            setCancelable(false);
            update_cancel_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Stops the shared Fetch from calling into this closed dialog.
        if (fetchListener != null) {
            fetch.removeListener(fetchListener);
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView binds the views from it.
        setContentView(R.layout.app_ver_update_j);
        initView();
    }
}
