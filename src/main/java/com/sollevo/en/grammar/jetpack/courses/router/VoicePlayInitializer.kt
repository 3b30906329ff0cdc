/*
 * Prepares the audio player for a course and reports the chapter list and starting index through
 * Callback. initializePlayback checks the course and the service's player manager, parses chapters
 * from the passed entity and, only when that yields nothing, queries Bmob by objectId and parses
 * the fetched record instead. applyPlaybackState then compares the target course id with the
 * manager's current course to reuse live playback, keep an already loaded course, switch to a new
 * course at chapter 0, or restore index and position from SharedPreferences. Each failure ends in
 * exactly one onError call, and each success in one onReady call.
 */
package com.sollevo.en.grammar.jetpack.courses.router

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.google.gson.Gson
import com.sollevo.en.grammar.App
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState
import com.sollevo.en.grammar.utils.SharedPreferencesUtil

/**
 * 播放初始化工具类
 * 功能：统一处理播放前的初始化逻辑，包括数据加载、章节解析、播放器初始化等
 */
@Suppress("UNCHECKED_CAST")
object VoicePlayInitializer {

    /**
     * 初始化播放信息回调接口
     */
    interface Callback {
        /**
         * 播放初始化成功回调
         * @param course 课程数据
         * @param chapters 章节列表
         * @param restoredIndex 恢复的播放索引
         * @param reusedExistingPlayback 是否复用了已在播放的课程
         */
        fun onReady(
            course: ClassInfoEntity,
            chapters: List<@JvmSuppressWildcards AChapterJsonEntity>,
            restoredIndex: Int,
            reusedExistingPlayback: Boolean
        )

        /**
         * 播放初始化失败回调
         * @param message 错误信息
         */
        fun onError(message: String)
    }

    private const val TAG = "VoicePlayInitializer"

    /**
     * Bmob 查询回调接口
     */
    interface BmobFetchCallback {
        /**
         * Receives the first matching record; onFailure covers both a query exception and an empty
         * result.
         */
        fun onSuccess(entity: ClassInfoEntity)
        fun onFailure(message: String)
    }

    /**
     * 初始化播放信息
     * 功能：根据基础课程信息获取完整章节数据，并恢复播放状态
     * @param context 上下文
     * @param classInfo 基础课程数据（可能仅包含objectId）
     * @param audioPlayerService 音频播放服务
     * @param callback 初始化结果回调
     */
    @JvmStatic
    fun initializePlayback(
        context: Context,
        classInfo: ClassInfoEntity?,
        audioPlayerService: AudioPlayerService?,
        audioPlayerState: AudioPlayerState?,
        callback: Callback
    ) {
        if (classInfo == null) {
            callback.onError("课程数据未加载")
            return
        }

        // A null service and a service without a manager produce the same error.
        val playerManager = audioPlayerService?.audioPlayerManager
        if (playerManager == null) {
            callback.onError("播放器未就绪")
            return
        }

        // 优先使用传入的基础数据解析章节
        val chapterList = parseChapters(classInfo)
        // An empty list here can mean missing JSON, unparsable JSON or an empty array; all of them
        // fall through to the remote query.
        if (chapterList.isNotEmpty()) {
            applyPlaybackState(context, classInfo, chapterList, playerManager, callback)
            return
        }

        // 基础数据无效时，通过Bmob远程获取
        val objectId = classInfo.objectId
        // Without an id there is nothing to query, so the fallback stops here.
        if (objectId.isNullOrEmpty()) {
            callback.onError("课程ID为空")
            return
        }

        // The listener may run after initializePlayback has returned, so callers must not expect a
        // synchronous result.
        fetchClassInfoFromBmob(objectId, object : BmobFetchCallback {
            override fun onSuccess(entity: ClassInfoEntity) {
                // The fetched entity replaces classInfo for both parsing and applyPlaybackState,
                // so onReady receives the remote record.
                val fetchedChapters = parseChapters(entity)
                if (fetchedChapters.isEmpty()) {
                    callback.onError("章节数据为空")
                    return
                }
                applyPlaybackState(context, entity, fetchedChapters, playerManager, callback)
            }

            override fun onFailure(message: String) {
                callback.onError(message)
            }
        })
    }

