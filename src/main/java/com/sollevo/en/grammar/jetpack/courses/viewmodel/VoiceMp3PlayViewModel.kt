/*
 * Turns an observed audio player state into one flat, immutable UI state, and holds page-only
 * settings such as theme, download progress and the sleep timer. A screen calls
 * bindAudioPlayerState with the player state and a lifecycle owner. Each observer then copies its
 * value into the state flow through update, so the screen only has to collect uiState. The page
 * setters and the companion helper write the same flow directly, and the nested Factory builds
 * instances with no arguments.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3.VoiceMp3PlayUiState
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 音频播放 ViewModel
 *
 * 1. 观察 AudioPlayerState 并转换为平级的 UI 状态
 * 2. 管理页面内关于音频的数据和操作（如下载进度、主题模式等）
 *
 * 不在此 ViewModel 中切换播放内容，也不创建或解绑播放器。
 */
class VoiceMp3PlayViewModel : ViewModel() {

  // =========================================================================
  // UI 状态 — 对外暴露的只读平级状态流
  // =========================================================================

  private val _uiState = MutableStateFlow(VoiceMp3PlayUiState())
  val uiState: StateFlow<VoiceMp3PlayUiState> = _uiState.asStateFlow()

  // =========================================================================
  // 播放器状态引用
  // =========================================================================

  var audioPlayerState: AudioPlayerState? = null
    /**
     * Only bindAudioPlayerState assigns this, so outside code can read the bound player state but
     * cannot replace it.
     */
    private set
  private var bound = false
  private var boundOwner: WeakReference<LifecycleOwner>? = null

  /**
   * 绑定 AudioPlayerState
   *
   * 仅负责观察状态并转换为 UI 状态，不负责创建或解绑播放器。
   * 同一个 owner 只有第一次调用生效，之后的调用将被忽略；新的 owner 会重新注册观察。
   */
  fun bindAudioPlayerState(state: AudioPlayerState, owner: LifecycleOwner) {
    // The owner is held weakly, so once it is collected get() returns null and the next call binds
    // again.
    if (bound && boundOwner?.get() === owner) {
      return
    }

    // The flag and owner are set before any observer is registered, so repeated calls with the
    // same owner are ignored, while a new owner registers its own observers.
    bound = true
    boundOwner = WeakReference(owner)
    audioPlayerState = state

    /** 分别观察各个 LiveData，使用传入的 owner 管理 Observer 的生命周期 */

    // 播放/暂停状态
    state.isPlaying.observe(owner) { isPlaying ->
      _uiState.update { it.copy(isPlaying = isPlaying ?: false) }
    }

    // 播放进度
    state.currentPosition.observe(owner) { position ->
      val pos = position ?: 0L
      // Duration is read at the moment the position changes, so progress is refreshed only on
      // position updates. For example, 30000 ms of 120000 ms gives 0.25, and a duration of 0 gives
      // 0f instead of a division by zero.
      val duration = state.duration.value ?: 0L
      val progress = if (duration > 0) pos.toFloat() / duration else 0f
      _uiState.update {
        it.copy(
          currentPositionMs = pos,
          progress = progress,
          currentTimeText = state.formatTime(pos)
        )
      }
    }

    // 总时长
    state.duration.observe(owner) { duration ->
      val dur = duration ?: 0L
      _uiState.update {
        it.copy(durationMs = dur, totalTimeText = state.formatTime(dur))
      }
    }

    // 当前播放的章节（取标题）
    state.currentTrack.observe(owner) { track ->
      val titleText = track?.title ?: ""
      // A null track clears the title to an empty string.
      _uiState.update {
        it.copy(chapterTitle = titleText)
      }
    }

    // 播放模式
    state.playMode.observe(owner) { playMode ->
      playMode?.let { mode ->
        _uiState.update { it.copy(playMode = mode) }
      }
    }

    // 媒体加载状态
    state.isLoading.observe(owner) { isLoading ->
      _uiState.update { it.copy(isLoading = isLoading ?: false) }
    }
  }

  // =========================================================================
  // 页面内操作
  // =========================================================================

  fun toggleDarkTheme() {
    _uiState.update { it.copy(isDarkTheme = !it.isDarkTheme) }
  }

  fun setDarkTheme(isDarkTheme: Boolean) {
    _uiState.update { it.copy(isDarkTheme = isDarkTheme) }
  }

  fun setCourseTitle(title: String) {
    _uiState.update { it.copy(courseTitle = title) }
  }

  fun setDownloadProgress(progress: Int) {
    // Out-of-range input is pinned, so 150 becomes 100 and -5 becomes 0.
    val clampedProgress = progress.coerceIn(0, 100)

    // The update runs on the main dispatcher, and runs immediately when the caller is already on
    // the main thread.
    viewModelScope.launch(Dispatchers.Main.immediate) {
      _uiState.update {
        it.copy(downloadProgress = clampedProgress)
      }
    }
  }

  fun clearDownloadProgress() {
    viewModelScope.launch(Dispatchers.Main.immediate) {
      _uiState.update {
        // -1 is outside the 0..100 range that setDownloadProgress can write.
        it.copy(downloadProgress = -1)
      }
    }
  }

  fun setDownloadState(isDownloaded: Boolean) {
    _uiState.update {
      it.copy(isDownloaded = isDownloaded)
    }
  }

  fun toggleControlsVisible() {
    _uiState.update { it.copy(controlsVisible = !it.controlsVisible) }
  }

  /**
   * The value is stored as given, with no clamping.
   */
  fun setSleepTimerMinutes(minutes: Int) {
    _uiState.update { it.copy(sleepTimerMinutes = minutes) }
  }

  companion object {
    /** Shows the player's play mode (the observer glue DispatchObserver calls this). */
    @JvmStatic
    fun applyPlayMode(viewModel: VoiceMp3PlayViewModel, mode: com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager.PlayMode) {
      // Being inside the class lets this reach the private _uiState. It sets the same field as the
      // playMode observer but takes a non-null mode.
      viewModel._uiState.update { it.copy(playMode = mode) }
    }
  }

  /**
   * 创建 ViewModel 的工厂
   * 普通的无参ViewModel工厂
   */
  class Factory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is ignored, so every request returns a new VoiceMp3PlayViewModel.
      return VoiceMp3PlayViewModel() as T
    }
  }

}
