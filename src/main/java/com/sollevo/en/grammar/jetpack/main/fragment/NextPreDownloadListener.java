/*
 * Receives download callbacks for the next chapter's audio and mirrors them on the player view on
 * the UI thread. Failure hides the progress bar. Success hides it, refreshes the download button,
 * then calls next() to play the downloaded chapter.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import com.sollevo.en.grammar.jetpack.common.ComListener;

class NextPreDownloadListener implements ComListener.DownLoadFileListener {
    final MainPlayerControlListener parent;

    public NextPreDownloadListener(MainPlayerControlListener parent) {
        this.parent = parent;
    }

    @Override
    public void DownLoadProgress(final long downloadedBytes, final long totalBytes) {
        // Multiplying by 100 before dividing in long arithmetic keeps the percentage exact; 512000
        // of 2048000 bytes gives 25.
        final int progress = (int) (downloadedBytes * 100L / totalBytes);
        // Updates are dropped once the fragment has no activity.
        if (parent.fragment.getActivity() != null) {
            parent.fragment.getActivity().runOnUiThread(() -> parent.fragment.binding.mediaPlayerView.showDownloadProgress(progress));
        }
    }

    @Override
    public void downLoadFailure(String message) {
        if (parent.fragment.getActivity() != null) {
            // The hide flag is false on failure and true on success.
            parent.fragment.getActivity().runOnUiThread(() -> parent.fragment.binding.mediaPlayerView.hideDownloadProgress(false));
        }
    }

    @Override
    public void downLoadPending() {
    }

    @Override
    public void downLoadSuccess() {
        if (parent.fragment.getActivity() != null) {
            parent.fragment.getActivity().runOnUiThread(() -> {
                // 下载成功，隐藏进度条
                parent.fragment.binding.mediaPlayerView.hideDownloadProgress(true);
                // The button is refreshed after the progress bar is hidden and before next()
                // starts the chapter.
                MainFragment.invokeUpdateDownloadButtonState(parent.fragment);
                // 下载完成后，自动播放下一曲
                parent.fragment.binding.mediaPlayerView.next();
            });
        }
    }
}
