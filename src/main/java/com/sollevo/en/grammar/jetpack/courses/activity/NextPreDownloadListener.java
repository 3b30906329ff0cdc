/*
 * Receives the download callbacks for the chapter that a skip to the next track first needs on
 * disk, and shows them on the player view of the owning VoicePlayerControlListener's activity.
 * Each callback posts its view work with runOnUiThread. On success it hides the progress as done,
 * refreshes the download button state and then calls next(). On failure it only hides the
 * progress.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.common.ComListener;

/** 切到下一集前预下载该章节的回调；下载成功后播放下一集。 */
class NextPreDownloadListener implements ComListener.DownLoadFileListener {

    @Override
    public void downLoadPending() {}

    public NextPreDownloadListener(VoicePlayerControlListener parent) {
        this.parent = parent;
    }

    @Override
    public void DownLoadProgress(long downloaded, long total) {
        // Integer percentage; for example, 300 of 1200 bytes gives 25.
        final int p = (int) (downloaded * 100L / total);
        this.parent.activity.runOnUiThread(() ->
                this.parent.activity.binding.mediaPlayerView.showDownloadProgress(p));
    }

    @Override
    public void downLoadFailure(String error) {
        // On failure next() is never called, so the skip held back earlier is dropped.
        this.parent.activity.runOnUiThread(() ->
                this.parent.activity.binding.mediaPlayerView.hideDownloadProgress(false));
    }

    @Override
    public void downLoadSuccess() {
        this.parent.activity.runOnUiThread(() -> {
            this.parent.activity.binding.mediaPlayerView.hideDownloadProgress(true);
            VoiceContentMedia3Activity.callUpdateDownloadButtonState(this.parent.activity);
            // Performs the skip that onCheckPermissionBeforeNext cancelled by returning false.
            this.parent.activity.binding.mediaPlayerView.next();
        });
    }

    final VoicePlayerControlListener parent;
}
