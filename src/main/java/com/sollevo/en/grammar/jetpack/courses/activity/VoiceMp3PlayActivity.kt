/*
 * Plays a course made only of MP3 chapters on a Compose screen, driving playback through a bound
 * AudioPlayerService whose AudioPlayerManager holds the playlist, the current index and the
 * pre-download flag. Taps from VoiceMp3PlayScreen go to handlers that run a chain of gates before
 * they switch chapter, download the MP3 into the voice directory, or play. The gates are network
 * or local file, the class-degree trial guard, the VIP check and the notification explanation
 * dialog. Once the service connects, the activity does its setup in order. It wires
 * AudioPlayerState into the view model, adds a listener that checks trial limits on position ticks
 * and can veto automatic next/previous, observes track, course and index LiveData, and then
 * restores progress through VoicePlayInitializer. Broadcast receivers push the sleep-timer
 * countdown and close the app. Helpers that need the manager return defaults such as 0, null,
 * false or true until the service is bound.
 */
package com.sollevo.en.grammar.jetpack.courses.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollevo.en.grammar.App
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.base.BaseActivity
import com.sollevo.en.grammar.jetpack.common.ComListener.DownLoadFileListener
import com.sollevo.en.grammar.jetpack.common.ComRepository
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayInitializer
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayRouter
import com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3.VoiceMp3PlayScreen
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceMp3PlayViewModel
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager.AudioPlayerListener
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager.PlayMode
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState
import com.sollevo.en.grammar.jetpack.media3.SleepTimerDialog
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils
import com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin
import com.sollevo.en.grammar.jetpack.utils.VipCheckUtils
import com.sollevo.en.grammar.source.ComBusinessUtils
import com.sollevo.en.grammar.utils.BaseUtils
import com.sollevo.en.grammar.utils.SharedPreferencesUtil
import com.sollevo.en.grammar.view.PubDialog
import com.xuexiang.xutil.net.NetworkUtils
import java.io.File

/**
 * 纯 MP3 播放页（Compose UI）
 */
@UnstableApi
class VoiceMp3PlayActivity : BaseActivity() {
    companion object {
        private const val TAG = "VoiceMp3PlayActivity"

        /** The empty pending action of a play tap, run by Mp3ReleaseRunnable. */
        @JvmStatic
        fun runPostedTask() {
        }
    }

    /**
     * Course taken from the launching intent. onReady and player course changes replace it, and
     * resolveCourseEntity prefers it over the manager's current course.
     */
    private var classInfoEntity: ClassInfoEntity? = null
    /**
     * Chapter that the download button and the download-toggle action refer to. It is set from the
     * player's track, from chapter switches and from downloads started with updateCurrentChapter.
     */
    private var currentChapter: AChapterJsonEntity? = null
    /**
     * Title of the chapter whose download is in flight. Progress callbacks for any other title are
     * ignored. It is cleared when that download finishes, or when a switch plays without
     * downloading.
     */
    private var downloadingChapterTitle: String? = null

    // Service 相关
    private var audioPlayerService: AudioPlayerService? = null
    /**
     * Activity-scoped ViewModel whose LiveData (isPlaying, currentIndex, currentTrack, duration,
     * playMode) the handlers read as the live playback status.
     */
    private var audioPlayerState: AudioPlayerState? = null

    private var comRepository: ComRepository? = null
    private var vipCheckListener: AudioPlayerListener? = null
    /**
     * Set from bindService's return value and again on connect. Only onDestroy clears it; a
     * service disconnect does not.
     */
    private var isServiceBound = false
    private var serviceConnection: ServiceConnection? = null

    private var sleepTickReceiver: BroadcastReceiver? = null
    private var exitReceiver: BroadcastReceiver? = null

    /**
     * Set once the notification explanation dialog has been closed in this activity instance, so
     * later permission checks pass without showing it again.
     */
    private var hasShownDialogInCurrentSession = false
    /**
     * Play action held while the explanation dialog is open. It is posted to the main looper and
     * cleared when the dialog closes; a second request while the dialog is open replaces it.
     */
    private var pendingPlayAction: Runnable? = null
    /**
     * Flag handed to ClassDegreePlaybackGuard.onPlaybackPosition. While it is true,
     * guardClassDegreeBeforePlay sends a replay of the same lesson to the trial-limit check.
     * onChapterChanged resets it to false.
     */
    private val classDegreeTrialBlocked = ClassDegreePlaybackGuard.TrialBlockedHolder()

    private lateinit var viewModel: VoiceMp3PlayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        classInfoEntity = intent.getSerializableExtra("VoiceContentMedia3Activity_ClassInfoEntity") as? ClassInfoEntity
        // If VoicePlayRouter does not treat the course as pure MP3, the course (when present) is
        // relaunched with the intent the router builds. This activity then finishes at once, so
        // none of the setup below runs, and onDestroy finds nothing bound or registered.
        if (!VoicePlayRouter.isPureMp3Course(classInfoEntity)) {
            classInfoEntity?.let { startActivity(VoicePlayRouter.createPlayIntent(this, it)) }
            finish()
            return
        }

