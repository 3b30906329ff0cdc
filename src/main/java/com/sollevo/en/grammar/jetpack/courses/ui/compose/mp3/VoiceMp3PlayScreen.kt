/*
 * Draws the MP3 player page in Compose from one VoiceMp3PlayUiState and hands each user action
 * back through a callback. The only local state is the slider drag inside Mp3Controls.
 * VoiceMp3PlayScreen stacks the top bar, the vinyl over a wave background, the chapter title with
 * a loading spinner, and the controls block, which slides in and out with state.controlsVisible.
 * Mp3Controls sends a seek only once a drag ends. playModeLabel turns the play mode into its
 * button label.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager

/** Slide-in offset from above: minus the full height. */
fun negatedSlideInOffset(fullHeight: Int): Int = -fullHeight

/** Slide-in offset from below: the full height. */
fun unchangedSlideInOffset(fullHeight: Int): Int = fullHeight

/** Slide-out offset downwards: the full height. */
fun unchangedSlideOutOffset(fullHeight: Int): Int = fullHeight

/**
 * The MP3 player page: vinyl over the animated background, the chapter title, and the controls
 * (seek bar, play mode, previous, play/pause, next, chapter list, sleep timer, download), which a
 * tap on the vinyl hides and shows.
 */
@Composable
fun VoiceMp3PlayScreen(
    state: VoiceMp3PlayUiState,
    onBack: () -> Unit,
    onChapterList: () -> Unit,
    onToggleTheme: () -> Unit,
    onToggleControls: () -> Unit,
    onPlayPause: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSeek: (Float) -> Unit,
    onPlayMode: () -> Unit,
    onSleepTimer: () -> Unit,
    onDownload: () -> Unit,
) {
    val colors = VoiceMp3PlayThemePalette.fromDarkFlag(state.isDarkTheme)
    // When the palette gives no iconTint, icons fall back to the primary text colour.
    val iconTint = colors.iconTint ?: colors.textPrimary
    Box(modifier = Modifier.fillMaxSize()) {
        RainbowWaveBackground(
            isPlaying = state.isPlaying,
            isDarkTheme = state.isDarkTheme,
            chapterKey = state.chapterTitle,
            animActive = true,
        )
        // statusBarsPadding keeps the top bar clear of the status bar, while the background
        // outside this Column still fills the whole screen.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = iconTint)
                }
                Text(
                    text = state.courseTitle,
                    color = colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                // The button names the theme it switches to: the dark theme shows 浅色 and the light
                // theme shows 深色.
                TextButton(onClick = onToggleTheme) {
                    Text(if (state.isDarkTheme) "浅色" else "深色", color = colors.accent)
                }
            }
            // The area around the vinyl takes the remaining height and is the tap target for
            // onToggleControls; whether the controls show comes back in state.controlsVisible.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).clickable { onToggleControls() },
                contentAlignment = Alignment.Center,
            ) {
                // animActive is fixed at true here, as it is for the background.
                VinylPlayerView(
                    isPlaying = state.isPlaying,
                    isDark = state.isDarkTheme,
                    animActive = true,
                    modifier = Modifier.size(280.dp),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.chapterTitle,
                    color = colors.textPrimary,
                    fontSize = 16.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The spinner shows while loading or while downloadProgress is within 0 to 99; for
                // example 42 shows it, while 100 or a negative value hides it unless isLoading is
                // set.
                AnimatedVisibility(
                    visible = state.isLoading || state.downloadProgress in 0..99,
                    content = chapterTitleSpinnerContent,
                )
            }
            // The controls enter from below by their full height and leave downward. For a block
            // 200 px tall, entering starts at offset 200 and exiting ends at 200, both with a
            // fade.
            AnimatedVisibility(
                visible = state.controlsVisible,
                enter = slideInVertically(initialOffsetY = ::unchangedSlideInOffset) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = ::unchangedSlideOutOffset) + fadeOut(),
            ) {
                // The palette is passed down so the controls match the chosen theme.
                Mp3Controls(state, colors, onChapterList, onPlayPause, onPrevious, onNext, onSeek,
                    onPlayMode, onSleepTimer, onDownload)
            }
            // A fixed bottom gap that stays even while the controls are hidden.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Seek bar with times, the transport row, and the timer and download row. Each button only calls
 * its callback and takes its label from state.
 */