    /**
     * 应用播放状态恢复
     * 功能：核心逻辑，根据目标课程与当前播放状态的匹配关系，决定是恢复播放还是切换课程
     */
    private fun applyPlaybackState(
        context: Context,
        course: ClassInfoEntity,
        chapters: List<AChapterJsonEntity>,
        manager: AudioPlayerManager,
        callback: Callback
    ) {
        // A null objectId becomes empty, which disables the reuse, keep and switch branches and
        // sends control to the restore branch.
        val targetCourseId = course.objectId.orEmpty()
        // A blank current id counts as no current course, matching the checks in
        // canReuseExistingPlayback and isDifferentCoursePlaying.
        val currentCourseId = manager.currentCourse?.objectId?.takeIf { it.isNotEmpty() }

        // 场景1：复用已在播放的课程
        if (canReuseExistingPlayback(manager, targetCourseId)) {
            val currentIndex = manager.currentIndex
            syncGlobalPlayRecord(targetCourseId, currentIndex)
            Log.d(TAG, "复用当前播放: courseId=$targetCourseId index=$currentIndex")
            callback.onReady(course, manager.playList, currentIndex, true)
            return
        }

        // 场景2：目标课程已载入播放器，不加载新资源，等待开播
        if (targetCourseId.isNotEmpty() && targetCourseId == currentCourseId) {
            // Same course loaded but not playing: the player is left untouched and only the
            // reported index is clamped, e.g. currentIndex 7 with 5 chapters gives 4, and -1 gives
            // 0; chapters is non-empty on every path here, so lastIndex is at least 0.
            val waitingIndex = manager.currentIndex.coerceIn(0, chapters.lastIndex)
            syncGlobalPlayRecord(targetCourseId, waitingIndex)
            Log.d(TAG, "目标课程已载入播放器，等待开播: courseId=$targetCourseId index=$waitingIndex")
            callback.onReady(course, chapters, waitingIndex, false)
            return
        }

        // 场景3：切换到新课程，重置进度到第1课
        if (isDifferentCoursePlaying(manager, targetCourseId)) {
            manager.setPlayList(chapters, course)
            manager.currentIndex = 0
            manager.currentPosition = 0L
            syncGlobalPlayRecord(targetCourseId, 0)
            Log.d(TAG, "切换课程: $currentCourseId -> $targetCourseId, 从第1课开始")
            callback.onReady(course, chapters, 0, false)
            return
        }

        // 场景4：按本地SP恢复课程索引与播放位置
        val (restoredIndex, restoredPosition) = resolveRestoreIndexAndPosition(context, targetCourseId, chapters)
        manager.setPlayList(chapters, course)
        manager.currentIndex = restoredIndex
        manager.currentPosition = restoredPosition
        syncGlobalPlayRecord(targetCourseId, restoredIndex)
        Log.d(TAG, "恢复播放: courseId=$targetCourseId index=$restoredIndex position=$restoredPosition")
        callback.onReady(course, chapters, restoredIndex, false)
    }

    /**
     * 判断是否可复用已在播放的课程
     * 条件：课程ID非空、当前播放课程与目标一致、播放列表有效、媒体已准备且正在播放
     */
    private fun canReuseExistingPlayback(
        manager: AudioPlayerManager,
        targetCourseId: String
    ): Boolean {
        if (targetCourseId.isEmpty()) return false
        val currentCourse = manager.currentCourse
        val currentId = currentCourse?.objectId?.takeIf { it.isNotEmpty() } ?: return false
        if (targetCourseId != currentId) return false

        val playList = manager.playList
        if (playList.isNullOrEmpty()) return false
        val currentIndex = manager.currentIndex
        // An index outside the manager's playlist, e.g. 3 with a 3-item list, blocks reuse even if
        // audio is playing.
        if (currentIndex !in playList.indices) return false
        // 媒体源已加载且正在播放
        return manager.isMediaPreparedForCurrentCourse && manager.isPlaying
    }

    /**
     * 判断是否需要切换到新课程
     * 条件：目标课程ID非空且与当前播放课程ID不同
     */
    private fun isDifferentCoursePlaying(
        manager: AudioPlayerManager,
        targetCourseId: String
    ): Boolean {
        if (targetCourseId.isEmpty()) return false
        // A missing current id returns false, so a fresh player goes to the restore branch instead
        // of the switch branch.
        val currentId = manager.currentCourse?.objectId?.takeIf { it.isNotEmpty() } ?: return false
        return targetCourseId != currentId
    }

