/*
 * Handles the audio player view's control callbacks for VoiceContentMedia3Activity, reaching the
 * activity's binding, player state, service and repository through its static helpers. The title,
 * summary and download clicks open other screens or hand off to the activity, and play/pause saves
 * the playback state. Before previous, play and next it asks for notification permission. When the
 * player manager requires pre-download and the needed chapter file is not yet downloaded, it
 * starts the download and returns false to hold the action, and PlayPreDownloadListener or
 * NextPreDownloadListener finishes it.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.content.Intent;

import com.sollevo.en.grammar.databinding.ActivityVoiceContentMedia3Binding;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.BaseUtils;

/**
 * 音频播放控件的回调：切歌/播放前检查通知权限，需要预下载时先下载对应章节。
 */
class VoicePlayerControlListener implements MediaPlayerView.OnPlayerControlListener {

    /**
     * Opens the chapter list for the loaded course. Without course data it only shows a toast that
     * the course is not loaded.
     */
    @Override
    public void onCourseTitleClick() {
        // The course's objectId is the only extra passed to the chapter list screen.
        if (this.activity.classInfoEntity != null) {
            Intent i = new Intent(this.activity, VoiceChapterJsonActivity.class);
            i.putExtra("VoiceChapterJsonActivity_classinfo_objectId", this.activity.classInfoEntity.getObjectId());
            this.activity.startActivity(i);
        } else {
            BaseUtils.toast(this.activity, "课程数据未加载");
        }
    }

    @Override
    public void onSleepTimerClick() {}

    @Override
    public void onDownloadClick() {
        // Download handling stays in the activity; this listener only forwards the click.
        VoiceContentMedia3Activity.callHandleDownloadClick(this.activity);
    }

    @Override
    public void onCourseLayoutClick() {}

    @Override
    public void onCourseSummaryClick() {
        Intent intent = new Intent(this.activity, ClassifyBmobActivity.class);
        // VoiceContentMedia3Activity's getIntentData reads this key and the value "audio".
        intent.putExtra("ClassifyBmobActivity_fromType", "audio");
        this.activity.startActivity(intent);
    }

    @Override
    public void onRepeatShuffleClick() {}

    @Override
    public void onSeekBarProgressChanged(int progress) {}

    @Override
    public void onPlayPauseClick() {
        // Nothing is saved while the activity has no player state yet.
        if (VoiceContentMedia3Activity.getAudioPlayerState(this.activity) != null) {
            VoiceContentMedia3Activity.getAudioPlayerState(this.activity).savePlaybackState(this.activity);
        }
    }

    @Override
    public void onPreviousClick() {}

    @Override
    public boolean onCheckPermissionBeforePrevious() {
        // Once permission allows, the callback repeats previous(), and it checks that the binding
        // and player view still exist.
        return VoiceContentMedia3Activity.callCheckAndRequestNotificationPermission(
                this.activity,
                () -> {
                    if (this.activity.binding != null && this.activity.binding.mediaPlayerView != null) {
                        this.activity.binding.mediaPlayerView.previous();
                    }
                });
    }

