/*
 * Connects MediaPlayerView control callbacks to MainFragment, reaching the fragment's state only
 * through MainFragment's static accessors. Play/pause and previous are gated by
 * checkPermissionThenRun, and the lambdas act on the view once the check lets them run. Next first
 * checks that the next chapter is playable. If pre-download is required and the file is missing,
 * it starts a download with NextPreDownloadListener and returns false, and that listener calls
 * next() once the file is saved. The course callbacks save playback state where needed and open
 * the course list, chapter list or play screens.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import android.content.Intent;

import com.sollevo.en.grammar.databinding.FragmentMainJBinding;
import com.sollevo.en.grammar.jetpack.courses.activity.ClassifyBmobActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayRouter;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.BaseUtils;

class MainPlayerControlListener implements MediaPlayerView.OnPlayerControlListener {
    /**
     * The owning fragment; NextPreDownloadListener also reaches the fragment's binding through
     * this field.
     */
    final MainFragment fragment;

    public MainPlayerControlListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public boolean onCheckPermissionBeforePlay() {
        // The lambda re-reads the binding when it runs, so it does nothing if the view has gone by
        // then; the check's boolean goes straight back to the player view.
        return MainFragment.checkPermissionThenRun(fragment, () -> {
            FragmentMainJBinding binding = fragment.binding;
            if (binding != null && binding.mediaPlayerView != null) {
                binding.mediaPlayerView.togglePlayPause();
            }
        });
    }

    @Override
    public void onPlayPauseClick() {
        // State is saved only when both the state holder and the activity exist; otherwise the
        // click is ignored here.
        if (MainFragment.getAudioPlayerState(fragment) != null && fragment.getActivity() != null) {
            MainFragment.getAudioPlayerState(fragment).savePlaybackState(fragment.getActivity());
        }
    }

    @Override
    public boolean onCheckPermissionBeforePrevious() {
        return MainFragment.checkPermissionThenRun(fragment, () -> {
            FragmentMainJBinding binding = fragment.binding;
            if (binding != null && binding.mediaPlayerView != null) {
                binding.mediaPlayerView.previous();
            }
        });
    }

    @Override
    public boolean onCheckPermissionBeforeNext() {
        // With no state holder the current index falls back to 0, so the next index is computed
        // from the first chapter.
        int currentIndex = MainFragment.getAudioPlayerState(fragment) != null ? MainFragment.getAudioPlayerState(fragment).getCurrentIndex().getValue() : 0;
        // Called before the pre-download check below, which reads isRequirePreDownload from the
        // manager.
        MainFragment.computePreDownloadFlag(fragment, currentIndex);

        int nextIndex = MainFragment.getNextIndex(fragment, currentIndex);
        AChapterJsonEntity nextChapter = MainFragment.getChapterAt(fragment, nextIndex);
        // An unplayable next chapter returns false before any permission check or download is
        // started.
        if (!MainFragment.canPlayChapter(fragment, nextChapter)) {
            return false;
        }

        // A no-op runnable is passed, so this call only yields the permission result, which is
        // returned at the end when no download is needed.
        boolean hasPermission = MainFragment.checkPermissionThenRun(fragment, new PermissionNoOpRunnable());

        try {
            // Each link of the host and manager chain is null-checked, so a missing link skips
            // pre-download and falls through to the permission result.
            if (MainFragment.getPlaybackHost(fragment) != null && MainFragment.getPlaybackHost(fragment).getAudioPlayerManager() != null && MainFragment.getPlaybackHost(fragment).getAudioPlayerManager().isRequirePreDownload()) {
                if (nextChapter != null && !MainFragment.isVoiceFileDownloaded(fragment, nextChapter.getTitle())) {
                    // The path is the voice directory plus the title plus ".mp3"; a title "Lesson
                    // 3" gives the voice directory followed by "Lesson 3.mp3".
                    String savePathWithName = DownLoadDefin.getVoiceDir(fragment.getActivity()) + nextChapter.getTitle() + ".mp3";
                    // Progress is shown at 0 before the download starts, so the bar appears at
                    // once.
                    fragment.binding.mediaPlayerView.showDownloadProgress(0);
                    MainFragment.getFileDownloader(fragment).downLoadFile(fragment.getActivity(), nextChapter.getVoiceUrl(), savePathWithName, new NextPreDownloadListener(this));
                    // Returns false while the file downloads; NextPreDownloadListener advances the
                    // player after a successful download.
                    return false;
                }
            }
        } catch (Throwable t) {
            // Ignore
        }

        return hasPermission;
    }

    /**
     * The sleep, repeat, seek, previous and next click callbacks take no action in this listener.
     */
    @Override
    public void onSleepTimerClick() {
    }

    @Override
    public void onRepeatShuffleClick() {
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onSeekBarProgressChanged(int progress) {
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onPreviousClick() {
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onNextClick() {
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onDownloadClick() {
        MainFragment.handleDownloadClick(fragment);
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onCourseSummaryClick() {
        // Opens the course list with fromType "audio".
        Intent intent = new Intent(fragment.getActivity(), ClassifyBmobActivity.class);
        intent.putExtra("ClassifyBmobActivity_fromType", "audio");
        fragment.startActivity(intent);
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onCourseTitleClick() {
        // The current course comes from the state holder; a null course shows a toast that nothing
        // is playing.
        ClassInfoEntity currentCourse = MainFragment.getAudioPlayerState(fragment).getCurrentCourse().getValue();
        if (currentCourse != null) {
            Intent intent = new Intent(fragment.getActivity(), VoiceChapterJsonActivity.class);
            intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", currentCourse.getObjectId());
            fragment.startActivity(intent);
        } else {
            BaseUtils.toast(fragment.getActivity(), "当前没有播放的课程");
        }
    }

    @Override // MediaPlayerView.OnPlayerControlListener
    public void onCourseLayoutClick() {
        ClassInfoEntity currentCourse = MainFragment.getAudioPlayerState(fragment).getCurrentCourse().getValue();
        if (currentCourse != null) {
            if (MainFragment.getAudioPlayerState(fragment) != null && fragment.getActivity() != null) {
                // Playback state is saved before the play screen starts, the same as on a
                // play/pause click.
                MainFragment.getAudioPlayerState(fragment).savePlaybackState(fragment.getActivity());
            }
            Intent intent = VoicePlayRouter.createPlayIntent(fragment.getActivity(), currentCourse);
            fragment.startActivity(intent);
        } else {
            BaseUtils.toast(fragment.getActivity(), "当前没有播放的课程");
        }
    }
}