@Composable
private fun Mp3Controls(
    state: VoiceMp3PlayUiState,
    colors: VoiceMp3ThemeColors,
    onChapterList: () -> Unit,
    onPlayPause: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSeek: (Float) -> Unit,
    onPlayMode: () -> Unit,
    onSleepTimer: () -> Unit,
    onDownload: () -> Unit,
) {
    // While the thumb is dragged the slider shows the drag; the seek goes out when it is let go.
    var dragFraction by remember { mutableStateOf<Float?>(null) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // While dragging, the shown value is the drag fraction; otherwise it is state.progress
        // clamped to 0..1, so progress 1.2 shows as 1.0 and -0.1 as 0. When the drag ends, the
        // last fraction is sent once through onSeek and then cleared, so the slider follows
        // state.progress again. A tap with no drag sends nothing.
        Slider(
            value = dragFraction ?: state.progress.coerceIn(0f, 1f),
            onValueChange = { dragFraction = it },
            onValueChangeFinished = {
                dragFraction?.let(onSeek)
                dragFraction = null
            },
            colors = SliderDefaults.colors(
                thumbColor = colors.accent,
                activeTrackColor = colors.sliderTrackActive,
                inactiveTrackColor = colors.sliderTrackInactive,
            ),
        )
        // Current and total time come preformatted in state and sit at the two ends of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(state.currentTimeText, color = colors.textSecondary, fontSize = 12.sp)
            Text(state.totalTimeText, color = colors.textSecondary, fontSize = 12.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label shows the current play mode; the click only asks onPlayMode to change it.
            TextButton(onClick = onPlayMode) {
                Text(playModeLabel(state.playMode), color = colors.textPrimary)
            }
            TextButton(onClick = onPrevious) { Text("上一首", color = colors.textPrimary) }
            // The play/pause label follows state.isPlaying, and it is the larger, accented button
            // of the row.
            TextButton(onClick = onPlayPause) {
                Text(
                    if (state.isPlaying) "暂停" else "播放",
                    color = colors.accent,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            TextButton(onClick = onNext) { Text("下一首", color = colors.textPrimary) }
            IconButton(onClick = onChapterList) {
                Icon(Icons.AutoMirrored.Filled.List, contentDescription = "章节列表",
                    tint = colors.iconTint ?: colors.textPrimary)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            // Any positive minute count shows the countdown label, for example 15 gives 定时 15 分钟;
            // 0 or less shows 定时关闭.
            TextButton(onClick = onSleepTimer) {
                Text(
                    if (state.sleepTimerMinutes > 0) "定时 ${state.sleepTimerMinutes} 分钟" else "定时关闭",
                    color = colors.textSecondary,
                )
            }
            TextButton(onClick = onDownload) {
                // isDownloaded is checked first, so a finished file shows 已下载 even if
                // downloadProgress still lies in 0..99. Otherwise progress 37 shows 下载中 37%, and
                // 100 or a negative value shows 下载.
                Text(
                    when {
                        state.isDownloaded -> "已下载"
                        state.downloadProgress in 0..99 -> "下载中 ${state.downloadProgress}%"
                        else -> "下载"
                    },
                    color = colors.textSecondary,
                )
            }
        }
    }
}

/**
 * The when has one branch for each of the three PlayMode entries and no else branch, so a new
 * entry stops this from compiling until it gets a label.
 */
private fun playModeLabel(mode: AudioPlayerManager.PlayMode): String = when (mode) {
    AudioPlayerManager.PlayMode.REPEAT_ONE -> "单曲循环"
    AudioPlayerManager.PlayMode.SHUFFLE -> "随机播放"
    AudioPlayerManager.PlayMode.REPEAT_ALL -> "列表循环"
}

/** The small spinner beside the chapter title while the chapter loads or downloads. */
@Composable
fun ChapterTitleDownloadSpinner(modifier: Modifier = Modifier) {
    // A 16 dp ring whose colour is hard-coded rather than taken from the theme palette; the size
    // is always added to the caller's modifier.
    CircularProgressIndicator(
        modifier = modifier.size(16.dp),
        strokeWidth = 2.dp,
        color = Color(0xFF28BFA0),
    )
}