        // Keeps the screen on while this page is shown; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel = ViewModelProvider(
            this,
            VoiceMp3PlayViewModel.Factory(),
        )[VoiceMp3PlayViewModel::class.java]
        // The default provider scopes the player state to this activity, separate from the
        // factory-built screen ViewModel.
        audioPlayerState = ViewModelProvider(this)[AudioPlayerState::class.java]
        comRepository = ComRepository.getInstance()
        classInfoEntity?.classTitle?.let { viewModel.setCourseTitle(it) }
        // The theme choice is persisted under this key, and toggleMp3Theme writes the same key.
        val dark = SharedPreferencesUtil.getBoolean(this, "voice_mp3_dark_theme", false)
        viewModel.setDarkTheme(dark)

        val composeView = ComposeView(this)
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Recomposes the screen on each uiState emission while the lifecycle is at least
            // started.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            VoiceMp3PlayScreen(
                state = uiState,
                onBack = { finish() },
                onChapterList = {
                    openChapterList()
                },
                onToggleTheme = {
                    toggleMp3Theme()
                },
                onToggleControls = { viewModel.toggleControlsVisible() },
                onPlayPause = { onPlayPauseClick() },
                onPrevious = { onPreviousClick() },
                onNext = { onNextClick() },
                onSeek = { fraction -> onSeek(fraction) },
                onPlayMode = { onPlayModeClick() },
                onSleepTimer = { showSleepTimerDialog() },
                onDownload = { handleDownloadClick() },
            )
        }
        setContentView(composeView)

        // Binding is asynchronous. Handlers called before onServiceConnected see a null service
        // and fall back to their defaults.
        initAudioPlayer()
        registerSleepTickReceiver()
        registerExitReceiver()
    }

    override fun onDestroy() {
        // 移除 VIP 校验监听
        vipCheckListener?.let {
            // The listener is removed before unbinding, while the service reference is still
            // available. The service keeps playing after this page closes.
            audioPlayerService?.audioPlayerManager?.removeListener(it)
        }
        
        // 解绑 Service（只解绑，不停止播放）
        if (isServiceBound) {
            serviceConnection?.let {
                unbindService(it)
            }
            isServiceBound = false
        }
        
        // 注销广播接收器
        sleepTickReceiver?.let { 
            // unregisterReceiver throws when the receiver is not registered, so any failure is
            // swallowed and teardown continues.
            try { 
                unregisterReceiver(it) 
            } catch (_: Exception) { 
            } 
        }
        exitReceiver?.let { 
            try { 
                unregisterReceiver(it) 
            } catch (_: Exception) { 
            } 
        }
        // Final save of playback state. Errors are ignored so that destroy always completes.
        try { audioPlayerState?.savePlaybackState(this) } catch (_: Throwable) { }
        
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * Reuses this activity for a new course extra without the pure-MP3 check of onCreate; a
     * missing extra sets the course to null. If the service is already bound, playback is
     * initialised again here; otherwise onServiceConnected will do it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        classInfoEntity = intent.getSerializableExtra("VoiceContentMedia3Activity_ClassInfoEntity") as? ClassInfoEntity
        classInfoEntity?.classTitle?.let { viewModel.setCourseTitle(it) }
        syncCourseTitle()
        // 如果 Service 已绑定，重新初始化播放
        if (isServiceBound && audioPlayerService != null) {
            initPlaybackFromProgress()
        }
    }

    override fun onPause() {
        super.onPause()
        // 解绑 VIP 校验监听
        vipCheckListener?.let {
            // Stops trial position checks and next/previous vetoes while the page is not in front;
            // onResume adds the listener back.
            audioPlayerService?.audioPlayerManager?.removeListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新绑定 VIP 校验监听
        vipCheckListener?.let {
            // On the first resume the listener is still null, because setupVipCheckListener
            // creates and adds it only after the service connects.
            audioPlayerService?.audioPlayerManager?.addListener(it)
        }
        
        // 从播放器获取当前章节并更新 UI
        resolveCurrentChapter()?.let { onChapterChanged(it) }
    }

    private fun toggleMp3Theme() {
        // Flips the theme from the current UI state and persists it, so the next onCreate restores
        // it.
        val dark = !viewModel.uiState.value.isDarkTheme
        viewModel.setDarkTheme(dark)
        SharedPreferencesUtil.putBoolean(this, "voice_mp3_dark_theme", dark)
    }

    private fun openChapterList() {
        // Only the course objectId is passed to the chapter list screen, and no result is awaited.
        val course = classInfoEntity ?: return
        val intent = Intent(this, VoiceChapterJsonActivity::class.java)
        intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", course.objectId)
        this.startActivity(intent)
    }

    private fun onPlayPauseClick() {
        // Pausing passes no gates. Starting playback runs the gates in order, and the pre-download
        // flag must be computed for this index before needsPreDownloadForCurrentTrack reads it.
        val nowPlaying = audioPlayerState?.isPlaying?.value == true
        if (nowPlaying) {
            audioPlayerState?.togglePlayPause()
            audioPlayerState?.savePlaybackState(this)
            return
        }

        val chapter = resolveCurrentChapter()
        if (!ensureNetworkOrLocalChapter(chapter?.title)) return
        // Index 0 is used before the state LiveData has a value.
        val currentIndex = audioPlayerState?.currentIndex?.value ?: 0
        if (!guardClassDegreeBeforePlay(currentIndex)) return
        computeAndSetPreDownloadFlagForCourse(currentIndex)
        // When the dialog is shown this returns, and the passed runnable runs after the dialog
        // closes.
        if (!checkAndRequestNotificationPermission(Mp3ReleaseRunnable())) return

        if (needsPreDownloadForCurrentTrack()) {
            // Usually this starts a download and returns false, so playback starts later from
            // postDownloadResult. The state is saved only when nothing needed downloading.
            if (runPreDownloadForCurrentTrack(playAfter = true)) {
                audioPlayerState?.savePlaybackState(this)
            }
            return
        }

        audioPlayerState?.togglePlayPause()
        audioPlayerState?.savePlaybackState(this)
    }

    private fun onPreviousClick() {
        // The target follows the play mode. In REPEAT_ALL with 5 chapters and index 0, previous is
        // 4. Network or local copy and then VIP access are checked for the target before
        // switching.
        val currentIndex = audioPlayerState?.currentIndex?.value ?: 0
        computeAndSetPreDownloadFlagForCourse(currentIndex)
        val previousIndex = calcPreviousIndex(currentIndex)
        if (!ensureNetworkOrLocalChapterAtIndex(previousIndex)) return
        // Without a course this stops silently, after the network check has already run.
        val course = classInfoEntity ?: return
        if (!VipCheckUtils.checkVipForPlayback(previousIndex, course.isClassFree, this, course.classDegree)) {
            AppCheckUtils.getInstance().checkCourseLessonAccess(this, previousIndex, course.classDegree, course.isClassFree)
            return
        }
        // When the dialog is shown, the switch is deferred into the runnable instead of running
        // below.
        if (!checkAndRequestNotificationPermission(Runnable { switchToChapterAtIndex(previousIndex) })) return
        switchToChapterAtIndex(previousIndex)
    }

    private fun onNextClick() {
        // Same gates as onPreviousClick. In REPEAT_ALL with 5 chapters, next from index 4 wraps to
        // 0, and in SHUFFLE it may pick the current index again.
        val currentIndex = audioPlayerState?.currentIndex?.value ?: 0
        computeAndSetPreDownloadFlagForCourse(currentIndex)
        val nextIndex = calcNextIndex(currentIndex)
        if (!ensureNetworkOrLocalChapterAtIndex(nextIndex)) return
        val course = classInfoEntity ?: return
        if (!VipCheckUtils.checkVipForPlayback(nextIndex, course.isClassFree, this, course.classDegree)) {
            AppCheckUtils.getInstance().checkCourseLessonAccess(this, nextIndex, course.classDegree, course.isClassFree)
            return
        }
        if (!checkAndRequestNotificationPermission(Runnable { switchToChapterAtIndex(nextIndex) })) return
        switchToChapterAtIndex(nextIndex)
    }

    private fun switchToChapterAtIndex(targetIndex: Int) {
        // Does nothing without a bound manager or without a chapter at the target index.
        val manager = audioPlayerService?.audioPlayerManager ?: return
        val entity = getChapterByIndex(targetIndex) ?: return
        if (!guardClassDegreeBeforePlay(targetIndex)) return
        // Playback stops before the manager's index moves, so nothing keeps playing from the old
        // track while the new one downloads.
        audioPlayerState?.stop()
        manager.currentIndex = targetIndex

        currentChapter = entity
        syncDownloadUiForCurrentChapter()

        // The flag is recomputed for the target, because indexes 0 to 2 are exempt unless the
        // router requires downloads for the course.
        computeAndSetPreDownloadFlagForCourse(targetIndex)
        if (manager.isRequirePreDownload && !isDownloadedByTitle(entity.title)) {
            // Here the index has already moved and playback has stopped, so an offline
            // download-required chapter leaves the player idle on the new index.
            if (!isNetworkAvailable()) { showNetworkUnavailableToast(); return }
            startChapterDownload(entity, autoPlayAfterDownload = true, onSuccessExtra = null, updateCurrentChapter = true)
        } else {
            if (!ensureNetworkOrLocalChapter(entity.title)) return
            // Clears progress left over from an earlier download, because this path plays
            // directly.
            downloadingChapterTitle = null
            viewModel.clearDownloadProgress()
            audioPlayerState?.play()
        }
        // Saved in both branches, so the new index is persisted even while its download is still
        // running.
        try { audioPlayerState?.savePlaybackState(this) } catch (_: Throwable) { }
    }

    private fun onSeek(fraction: Float) {
        // A duration of zero or less means it is not yet known, so the seek is ignored. For
        // example, 0.25 of 200000 ms targets 50000 ms, and ClassDegreePlaybackGuard may then pull
        // that back inside the trial limit.
        val duration = audioPlayerState?.duration?.value ?: return
        if (duration <= 0) return
        val idx = audioPlayerState?.currentIndex?.value ?: 0
        val targetMs = (fraction * duration).toLong()
        val clampedMs = ClassDegreePlaybackGuard.clampSeekMs(resolveCourseEntity(), idx, targetMs, duration, this)
        audioPlayerState?.seekTo(clampedMs)
    }

    private fun onPlayModeClick() {
        // The toast reads the mode after toggling. The when has no else branch, so as an
        // expression it covers exactly these three PlayMode constants.
        audioPlayerState?.togglePlayMode()
        audioPlayerState?.playMode?.value?.let {
            BaseUtils.toast(
                this,
                when (it) {
                    AudioPlayerManager.PlayMode.REPEAT_ALL -> getString(R.string.media3_play_mode_repeat_all)
                    AudioPlayerManager.PlayMode.SHUFFLE -> getString(R.string.media3_play_mode_shuffle)
                    AudioPlayerManager.PlayMode.REPEAT_ONE -> getString(R.string.media3_play_mode_repeat_one)
                },
            )
        }
    }

    private fun showSleepTimerDialog() {
        // Remaining minutes come back through the sleep-tick broadcast that
        // registerSleepTickReceiver handles.
        SleepTimerDialog().show(supportFragmentManager, "SleepTimerDialog")
    }

    private fun handleDownloadClick() {
        val chapter = currentChapter
        if (chapter == null) {
            BaseUtils.toast(this, "没有可下载的音频文件")
            return
        }

        val voiceDir = DownLoadDefin.getVoiceDir(this)
        // The path is voiceDir + title + ".mp3", the same rule that isDownloadedByTitle,
        // startChapterDownload and updateDownloadButtonState use, so all four must stay in step.
        val filePath = "$voiceDir${chapter.title}.mp3"
        val file = File(filePath)
        // This checks only existence, so an empty file left at the path is deleted rather than
        // downloaded again.
        if (file.exists()) {
            if (file.delete()) {
                BaseUtils.toast(this, "文件已删除")
                updateDownloadButtonState()
            } else {
                BaseUtils.toast(this, "删除失败")
            }
        } else {
            // Downloads without autoplay; startChapterDownload refreshes the button itself.
            startChapterDownload(chapter, autoPlayAfterDownload = false, onSuccessExtra = null)
        }
    }

    // ==================== Service 相关 ====================
    
    /**
     * 初始化音频播放器
     */
    private fun initAudioPlayer() {
        // Binds with BIND_AUTO_CREATE. The setup in onServiceConnected runs in a fixed order: the
        // state gets the manager before the view model binds to it, and the progress restore comes
        // last, after the listener and observers are in place.
        val intent = Intent(this, AudioPlayerService::class.java)
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes the returned binder is an AudioPlayerBinder; any other binder
                // throws ClassCastException.
                val binder = service as AudioPlayerService.AudioPlayerBinder
                audioPlayerService = binder.getService()
                isServiceBound = true
                
                // 初始化 AudioPlayerManager 和 ViewModel
                audioPlayerService?.audioPlayerManager?.let { manager ->
                    audioPlayerState?.initAudioPlayerManager(manager)
                }
                
                // 绑定ViewModel到播放器状态
                audioPlayerState?.let { player ->
                    viewModel.bindAudioPlayerState(player, this@VoiceMp3PlayActivity)
                }
                
                // 设置 VIP 校验监听
                setupVipCheckListener()

                // 同步睡眠定时器剩余时间
                syncSleepTimerState()

                syncCourseTitle()

                observePlaybackSideEffects()

                initPlaybackFromProgress()
            }

            // Only the service reference is cleared. isServiceBound stays true, which is why
            // onNewIntent and startForegroundService also check audioPlayerService.
            override fun onServiceDisconnected(name: ComponentName?) {
                audioPlayerService = null
            }
        }
        // The return value reports whether binding started; onServiceConnected sets the flag again
        // once connected.
        isServiceBound = bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    private fun initPlaybackFromProgress() {
        // VoicePlayInitializer loads the chapters and restores the index. onReady adopts the
        // returned course, sets the flag for the restored index and refreshes the chapter UI. When
        // the same course was already playing, it leaves playback untouched. Otherwise it starts
        // the foreground service and autoplays.
        VoicePlayInitializer.initializePlayback(
            context = this,
            classInfo = classInfoEntity,
            audioPlayerService = audioPlayerService,
            audioPlayerState = audioPlayerState,
            callback = object : VoicePlayInitializer.Callback {
                override fun onError(message: String) {
                    BaseUtils.toast(this@VoiceMp3PlayActivity, message)
                }

                override fun onReady(
                    course: ClassInfoEntity,
                    chapters: List<AChapterJsonEntity>,
                    restoredIndex: Int,
                    reusedExistingPlayback: Boolean
                ) {
                    classInfoEntity = course
                    syncCourseTitle()
                    computeAndSetPreDownloadFlagForCourse(restoredIndex)
                    refreshChapterUiFromPlayer()
                    if (reusedExistingPlayback) {
                        Log.d(TAG, "当前课程已在播放，保持进度不重新开播")
                        return
                    }
                    startForegroundService()
                    autoPlayAfterInit(restoredIndex)
                }
            }
        )
    }

    private fun autoPlayAfterInit(index: Int) {
        // Gates the restored index on network or local copy, then defers the actual start behind
        // the notification dialog when that dialog is needed.
        if (!ensureNetworkOrLocalChapterAtIndex(index)) return
        computeAndSetPreDownloadFlagForCourse(index)
        if (!checkAndRequestNotificationPermission(Runnable { autoPlayAfterPermissionGranted() })) return
        autoPlayAfterPermissionGranted()
    }

    private fun autoPlayAfterPermissionGranted() {
        // Reads the index from the player state rather than from a parameter, so a run deferred by
        // the dialog uses whatever index is current when the dialog closes.
        val idx = audioPlayerState?.currentIndex?.value ?: 0
        if (!guardClassDegreeBeforePlay(idx)) return
        if (needsPreDownloadForCurrentTrack()) {
            // Paused so that an undownloaded track does not play while its download runs.
            audioPlayerState?.pause()
            if (runPreDownloadForCurrentTrack(playAfter = true)) {
                try { audioPlayerState?.savePlaybackState(this) } catch (_: Throwable) { }
            }
            return
        }
        val mgr = audioPlayerService?.audioPlayerManager ?: return
        val target = classInfoEntity?.objectId
        val cur = mgr.currentCourse?.objectId
        // play is called unless the manager is already playing prepared media of the same course.
        // For example, target "A", manager course "A", playing and prepared means nothing happens.
        // An empty target id or any mismatch means play.
        if (!mgr.isPlaying() || !mgr.isMediaPreparedForCurrentCourse() || target.isNullOrEmpty() || target != cur) {
            Log.d(TAG, "autoPlay: target=$target manager=$cur prepared=${mgr.isMediaPreparedForCurrentCourse()}")
            audioPlayerState?.play()
            try { audioPlayerState?.savePlaybackState(this) } catch (_: Throwable) { }
        }
    }

    private fun resolveCurrentChapter(): AChapterJsonEntity? {
        // Prefers the track LiveData. Otherwise it takes the index from the state, then from the
        // manager, and looks it up in the playlist; the result is null when unbound and the state
        // is empty.
        val trackFromState = audioPlayerState?.currentTrack?.value
        if (trackFromState != null) return trackFromState
        val idx = audioPlayerState?.currentIndex?.value ?: audioPlayerService?.audioPlayerManager?.currentIndex ?: return null
        return getChapterByIndex(idx)
    }

    private fun startChapterDownload(
        chapter: AChapterJsonEntity,
        autoPlayAfterDownload: Boolean,
        onSuccessExtra: (() -> Unit)? = null,
        updateCurrentChapter: Boolean = true
    ) {
        // Offline or empty-URL requests end here with a toast, before any progress or title state
        // is touched.
        if (!isNetworkAvailable()) {
            showNetworkUnavailableToast()
            return
        }
        if (TextUtils.isEmpty(chapter.voiceUrl)) {
            BaseUtils.toast(this, "下载链接为空")
            return
        }

        val voiceDir = DownLoadDefin.getVoiceDir(this)
        val filePath = "$voiceDir${chapter.title}.mp3"
        // Recorded before the download starts, so progress callbacks can match this chapter's
        // title.
        downloadingChapterTitle = chapter.title
        if (updateCurrentChapter) {
            currentChapter = chapter
            updateDownloadButtonState()
        }
        // Resets the bar to 0. If comRepository is null, nothing is downloaded and the bar stays
        // at 0.
        viewModel.setDownloadProgress(0)

        comRepository?.downLoadFile(
            this,
            chapter.voiceUrl,
            filePath,
            createDownloadListener(chapter, autoPlayAfterDownload, onSuccessExtra)
        )
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable()
    }

    private fun showNetworkUnavailableToast() {
        BaseUtils.toast(this, getString(R.string.toast_error_net))
    }

    private fun checkClassDegreeTrialOnPosition(position: Long) {
        // Called on each position update. It needs a course, an index and a positive duration. The
        // guard may pause through pauseForTrial and may set classDegreeTrialBlocked.
        val course = resolveCourseEntity() ?: return
        val idx = audioPlayerState?.currentIndex?.value ?: return
        val duration = audioPlayerState?.duration?.value ?: return
        if (duration <= 0) return
        ClassDegreePlaybackGuard.onPlaybackPosition(
            course, idx, position, duration, this,
            { pauseForTrial() },
            classDegreeTrialBlocked
        )
    }

    private fun guardClassDegreeBeforePlay(targetIndex: Int): Boolean {
        // Without a course, play is allowed. While trial-blocked, a different lesson is checked
        // with canStartLesson; for example, played 3 and target 4 goes there. The same lesson, or
        // no played index (-1), goes to the trial-limit check instead.
        val course = resolveCourseEntity() ?: return true
        if (classDegreeTrialBlocked.value) {
            val played = audioPlayerState?.currentIndex?.value ?: -1
            if (played >= 0 && targetIndex != played) {
                return ClassDegreePlaybackGuard.canStartLesson(course, targetIndex, this)
            }
            return AppCheckUtils.getInstance().checkClassDegreeTrialLimit(
                this, targetIndex, course.classDegree, course.isClassFree
            )
        }
        return ClassDegreePlaybackGuard.canStartLesson(course, targetIndex, this)
    }

    private fun resolveCourseEntity(): ClassInfoEntity? {
        return classInfoEntity ?: audioPlayerService?.audioPlayerManager?.currentCourse
    }

    private fun pauseForTrial() {
        audioPlayerState?.pause()
    }

    private fun syncDownloadUiForCurrentChapter() {
        updateDownloadButtonState()
    }

    private fun runPreDownloadForCurrentTrack(playAfter: Boolean): Boolean {
        // true means nothing needs downloading and the caller may proceed. false means the track
        // was handed to startChapterDownload, which can still stop early with a toast.
        val manager = audioPlayerService?.audioPlayerManager ?: return true
        if (!manager.isRequirePreDownload) return true
        val track = resolveCurrentChapter() ?: return true
        if (isDownloadedByTitle(track.title)) return true
        startChapterDownload(track, autoPlayAfterDownload = playAfter, onSuccessExtra = null)
        return false
    }

    private fun isDownloadedByTitle(title: String?): Boolean {
        // Downloaded means a regular, non-empty file at the shared path; a null or empty title
        // counts as not downloaded.
        if (title.isNullOrEmpty()) return false
        val voiceDir = DownLoadDefin.getVoiceDir(this)
        val filePath = "$voiceDir$title.mp3"
        val file = File(filePath)
        return file.exists() && file.isFile && file.length() > 0
    }

    /**
     * 设置 VIP 校验监听
     */
    private fun setupVipCheckListener() {
        // Only position updates and next/previous requests act; the other callbacks are no-ops.
        // When a download is needed, the listener switches itself through switchToChapterAtIndex,
        // which downloads and autoplays, and still returns false.
        vipCheckListener = object : AudioPlayerListener {
            override fun onPlaybackStateChanged(isPlaying: Boolean) {
                // no-op
            }

            override fun onCurrentTrackChanged(track: AChapterJsonEntity?, index: Int) {
                // no-op
            }

            override fun onCurrentPositionChanged(position: Long) {
                checkClassDegreeTrialOnPosition(position)
            }

            override fun onDurationChanged(duration: Long) {
                // no-op
            }

            override fun onCurrentCourseChanged(course: ClassInfoEntity?) {
                // no-op
            }

            override fun onRequestNextTrack(nextIndex: Int): Boolean {
                // Without a course, the switch is allowed without checks.
                val course = classInfoEntity ?: return true
                
                // VIP 校验
                if (!VipCheckUtils.checkVipForPlayback(
                        nextIndex,
                        course.isClassFree,
                        this@VoiceMp3PlayActivity,
                        course.classDegree
                    )
                ) {
                    // 校验失败，交由 AppCheckUtils 处理课程访问限制
                    AppCheckUtils.getInstance().checkCourseLessonAccess(
                        this@VoiceMp3PlayActivity,
                        nextIndex,
                        course.classDegree,
                        course.isClassFree
                    )
                    return false // 拦截自动切歌
                }

                val nextTrack = getChapterByIndex(nextIndex)
                // A chapter that needs downloading blocks the automatic switch when offline.
                // Otherwise it is switched here so the download-then-play path runs.
                if (needsPreDownloadForIndex(nextIndex)) {
                    if (!isNetworkAvailable()) {
                        showNetworkUnavailableToast()
                        return false
                    }
                    switchToChapterAtIndex(nextIndex)
                    return false
                }

                // Otherwise the switch is allowed only with network or a local copy.
                if (!ensureNetworkOrLocalChapter(nextTrack?.title)) return false
                return true
            }

            override fun onRequestPreviousTrack(previousIndex: Int): Boolean {
                // Mirrors onRequestNextTrack for the previous index.
                val course = classInfoEntity ?: return true
                
                // VIP 校验
                if (!VipCheckUtils.checkVipForPlayback(
                        previousIndex,
                        course.isClassFree,
                        this@VoiceMp3PlayActivity,
                        course.classDegree
                    )
                ) {
                    // 校验失败，交由 AppCheckUtils 处理课程访问限制
                    AppCheckUtils.getInstance().checkCourseLessonAccess(
                        this@VoiceMp3PlayActivity,
                        previousIndex,
                        course.classDegree,
                        course.isClassFree
                    )
                    return false // 拦截自动切歌
                }

                val prevTrack = getChapterByIndex(previousIndex)
                if (needsPreDownloadForIndex(previousIndex)) {
                    if (!isNetworkAvailable()) {
                        showNetworkUnavailableToast()
                        return false
                    }
                    switchToChapterAtIndex(previousIndex)
                    return false
                }
                if (!ensureNetworkOrLocalChapter(prevTrack?.title)) return false
                return true
            }

            override fun onPlayModeChanged(playMode: PlayMode?) {
                // no-op
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                // no-op
            }

            override fun onError(error: String) {
                // no-op
            }
        }

        // 添加监听器到 AudioPlayerManager
        audioPlayerService?.audioPlayerManager?.addListener(vipCheckListener!!)
    }

    /**
     * 启动前台服务
     */
    private fun startForegroundService() {
        try {
            // Only acts while bound with a live service. Exceptions are logged, not thrown, so the
            // play paths that call this continue.
            if (isServiceBound && audioPlayerService != null) {
                // 直接调用 Service 方法启动前台服务
                audioPlayerService?.startForegroundIfNeeded()
            }
        } catch (e: Exception) {
            Log.e(TAG, "启动前台服务失败", e)
        }
    }
    
    /**
     * 检查并请求 POST_NOTIFICATIONS 权限
     * @param playAction 说明弹窗关闭后执行的播放操作
     * @return true 表示可以直接执行，false 表示需要等待弹窗关闭
     */
    private fun checkAndRequestNotificationPermission(playAction: Runnable): Boolean {
        // Decision order: below Android 13 allow, except on this manufacturer's Android 12
        // devices. Then allow if the preference is already recorded, if the permission is granted
        // on 13+, or if the dialog was already shown this session. Every allow path starts the
        // foreground service first; otherwise the action is stored and the dialog shown.
        val isHuawei = "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
        var isTargetHuawei = false
        if (isHuawei && Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            isTargetHuawei = true
        }
        
        // Android 13 以下直接允许播放（Android 12 的华为手机除外）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !isTargetHuawei) {
            startForegroundService()
            return true
        }
        
        // 检查是否已经请求过权限
        val hasRequestedPermission = SharedPreferencesUtil.getBoolean(this, "notification_permission_requested", false)
        
        // 如果已经请求过权限，直接允许播放
        if (hasRequestedPermission) {
            startForegroundService()
            return true
        }
        
        // 检查权限状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                // 已授权，直接允许播放
                SharedPreferencesUtil.putBoolean(this, "notification_permission_requested", true)
                startForegroundService()
                return true
            }
        }

        // 本次 session 已弹窗，直接允许播放
        if (hasShownDialogInCurrentSession) {
            startForegroundService()
            return true
        }
        
        // 未授权，保存播放操作并显示自定义弹窗
        pendingPlayAction = playAction
        showNotificationPermissionDialog()
        return false
    }
    
    /**
     * 显示通知权限说明弹窗（使用 PubDialog）
     * 关闭后直接执行播放，不请求系统权限
     */
    private fun showNotificationPermissionDialog() {
        // Both buttons lead to the same handler, so either choice lets the pending play run.
        val dialog = PubDialog(this, object : PubDialog.OnClickListener {
            override fun submit() {
                onNotificationPermissionDialogDismissed()
            }

            override fun cancel() {
                onNotificationPermissionDialogDismissed()
            }

            override fun threeClick() {
                // 不需要第三个按钮
            }
        })
        dialog.setTitle(getString(R.string.dialog_voice_permission_title))
        dialog.setMessage(getString(R.string.dialog_voice_permission_des))
        dialog.setSubmitStr(getString(R.string.dialog_submit))
        dialog.setCancelStr(getString(R.string.dialog_cancel))
        dialog.setIsShowCancel(true)
        dialog.setIsShowThree(false)
        dialog.show()
    }
    
    /**
     * 通知权限对话框被关闭后的处理
     * 不请求系统权限，直接执行播放
     */
    private fun onNotificationPermissionDialogDismissed() {
        hasShownDialogInCurrentSession = true
        SharedPreferencesUtil.putBoolean(this, "notification_permission_requested", true)
        startForegroundService()
        pendingPlayAction?.let {
            // Posting makes the action run after this dismiss callback returns, not inside it.
            Handler(Looper.getMainLooper()).post(it)
        }
        pendingPlayAction = null
    }

    /**
     * 获取下载 Listener
     */
    private fun createDownloadListener(
        chapter: AChapterJsonEntity,
        autoPlayAfterDownload: Boolean,
        onSuccessExtra: (() -> Unit)? = null
    ): DownLoadFileListener {
        return object : DownLoadFileListener {
            override fun DownLoadProgress(soFarBytes: Long, totalBytes: Long) {
                // Ignores progress from a download that another chapter's download has since
                // replaced.
                if (downloadingChapterTitle != chapter.title) return
                viewModel.setDownloadProgress(calcDownloadProgressPercent(soFarBytes, totalBytes))
            }

            override fun downLoadPending() {}

            override fun downLoadFailure(message: String?) {
                // A failure never runs onSuccessExtra.
                postDownloadResult(chapter, autoPlayAfterDownload, success = false, message = message, onSuccessExtra = null)
            }

            override fun downLoadSuccess() {
                postDownloadResult(chapter, autoPlayAfterDownload, success = true, message = null, onSuccessExtra = onSuccessExtra)
            }
        }
    }

    private fun postDownloadResult(
        chapter: AChapterJsonEntity,
        autoPlayAfterDownload: Boolean,
        success: Boolean,
        message: String?,
        onSuccessExtra: (() -> Unit)?
    ) {
        // Runs on the UI thread. The in-flight title is cleared only if it still names this
        // chapter. Success runs the extra, optionally plays and refreshes the chapter and button.
        // Failure updates the button and toasts only when this chapter is still the current one.
        runOnUi {
            if (downloadingChapterTitle == chapter.title) downloadingChapterTitle = null
            viewModel.clearDownloadProgress()
            if (success) {
                onSuccessExtra?.invoke()
                if (autoPlayAfterDownload) audioPlayerState?.play()
                resolveCurrentChapter()?.let { onChapterChanged(it) }
            } else {
                if (currentChapter?.title == chapter.title) {
                    updateDownloadButtonState()
                    BaseUtils.toast(this, "下载失败: ${message ?: ""}")
                }
            }
        }
    }

    private fun syncSleepTimerState() {
        try {
            // Gives the initial countdown right after connecting, with 0 when there is no service;
            // later values come from the tick broadcast.
            val minutes = audioPlayerService?.sleepTimerRemainMinutes ?: 0
            viewModel.setSleepTimerMinutes(minutes)
        } catch (_: Exception) {
        }
    }

    private fun syncCourseTitle() {
        classInfoEntity?.classTitle?.let { viewModel.setCourseTitle(it) }
    }

    private fun updateDownloadButtonState() {
        val chapter = currentChapter ?: return
        val voiceDir = DownLoadDefin.getVoiceDir(this)
        val filePath = "$voiceDir${chapter.title}.mp3"
        val file = File(filePath)
        // Uses the same existing-regular-non-empty rule as isDownloadedByTitle.
        viewModel.setDownloadState(file.exists() && file.isFile && file.length() > 0)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerSleepTickReceiver() {
        sleepTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if ("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK" == intent?.action) {
                    // Missing extras show 0 remaining minutes.
                    val remaining = intent.getIntExtra("extra_sleep_remain_minutes", 0)
                    viewModel.setSleepTimerMinutes(remaining)
                }
            }
        }
        val filter = IntentFilter("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK")
        // Android 13 and later registers through ReceiverRegistrar; older versions use the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, sleepTickReceiver!!, filter)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(sleepTickReceiver, filter)
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerExitReceiver() {
        // Guards against registering a second exit receiver.
        if (exitReceiver != null) return
        exitReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if ("com.sollevo.en.grammar.ACTION_EXIT_APP" == intent?.action) {
                    // Playback state is saved before finishAffinity finishes this activity and
                    // those below it in the task with the same affinity.
                    try { audioPlayerState?.savePlaybackState(this@VoiceMp3PlayActivity) } catch (_: Throwable) { }
                    finishAffinity()
                }
            }
        }
        val filter = IntentFilter("com.sollevo.en.grammar.ACTION_EXIT_APP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, exitReceiver!!, filter)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(exitReceiver, filter)
        }
    }

    private fun calcNextIndex(currentIndex: Int): Int {
        // Returns 0 when unbound or when the playlist is empty. REPEAT_ONE keeps the index, and
        // SHUFFLE picks uniformly in [0, size), which can repeat the current one. Otherwise it
        // wraps, so index 4 of 5 goes to 0.
        val mgr = audioPlayerService?.audioPlayerManager ?: return 0
        val list = mgr.playList
        if (list.isEmpty()) return 0
        return when (mgr.playMode) {
            PlayMode.REPEAT_ONE -> currentIndex
            PlayMode.SHUFFLE -> (Math.random() * list.size).toInt()
            else -> (currentIndex + 1) % list.size
        }
    }

    private fun calcPreviousIndex(currentIndex: Int): Int {
        // Adding the list size before the modulo keeps the result non-negative: (0 - 1 + 5) % 5 =
        // 4.
        val mgr = audioPlayerService?.audioPlayerManager ?: return 0
        val list = mgr.playList
        if (list.isEmpty()) return 0
        return when (mgr.playMode) {
            PlayMode.REPEAT_ONE -> currentIndex
            PlayMode.SHUFFLE -> (Math.random() * list.size).toInt()
            else -> (currentIndex - 1 + list.size) % list.size
        }
    }

    /**
     * For example, 512000 of 2048000 bytes gives 25. An unknown total of zero or less gives 0, and
     * the result is clamped to 0..100.
     */
    private fun calcDownloadProgressPercent(soFarBytes: Long, totalBytes: Long): Int {
        if (totalBytes <= 0L) return 0
        val percent = (soFarBytes * 100 / totalBytes).toInt()
        return percent.coerceIn(0, 100)
    }

    private fun getChapterByIndex(index: Int): AChapterJsonEntity? {
        val manager = audioPlayerService?.audioPlayerManager ?: return null
        val list = manager.playList ?: return null
        // An out-of-range index yields null rather than throwing.
        return if (index in list.indices) list[index] else null
    }

    /**
     * 当前音频是否需先下载
     */
    private fun needsPreDownloadForCurrentTrack(): Boolean {
        // Reads the flag as last computed, so callers compute it first for the relevant index.
        val manager = audioPlayerService?.audioPlayerManager ?: return false
        if (!manager.isRequirePreDownload) return false
        val track = resolveCurrentChapter() ?: return false
        return !isDownloadedByTitle(track.title)
    }

    /**
     * 指定索引是否需先下载
     */
    private fun needsPreDownloadForIndex(targetIndex: Int): Boolean {
        // Same rule as the current-track check, applied to a playlist index.
        val manager = audioPlayerService?.audioPlayerManager ?: return false
        if (!manager.isRequirePreDownload) return false
        val targetTrack = getChapterByIndex(targetIndex) ?: return false
        return !isDownloadedByTitle(targetTrack.title)
    }

    private fun ensureNetworkOrLocalChapter(title: String?): Boolean {
        // With network available, the local file is not checked at all.
        if (isNetworkAvailable()) return true
        if (isDownloadedByTitle(title)) return true
        showNetworkUnavailableToast()
        return false
    }

    private fun ensureNetworkOrLocalChapterAtIndex(index: Int): Boolean {
        val track = getChapterByIndex(index)
        return ensureNetworkOrLocalChapter(track?.title)
    }

    private fun computeAndSetPreDownloadFlagForCourse(currentIndex: Int) {
        // Router-required courses always pre-download. New-install grace or the first three
        // chapters (index 0 to 2) never do. Otherwise the course must appear in the remote id
        // list. Any exception, such as malformed JSON, leaves the manager's flag unchanged.
        try {
            val manager = audioPlayerService?.audioPlayerManager ?: return
            val course = resolveCourseEntity() ?: return

            if (VoicePlayRouter.requiresPreDownloadBeforePlay(course)) {
                manager.setRequirePreDownload(true)
                return
            }

            val withinGrace = AdVipPolicy.isWithinNewInstallGrace()
            if (withinGrace || currentIndex <= 2) {
                manager.setRequirePreDownload(false)
                return
            }

            val param = ComBusinessUtils.getInstance().getSettParam("2xzpg99D")
            // A missing or empty setting turns pre-download off.
            if (param == null || TextUtils.isEmpty(param.settOne)) {
                manager.setRequirePreDownload(false)
                return
            }
            // The setting is a JSON array of course ids; for example, ["c1","c2"] with objectId
            // "c2" turns the flag on.
            val list: List<String>? = Gson().fromJson(param.settOne, object : TypeToken<List<String>>() {}.type)
            val courseId = course.objectId
            val inList = !list.isNullOrEmpty() && !courseId.isNullOrEmpty() && list.contains(courseId)
            manager.setRequirePreDownload(inList)
        } catch (_: Throwable) { }
    }

    private fun handleIndexChanged(index: Int?) {
        // Persists the index under "learnedLastTime" + course id and mirrors it into the App
        // fields, but only when the course id is non-empty; the flag and chapter refresh still run
        // either way.
        index ?: return
        val entity = classInfoEntity ?: return
        val courseId = entity.objectId
        if (!courseId.isNullOrEmpty()) {
            SharedPreferencesUtil.putInt(
                this,
                "learnedLastTime$courseId",
                index
            )
            App.app.mNowPlayIndex = index
            App.app.mNowPlayObjectId = courseId
        }
        computeAndSetPreDownloadFlagForCourse(index)
        resolveCurrentChapter()?.let { onChapterChanged(it) }
    }

    private fun handleChapterChanged(chapter: AChapterJsonEntity?) {
        chapter ?: return
        onChapterChanged(chapter)
    }

    private fun handleCourseChanged(course: ClassInfoEntity?) {
        // Adopts the player's course as this page's course, so later VIP and pre-download checks
        // use it.
        course ?: return
        classInfoEntity = course
        syncCourseTitle()
        val currentIndex = audioPlayerState?.currentIndex?.value ?: 0
        computeAndSetPreDownloadFlagForCourse(currentIndex)
    }

    private fun observePlaybackSideEffects() {
        // LiveData observers are tied to this activity's lifecycle, so they receive values only
        // while it is started and are removed on destroy.
        audioPlayerState?.currentTrack?.observe(this) { handleChapterChanged(it) }
        audioPlayerState?.currentCourse?.observe(this) { handleCourseChanged(it) }
        audioPlayerState?.currentIndex?.observe(this) { handleIndexChanged(it) }
    }

    private fun onChapterChanged(newChapter: AChapterJsonEntity) {
        // Each chapter change clears the trial block, so the new chapter is judged afresh by the
        // guard.
        currentChapter = newChapter
        classDegreeTrialBlocked.value = false
        syncDownloadUiForCurrentChapter()
    }

    private fun runOnUi(block: () -> Unit) {
        // runOnUiThread runs the block at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(block)
    }

    private fun refreshChapterUiFromPlayer() {
        // Unlike onChapterChanged, this leaves the trial-blocked flag as it is.
        resolveCurrentChapter()?.let {
            currentChapter = it
            updateDownloadButtonState()
        }
    }
}