    @Override
    public boolean onCheckPermissionBeforePlay() {
        // 先记录当前集并检查通知权限；需预下载且当前集未下载时先下载，下载成功后再切换播放
        int curIndex = 0;
        // curIndex stays 0 when there is no player state, so the pre-download flag is then
        // computed for index 0.
        if (VoiceContentMedia3Activity.getAudioPlayerState(this.activity) != null) {
            curIndex = VoiceContentMedia3Activity.getAudioPlayerState(this.activity).getCurrentIndex().getValue();
        }
        // Runs before the isRequirePreDownload check below; keep this order.
        VoiceContentMedia3Activity.callComputeAndSetPreDownloadFlagForCourse(this.activity, curIndex);
        // canPlay holds the permission result. The grant callback PlayPermissionNoOpRunnable does
        // nothing, and this value is returned whenever no download is started.
        boolean canPlay =
                VoiceContentMedia3Activity.callCheckAndRequestNotificationPermission(
                        this.activity, new PlayPermissionNoOpRunnable());
        // Any Throwable in the pre-download branch is swallowed and the method falls back to
        // canPlay, so playback is not held for a download.
        try {
            if (VoiceContentMedia3Activity.getAudioPlayerService(this.activity) != null
                  && VoiceContentMedia3Activity.getAudioPlayerService(this.activity).getAudioPlayerManager() != null
                  && VoiceContentMedia3Activity.getAudioPlayerService(this.activity).getAudioPlayerManager().isRequirePreDownload()) {
                // The file checked and downloaded is the current track, looked up by its title.
                AChapterJsonEntity item = VoiceContentMedia3Activity.getAudioPlayerState(this.activity).getCurrentTrack().getValue();
                if (item != null && !VoiceContentMedia3Activity.callIsDownloadedByTitle(this.activity, item.getTitle())) {
                    String title = item.getTitle();
                    String link = item.getVoiceUrl();
                    // For example, title "Lesson 1" is saved as the voice directory followed by
                    // "Lesson 1.mp3".
                    String localPath = DownLoadDefin.getVoiceDir(this.activity) + title + ".mp3";
                    // The progress view starts at 0 before the download begins;
                    // PlayPreDownloadListener then updates and hides it.
                    this.activity.binding.mediaPlayerView.showDownloadProgress(0);
                    VoiceContentMedia3Activity.getComRepository(this.activity).downLoadFile(this.activity, link, localPath, new PlayPreDownloadListener(this));
                    // Returning false stops the play for now. PlayPreDownloadListener toggles playback once the file
                    // is saved.
                    return false;
                }
            }
        } catch (Throwable ignored) {}
        return canPlay;
    }

    @Override
    public void onNextClick() {}

    @Override
    public boolean onCheckPermissionBeforeNext() {
        // Same start as onCheckPermissionBeforePlay: curIndex defaults to 0, and the pre-download
        // flag is computed before the permission and download checks.
        int curIndex = 0;
        if (VoiceContentMedia3Activity.getAudioPlayerState(this.activity) != null) {
            curIndex = VoiceContentMedia3Activity.getAudioPlayerState(this.activity).getCurrentIndex().getValue();
        }
        VoiceContentMedia3Activity.callComputeAndSetPreDownloadFlagForCourse(this.activity, curIndex);
        boolean canNext = VoiceContentMedia3Activity.callCheckAndRequestNotificationPermission(
                this.activity, new NextPermissionNoOpRunnable());
        try {
            if (VoiceContentMedia3Activity.getAudioPlayerService(this.activity) != null
                  && VoiceContentMedia3Activity.getAudioPlayerService(this.activity).getAudioPlayerManager() != null
                  && VoiceContentMedia3Activity.getAudioPlayerService(this.activity).getAudioPlayerManager().isRequirePreDownload()) {
                // Pre-downloads the chapter that will play next, not the current one.
                int target = VoiceContentMedia3Activity.callCalcNextIndex(this.activity, curIndex);
                // A null chapter for the target index skips the download and leads to returning
                // canNext.
                AChapterJsonEntity aChapterJsonEntity = VoiceContentMedia3Activity.callGetChapterByIndex(this.activity, target);
                if (aChapterJsonEntity != null
                        && !VoiceContentMedia3Activity.callIsDownloadedByTitle(this.activity, aChapterJsonEntity.getTitle())) {
                    String title = aChapterJsonEntity.getTitle();
                    String link = aChapterJsonEntity.getVoiceUrl();
                    String localPath = DownLoadDefin.getVoiceDir(this.activity) + title + ".mp3";
                    this.activity.binding.mediaPlayerView.showDownloadProgress(0);
                    VoiceContentMedia3Activity.getComRepository(this.activity).downLoadFile(this.activity,link,localPath, new NextPreDownloadListener(this));
                    // Returning false cancels this skip. NextPreDownloadListener calls next() after the download
                    // succeeds.
                    return false;
                }
            }
        } catch (Throwable ignored) {}
        // Reached when pre-download is off, the next chapter is already downloaded, or the branch
        // threw; the skip then depends only on the permission result.
        return canNext;
    }

    /**
     * Empty grant callbacks for play and next.
     */
    public static void noopBeforePlay() {}

    /**
     * Same as noopBeforePlay; NextPermissionNoOpRunnable runs only this.
     */
    public static void noopBeforeNext() {}

    /**
     * The activity whose binding, player state, service and repository the callbacks reach; set
     * once in the constructor.
     */
    final VoiceContentMedia3Activity activity;

    public VoicePlayerControlListener(VoiceContentMedia3Activity activity) {
      this.activity = activity;
    }
}