    /**
     * 解析应恢复的播放索引与位置
     * 优先级：全局播放状态(shared_audio_*) > 历史学习进度(learnedLastTime*) > 默认第1课
     * 双重校验 courseId + 章节索引 + 章节标题，确保恢复的内容与实际课程内容一致
     */
    private fun resolveRestoreIndexAndPosition(
        context: Context,
        courseObjectId: String,
        chapters: List<AChapterJsonEntity>
    ): Pair<Int, Long> {
        // Without a course id no saved progress can be matched, so playback starts at the
        // beginning.
        if (courseObjectId.isEmpty()) return 0 to 0L

        // 优先检查全局共享的播放状态（当前活动课程的实时进度）
        val sharedCourseId = SharedPreferencesUtil.getString(
            context,
            "shared_audio_current_course_objectid",
            ""
        )
        // The shared record counts only when it was written for this same course.
        if (courseObjectId == sharedCourseId) {
            val sharedIndex = SharedPreferencesUtil.getInt(
                context,
                "shared_audio_current_index",
                -1
            )
            val sharedTitle = SharedPreferencesUtil.getString(
                context,
                "shared_audio_current_title",
                ""
            )
            val sharedPosition = SharedPreferencesUtil.getLong(
                context,
                "shared_audio_current_position",
                0L
            )
            // 章节标题校验：防止恢复到错误的章节
            val validShared = sharedIndex in chapters.indices && (
                sharedTitle!!.isEmpty() || chapters[sharedIndex].title == sharedTitle
            )
            if (validShared) {
                return sharedIndex to sharedPosition
            }
        }

        // 其次使用历史学习进度
        val learnedIndex = SharedPreferencesUtil.getInt(
            context,
            "learnedLastTime" + courseObjectId,
            -1
        )
        // The -1 default and any out-of-range index both fall through to chapter 0.
        if (learnedIndex in chapters.indices) {
            return learnedIndex to 0L
        }

        // 均无有效数据，默认从第1课开始
        return 0 to 0L
    }

    /**
     * 同步全局播放记录（当前播放的课程和章节）
     */
    private fun syncGlobalPlayRecord(courseObjectId: String, index: Int) {
        // An empty id leaves the previous App.app record untouched.
        if (courseObjectId.isNotEmpty()) {
            App.app.mNowPlayObjectId = courseObjectId
            App.app.mNowPlayIndex = index
        }
    }

    /**
     * 安全解析课程中的有效章节JSON数据
     * @param classInfoEntity 课程实体
     * @return 章节列表
     */
    private fun parseChapters(classInfoEntity: ClassInfoEntity): List<AChapterJsonEntity> {
        val json = classInfoEntity.effectiveChaptersJson
        // TextUtils.isEmpty also catches null, so Gson is never called without input.
        if (TextUtils.isEmpty(json)) {
            return emptyList()
        }

        // Malformed JSON is logged and turned into an empty list, and a JSON null result becomes
        // empty through orEmpty, so callers only need to test for emptiness.
        return try {
            Gson().fromJson<List<AChapterJsonEntity>?>(
                json,
                ChapterListTypeToken().type
            ).orEmpty()
        } catch (e: Exception) {
            Log.e(TAG, "解析章节JSON失败", e)
            emptyList()
        }
    }

    /**
     * 通过Bmob获取课程信息
     * 用于本地数据无效时的远程降级方案
     * @param objectId 课程ID
     * @param callback 查询结果回调
     */
    private fun fetchClassInfoFromBmob(objectId: String, callback: BmobFetchCallback) {
        val query = BmobQuery<ClassInfoEntity>()
        query.addWhereEqualTo("objectId", objectId)
        // Records flagged isGone are excluded, so a hidden course is reported as not found.
        query.addWhereEqualTo("isGone", false)
        query.findObjects(object : FindListener<ClassInfoEntity>() {
            override fun done(list: MutableList<ClassInfoEntity?>?, e: BmobException?) {
                // A query error is reported even if a list was also delivered.
                if (e != null) {
                    callback.onFailure("获取课程数据失败: ${e.message}")
                    return
                }

                // Only the first match is used; a null or empty list is reported as not found.
                val fetchedData = list?.firstOrNull()
                if (fetchedData == null) {
                    callback.onFailure("未找到课程数据")
                    return
                }

                callback.onSuccess(fetchedData)
            }
        })
    }
}
