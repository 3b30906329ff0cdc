package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager

/**
 * MP3 播放界面的 UI 状态
 */
data class VoiceMp3PlayUiState(
    val courseTitle: String = "",
    val chapterTitle: String = "",
    val isPlaying: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val currentTimeText: String = "00:00",
    val totalTimeText: String = "00:00",
    val progress: Float = 0f,
    val playMode: AudioPlayerManager.PlayMode = AudioPlayerManager.PlayMode.REPEAT_ALL,
    val sleepTimerMinutes: Int = 0,
    val isDownloaded: Boolean = false,
    val downloadProgress: Int = -1,
    val controlsVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isDarkTheme: Boolean = false
)
