/*
 * Holds the playback state a screen observes as LiveData and forwards every control call to a
 * shared AudioPlayerManager. A screen calls initAudioPlayerManager first. Until then the controls
 * do nothing and the LiveData keep their defaults. Once attached, this object registers as the
 * manager's listener and copies the manager's current values once. After that it mirrors each
 * callback into the matching LiveData. The resolve methods read the manager directly when one is
 * attached and fall back to the last mirrored LiveData value otherwise, and onCleared detaches the
 * listener.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public class AudioPlayerState extends ViewModel implements AudioPlayerManager.AudioPlayerListener {

    // LiveData for UI binding
    private final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    private final MutableLiveData<Long> currentPosition = new MutableLiveData<>(0L);
    private final MutableLiveData<Long> duration = new MutableLiveData<>(0L);
    private final MutableLiveData<AChapterJsonEntity> currentTrack = new MutableLiveData<>();
    private final MutableLiveData<ClassInfoEntity> currentCourse = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>(0);
    /**
     * REPEAT_ALL is only the value seen before the first sync; syncCurrentState and
     * onPlayModeChanged overwrite it with the manager's mode.
     */
    private final MutableLiveData<AudioPlayerManager.PlayMode> playMode = new MutableLiveData<>(AudioPlayerManager.PlayMode.REPEAT_ALL);
    private final MutableLiveData<List<AChapterJsonEntity>> playList = new MutableLiveData<>(new ArrayList<>());
    /**
     * errorMessage has no initial value and is not copied by syncCurrentState, so it only changes
     * through onError.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /**
     * Null until initAudioPlayerManager runs; every control and resolve method checks it, so calls
     * made before attaching do nothing or read the LiveData fallbacks.
     */
    private AudioPlayerManager audioPlayerManager;

    /**
     * Replacing a manager first unregisters from the old one so it stops writing into these
     * LiveData; passing null only detaches and leaves the last mirrored values in place.
     */
    public void initAudioPlayerManager(AudioPlayerManager manager) {
        if (this.audioPlayerManager != null) {
            this.audioPlayerManager.removeListener(this);
        }
        this.audioPlayerManager = manager;
        if (manager != null) {
            manager.addListener(this);
            // Sync initial state
            syncCurrentState();
        }
    }

    /**
     * Copies a snapshot of the manager into every LiveData except errorMessage, so observers that
     * attach later see the current track and position instead of the defaults; setValue here must
     * run on the main thread.
     */
    private void syncCurrentState() {
        if (audioPlayerManager == null) return;

        isPlaying.setValue(audioPlayerManager.isPlaying());
        currentPosition.setValue(audioPlayerManager.getCurrentPosition());
        duration.setValue(audioPlayerManager.getDuration());
        currentTrack.setValue(audioPlayerManager.getCurrentTrack());
        currentCourse.setValue(audioPlayerManager.getCurrentCourse());
        currentIndex.setValue(audioPlayerManager.getCurrentIndex());
        playMode.setValue(audioPlayerManager.getPlayMode());
        playList.setValue(audioPlayerManager.getPlayList());
        isLoading.setValue(audioPlayerManager.isLoading());
    }

    // Playback controls delegated to AudioPlayerManager
    public void play() {
        if (audioPlayerManager != null) {
            audioPlayerManager.play();
        }
    }

    public void pause() {
        if (audioPlayerManager != null) {
            audioPlayerManager.pause();
        }
    }

    public void stop() {
        if (audioPlayerManager != null) {
            audioPlayerManager.stop();
        }
    }

    public void next() {
        if (audioPlayerManager != null) {
            audioPlayerManager.next();
        }
    }

    public void previous() {
        if (audioPlayerManager != null) {
            audioPlayerManager.previous();
        }
    }

    public void seekTo(long position) {
        if (audioPlayerManager != null) {
            audioPlayerManager.seekTo(position);
        }
    }

    /**
     * The manager's list is read back after setting it, so the LiveData shows whatever the manager
     * kept; it is refreshed here because none of the listener callbacks below carries the list.
     */
    public void setPlayList(List<AChapterJsonEntity> tracks, ClassInfoEntity course) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlayList(tracks, course);
            playList.setValue(audioPlayerManager.getPlayList());
        }
    }

    public void setPlayList(List<AChapterJsonEntity> tracks) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlayList(tracks);
            playList.setValue(audioPlayerManager.getPlayList());
        }
    }

    public void setPlayMode(AudioPlayerManager.PlayMode mode) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlayMode(mode);
        }
    }

    public void togglePlayMode() {
        if (audioPlayerManager != null) {
            audioPlayerManager.togglePlayMode();
        }
    }

    public void togglePlayPause() {
        if (audioPlayerManager != null) {
            audioPlayerManager.togglePlayPause();
        }
    }

    public void savePlaybackState(Context context) {
        if (audioPlayerManager != null) {
            audioPlayerManager.savePlaybackStateExternal();
        }
    }

    public void setPlaybackSpeed(float speed) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlaybackSpeed(speed);
        }
    }

    public void setCurrentCourse(ClassInfoEntity course) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setCurrentCourse(course);
        }
    }

    /**
     * Answers from the mirrored LiveData, not the manager: with list, index and mode all set, it
     * is true for any non-empty list in the three listed modes whatever the current index, and
     * false for any other mode or a missing value.
     */
    public boolean hasNext() {
        List<AChapterJsonEntity> playList = this.playList.getValue();
        Integer currentIndex = this.currentIndex.getValue();
        if (playList == null || currentIndex == null) return false;

        AudioPlayerManager.PlayMode mode = playMode.getValue();
        if (mode == null) return false;

        switch (mode) {
            case REPEAT_ALL:
            case REPEAT_ONE:
            case SHUFFLE:
                return !playList.isEmpty();
            default:
                return false;
        }
    }

    /**
     * Uses the same rule as hasNext, so the two always return the same result for the same state.
     */
    public boolean hasPrevious() {
        List<AChapterJsonEntity> playList = this.playList.getValue();
        Integer currentIndex = this.currentIndex.getValue();
        if (playList == null || currentIndex == null) return false;

        AudioPlayerManager.PlayMode mode = playMode.getValue();
        if (mode == null) return false;

        switch (mode) {
            case REPEAT_ALL:
            case REPEAT_ONE:
            case SHUFFLE:
                return !playList.isEmpty();
            default:
                return false;
        }
    }

    /**
     * Multiplies before dividing in long arithmetic so small ratios survive: position 30000 and
     * duration 120000 give 3000000 / 120000 = 25; an unset or zero duration gives 0 instead of
     * dividing by zero.
     */
    public int getProgressPercentage() {
        Long duration = this.duration.getValue();
        Long position = this.currentPosition.getValue();
        if (duration == null || position == null || duration <= 0) {
            return 0;
        }
        return (int) (position * 100 / duration);
    }

    /**
     * Partial seconds are dropped and minutes are not wrapped into hours: 125000 ms gives 02:05
     * and 3725000 ms gives 62:05, while negative input gives 00:00.
     */
    public String formatTime(long milliseconds) {
        if (milliseconds < 0) {
            return "00:00";
        }
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    // LiveData getters
    public MutableLiveData<Boolean> getIsPlaying() {
        return isPlaying;
    }

    public MutableLiveData<Long> getCurrentPosition() {
        return currentPosition;
    }

    public MutableLiveData<Long> getDuration() {
        return duration;
    }

    public MutableLiveData<AChapterJsonEntity> getCurrentTrack() {
        return currentTrack;
    }

    public MutableLiveData<ClassInfoEntity> getCurrentCourse() {
        return currentCourse;
    }

    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    public MutableLiveData<AudioPlayerManager.PlayMode> getPlayMode() {
        return playMode;
    }

    public MutableLiveData<List<AChapterJsonEntity>> getPlayList() {
        return playList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    // AudioPlayerListener implementation: mirrors player events into LiveData

    @Override
    public void onPlaybackStateChanged(boolean isPlaying) {
        // These callbacks write through setValue, which LiveData only allows on the main thread,
        // so the manager has to deliver them there.
        this.isPlaying.setValue(isPlaying);
    }

    @Override
    public void onCurrentPositionChanged(long position) {
        this.currentPosition.setValue(position);
    }

    @Override
    public void onDurationChanged(long duration) {
        this.duration.setValue(duration);
    }

    @Override
    public void onCurrentTrackChanged(AChapterJsonEntity track, int index) {
        // setValue notifies observers at once, so an observer of currentTrack runs before
        // currentIndex is updated and reads the previous index.
        this.currentTrack.setValue(track);
        this.currentIndex.setValue(index);
    }

    @Override
    public void onCurrentCourseChanged(ClassInfoEntity course) {
        this.currentCourse.setValue(course);
    }

    @Override
    public void onPlayModeChanged(AudioPlayerManager.PlayMode mode) {
        this.playMode.setValue(mode);
    }

    @Override
    public void onError(String error) {
        errorMessage.setValue(error);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        this.isLoading.setValue(isLoading);
    }

    @Override
    public boolean onRequestNextTrack(int index) {
        // Returns true for any index without looking at it or at the playlist.
        return true;
    }

    @Override
    public boolean onRequestPreviousTrack(int index) {
        return true;
    }

    // 获取当前播放列表，优先从AudioPlayerManager获取完整数据
    public java.util.List<AChapterJsonEntity> resolvePlayList() {
        if (audioPlayerManager != null) {
            java.util.List<AChapterJsonEntity> list = audioPlayerManager.getPlayList();
            // An empty manager list also falls through to the LiveData copy, which may itself be
            // null or empty.
            if (list != null && !list.isEmpty()) return list;
        }
        return playList.getValue();
    }

    // 获取当前索引，优先从AudioPlayerManager获取最准确的实时索引
    public int resolveCurrentIndex() {
        // With a manager attached its index is returned as is; without one, an unset LiveData
        // gives 0.
        if (audioPlayerManager != null) {
            return audioPlayerManager.getCurrentIndex();
        }
        Integer val = currentIndex.getValue();
        return val != null ? val : 0;
    }

    // 获取当前播放模式
    public AudioPlayerManager.PlayMode resolvePlayMode() {
        // Without a manager, an unset LiveData falls back to REPEAT_ALL, the same mode the
        // LiveData starts with.
        if (audioPlayerManager != null) {
            return audioPlayerManager.getPlayMode();
        }
        AudioPlayerManager.PlayMode val = playMode.getValue();
        return val != null ? val : AudioPlayerManager.PlayMode.REPEAT_ALL;
    }

    // 获取当前课程信息
    public ClassInfoEntity resolveCurrentCourse() {
        if (audioPlayerManager != null) {
            return audioPlayerManager.getCurrentCourse();
        }
        return currentCourse.getValue();
    }

    // Clean up
    @Override
    public void onCleared() {
        // Unregistering here means the manager no longer keeps this cleared ViewModel as a
        // listener or calls into its LiveData.
        super.onCleared();
        if (audioPlayerManager != null) {
            audioPlayerManager.removeListener(this);
        }
    }
}
