/*
 * Applies AdVipPolicy's class-degree rules inside the audio player. It gates a lesson at start,
 * holds seeks within the trial window, and stops playback once the position passes the trial
 * limit. A missing course or Context lets playback through. TrialBlockedHolder is caller-owned
 * state that keeps the pause and prompt from firing again on every later position update.
 */
package com.sollevo.en.grammar.jetpack.utils

import android.content.Context

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState

/**
 * 学位课音频播放限制（规则见 [AdVipPolicy]）：
 *
 * | 档位 | 块索引 | 试看范围 | 超过试看 |
 * |------|--------|----------|----------|
 * | 免费 | 0..4 | 不限 | — |
 * | 试看 | 5..19 | 总时长 15% | 暂停提示 |
 * | 付费 | 20+ | 限制生效时拦截 | 提示 |
 */
object ClassDegreePlaybackGuard {

    /**
     * Mutable flag shared across position callbacks; it stays true until the caller resets it.
     */
    class TrialBlockedHolder @JvmOverloads constructor(@JvmField var value: Boolean = false)

    @JvmStatic
    fun canStartLesson(course: ClassInfoEntity?, index: Int, context: Context?): Boolean {
        /**
         * Without a course or Context no rule is applied and the lesson may start.
         */
        if (course == null || context == null) return true
        if (AdVipPolicy.canAccessClassDegreeLesson(index, course.classDegree, context)) return true
        /**
         * On refusal it passes the case to checkClassDegreeLessonAccess, with a null isClassFree
         * treated as false.
         */
        AppCheckUtils.getInstance().checkClassDegreeLessonAccess(
            context,
            index,
            course.classDegree,
            course.isClassFree == true
        )
        return false
    }

    @JvmStatic
    fun clampSeekMs(
        course: ClassInfoEntity?,
        index: Int,
        targetMs: Long,
        durationMs: Long,
        context: Context?
    ): Long {
        // Without a course the seek target passes unchanged.
        if (course == null) return targetMs
        return AdVipPolicy.clampSeekForClassDegreeTrial(
            targetMs,
            durationMs,
            index,
            course.classDegree,
            context
        )
    }

    /**
     * @return `false` 表示已暂停并需中断后续逻辑。
     */
    @JvmStatic
    fun onPlaybackPosition(
        course: ClassInfoEntity?,
        index: Int,
        positionMs: Long,
        durationMs: Long,
        context: Context?,
        pauseAction: Runnable,
        trialBlocked: TrialBlockedHolder
    ): Boolean {
        if (course == null) return true
        if (context == null) return true
        // Once blocked, later updates pass through, so the pause and prompt happen only once.
        if (trialBlocked.value) return true
        if (!AdVipPolicy.hasExceededClassDegreeTrial(
                positionMs,
                durationMs,
                index,
                course.classDegree,
                context
            )
        ) {
            return true
        }
        // The flag is set before pausing, so callbacks triggered by the pause do not repeat the
        // block.
        trialBlocked.value = true
        pauseAction.run()
        AppCheckUtils.getInstance().checkClassDegreeTrialLimit(
            context,
            index,
            course.classDegree,
            course.isClassFree == true
        )
        return false
    }

    /**
     * An explicit fallback course takes precedence over the player's current course.
     */
    @JvmStatic
    fun resolveCourse(
        audioPlayerState: AudioPlayerState?,
        fallback: ClassInfoEntity?
    ): ClassInfoEntity? = fallback ?: audioPlayerState?.currentCourse?.value
}
