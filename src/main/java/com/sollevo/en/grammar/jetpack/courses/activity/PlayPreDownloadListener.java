/*
 * Reports a chapter download to the player view of the activity reached through parent. Each UI
 * change is posted with runOnUiThread, so the callbacks can be delivered from any thread. On
 * success the player view toggles play/pause.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.common.ComListener;

/**
 * 播放前预下载当前章节的回调；下载成功后切换播放状态。
 */
class PlayPreDownloadListener implements ComListener.DownLoadFileListener {

    public PlayPreDownloadListener(VoicePlayerControlListener parent) {
        this.parent = parent;
    }

    @Override
    public void downLoadPending() {}

    @Override
    public void DownLoadProgress(long downloaded, long total) {
        // Multiplying in long before dividing avoids overflow, and the result truncates. For
        // example, 512 of 2048 bytes gives 25.
        int p = (int) (downloaded * 100L / total);
        this.parent.activity.runOnUiThread(() ->
                this.parent.activity.binding.mediaPlayerView.showDownloadProgress(p));
    }

    @Override
    public void downLoadFailure(String error) {
        this.parent.activity.runOnUiThread(() ->
                this.parent.activity.binding.mediaPlayerView.hideDownloadProgress(false));
    }

    @Override
    public void downLoadSuccess() {
        // The order is: hide the progress with the success flag, refresh the download button
        // state, then toggle play/pause.
        this.parent.activity.runOnUiThread(() -> {
            this.parent.activity.binding.mediaPlayerView.hideDownloadProgress(true);
            VoiceContentMedia3Activity.callUpdateDownloadButtonState(this.parent.activity);
            this.parent.activity.binding.mediaPlayerView.togglePlayPause();
        });
    }

    final VoicePlayerControlListener parent;
}
