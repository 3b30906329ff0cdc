/*
 * Decides, from shared state on App and counters in SharedPreferences, whether the user sees ads,
 * must pass VIP or login checks, and how far non-VIP users can play class-degree lessons. Most
 * answers rest on two grace windows: a new-install window based on the launch count
 * into_app_number, and a new-user window based on new_user_number and isNewUser. Both windows have
 * limits that come from remote SettParam values and fall back to defaults. prepareLaunchRouting
 * and incrementLaunchCount must run at startup, before the gates are queried, or the counts and
 * limits stay unset.
 */
package com.sollevo.en.grammar.jetpack.utils

import android.content.Context

import com.sollevo.en.grammar.App
import com.sollevo.en.grammar.entity.SettParam
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipEntryCounter
import com.sollevo.en.grammar.source.ComBusinessUtils
import com.sollevo.en.grammar.utils.Logger
import com.sollevo.en.grammar.utils.SharedPreferencesUtil

/**
 * 商业化策略：广告 + VIP + 免费阅读。
 *
 * ## 使用约定
 * - **VIP**：广告、会员标识等 → [isVipUser]、[shouldShowBannerAd] 等。
 * - **免费阅读**：语法讲解 [grammarFreeReadCount] + 电子书计数 [com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipEntryCounter]。
 */
object AdVipPolicy {

    private const val TAG = "AdVipPolicy"
    /**
     * Fallback limit for launches, used when App is missing or the remote count is not positive.
     */
    private const val DEFAULT_LAUNCH_GRACE_COUNT = 3
    /**
     * Degree lessons 5..19 inclusive are trial lessons, lessons from 20 on are paid, and lessons
     * 0..4 are never capped.
     */
    const val CLASS_DEGREE_AUDIO_TRIAL_START_INDEX = 5
    const val CLASS_DEGREE_AUDIO_TRIAL_END_INDEX = 19
    const val CLASS_DEGREE_AUDIO_PAID_START_INDEX = 20
    /** 学位音频单课试看比例：总时长 15% */
    const val CLASS_DEGREE_TRIAL_RATIO = 0.15
    /**
     * Play counts are kept per chapter title, so two lessons with the same title share one
     * counter.
     */
    private const val VIDEO_CLASS_DEGREE_PLAY_COUNT_PREFIX = "video_class_degree_play_"
    /**
     * Fallback for the new-user window when settTwo is missing, blank, non-numeric or not
     * positive.
     */
    private const val DEFAULT_NEW_USER_GRACE_COUNT = 3

    // ---------------------------------------------------------------------
    // 1. 基础身份状态
    // ---------------------------------------------------------------------

    @JvmStatic
    fun isLoggedIn(): Boolean = App.app?.user != null

    /**
     * Any positive vipType counts as VIP; with no App or no user the type is taken as 0, so the
     * result is false.
     */
    @JvmStatic
    fun isVipUser(): Boolean {
        val app = App.app
        val user = app?.user
        val vipType = if (app != null && user != null) user.vipType else 0
        return vipType > 0
    }

    /**
     * Ads are suppressed for VIP users and for every user still inside the new-install window.
     */
    @JvmStatic
    fun isNotShowAd(): Boolean = isVipUser() || isWithinNewInstallGrace()

    /** 会员或新用户宽限期内 */
    @JvmStatic
    fun isVipUserOrNewUserInGrace(context: Context): Boolean =
        isVipUser() || isNewUserInGrace(context)

    // ---------------------------------------------------------------------
    // 2. 广告 / 会员标识展示
    // ---------------------------------------------------------------------

    /** 与 VIP 校验总开关一致 */
    @JvmStatic
    fun shouldShowVipTag(): Boolean = shouldEnforceVipCheck()

    /** 新安装免费期内不展示开屏 */
    @JvmStatic
    fun shouldShowSplashAd(): Boolean {
        // Before App exists the splash ad is off, so shouldEnterMainDirectly returns true.
        App.app ?: return false
        return !isWithinNewInstallGrace()
    }

    /** 无开屏则直接进主页 */
    @JvmStatic
    fun shouldEnterMainDirectly(): Boolean = !shouldShowSplashAd()

    /**
     * The banner needs both conditions: the user is past the install window and is not VIP.
     */
    @JvmStatic
    fun shouldShowBannerAd(): Boolean {
        App.app ?: return false
        return !isWithinNewInstallGrace() && !isVipUser()
    }

    @JvmStatic
    fun shouldShowNetDiskPromo(): Boolean = shouldEnforceVipCheck()

    /** 资源按钮是否校验登录 */
    @JvmStatic
    fun shouldEnforceResourceLoginCheck(): Boolean = shouldEnforceVipCheck()

    /** 资源按钮是否校验登录；新用户宽限期内不校验 */
    @JvmStatic
    fun shouldEnforceResourceLoginCheck(context: Context): Boolean =
        shouldEnforceResourceLoginCheck() && !isNewUserInGrace(context)

    // ---------------------------------------------------------------------
    // 3. VIP 校验总开关
    // ---------------------------------------------------------------------

    /**
     * @deprecated 请按业务改用：
     * VIP 校验 [shouldEnforceVipCheck] / 会员相关 [isVipUser]；
     * 广告 [shouldShowSplashAd]、[shouldShowBannerAd]、[shouldShowInterstitialOnFreeCourse] 等。
     */
    @Deprecated(
        message = "Use shouldEnforceVipCheck for VIP; use shouldShow*Ad for ads"
    )
    @JvmStatic
    fun shouldEnforceAdAndVipCheck(): Boolean = shouldEnforceVipCheck()

    /**
     * VIP 校验总开关：App 未初始化不拦截；审核模式下免费期内不拦截；
     * 其余情况统一按 VIP 拦截。
     */
    @JvmStatic
    fun shouldEnforceVipCheck(): Boolean {
        // Without App nothing is enforced.
        App.app ?: return false
        // In review mode checks stay off until the install window ends; outside review mode they
        // always apply.
        return if (isReviewMode()) {
            !isWithinNewInstallGrace()
        } else {
            true
        }
    }

    // ---------------------------------------------------------------------
    // 4. 免费宽限期
    // ---------------------------------------------------------------------

    /** 优先远程配置的 intoAppNumberShowAdAndCheckCourse，其次默认值 */
    @JvmStatic
    fun launchGraceCount(): Int {
        // With intoAppNumberShowAdAndCheckCourse = 5 the limit is 5, and with 0 or a negative
        // value it falls back to 3.
        val app = App.app ?: return DEFAULT_LAUNCH_GRACE_COUNT
        val fromApi = app.intoAppNumberShowAdAndCheckCourse
        return if (fromApi > 0) fromApi else DEFAULT_LAUNCH_GRACE_COUNT
    }

    /** 启动次数不超过宽限次数时处于新安装免费期 */
    @JvmStatic
    fun isWithinNewInstallGrace(): Boolean {
        val app = App.app ?: return false
        // With a limit of 3, launch counts 1 to 3 are inside the window and 4 is outside it.
        return app.into_app_number <= launchGraceCount()
    }

    /** 刷新新用户标记后返回是否处于新用户宽限期 */
    @JvmStatic
    fun isNewUserInGrace(context: Context): Boolean {
        // isNewUser lives on App, so it is recomputed from the stored counter before it is read.
        refreshNewUserFlag(context)
        return App.app?.isNewUser == true
    }

    /** 电子书本地 VIP 校验；新用户宽限期内不校验 */
    @JvmStatic
    fun shouldEnforceEbookLocalVipCheck(context: Context, bookName: String, format: String): Boolean {
        // Cheap global checks run first; EbookVipEntryCounter is consulted only when neither
        // exemption applies.
        if (!shouldEnforceVipCheck()) return false
        if (isNewUserInGrace(context)) return false
        return EbookVipEntryCounter.isVipCheckRequired(context, bookName, format)
    }

    // ---------------------------------------------------------------------
    // 5. 可见性入口（未登录 / 免费期逻辑）
    // ---------------------------------------------------------------------

    /** 未获取版本配置或 settSeven 不为 "true" 时视为审核模式 */
    @JvmStatic
    fun isReviewMode(): Boolean {
        // With no App, no version config, or settSeven other than the exact string "true", the app
        // is treated as being in review mode.
        val app = App.app ?: return true
        return app.appVerUpdate == null || "true" != app.appVerUpdate.settSeven
    }

    /**
     * 通用拦截：无需 VIP 校验时放行；未登录时按 [requireLoggedInForEnforce] 决定；
     * 新用户宽限期内放行；其余仅 VIP 放行。
     */
    @JvmStatic
    fun passesCommonGuards(context: Context?, requireLoggedInForEnforce: Boolean): Boolean {
        // Order matters: a logged-out user is decided before the new-user exemption, because
        // refreshNewUserFlag does nothing without a user.
        if (!shouldEnforceVipCheck()) return true
        if (!isLoggedIn()) return !requireLoggedInForEnforce
        if (context != null && isNewUserInGrace(context)) return true
        return isVipUser()
    }

    /**
     * 课程详情：当前课程 isFree 或索引 &lt;=9 时放行。
     *
     * 学位音频（[classDegree]="true"）：前 20 节放行，≥20 节走付费课的 VIP 规则。
     */
    @JvmStatic
    @JvmOverloads
    fun passesCourseLessonGate(
        index: Int,
        isFree: Boolean,
        context: Context?,
        classDegree: String? = null
    ): Boolean {
        // Example: a regular course passes at index 9 and checks VIP at index 10; a degree course
        // passes at index 19 and checks VIP at index 20.
        if (isFree) return true
        if (isClassDegreeCourse(classDegree)) {
            if (index < CLASS_DEGREE_AUDIO_PAID_START_INDEX) return true
            return passesPaidLessonGate(context)
        }
        if (index <= 9) return true
        return passesPaidLessonGate(context)
    }

    /** 学位音频课（[classDegree] = "true"） */
    @JvmStatic
    fun isClassDegreeCourse(classDegree: String?): Boolean = classDegree == "true"

    @JvmStatic
    @JvmOverloads
    fun canAccessClassDegreeLesson(
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Boolean = !isClassDegreePaidLessonBlocked(index, classDegree, context)

    /**
     * 学位课播放限制是否生效：无需 VIP 校验、VIP 用户、新用户宽限期内均不限制。
     */
    @JvmStatic
    @JvmOverloads
    fun shouldEnforceClassDegreePlaybackCap(context: Context? = null): Boolean {
        // When there is no Context, the last cached App.isNewUser is used instead of refreshing
        // it.
        if (!shouldEnforceVipCheck()) return false
        if (isVipUser()) return false
        if (context != null) {
            refreshNewUserFlag(context)
            if (isNewUserInGrace(context)) return false
        } else if (App.app?.isNewUser == true) {
            return false
        }
        return true
    }

    /** 与 [shouldEnforceClassDegreePlaybackCap] 一致 */
    @JvmStatic
    @JvmOverloads
    fun shouldEnforceVideoClassDegreeLimit(context: Context? = null): Boolean =
        shouldEnforceClassDegreePlaybackCap(context)

    @JvmStatic
    fun videoClassDegreePlayCountKey(chapterTitle: String): String =
        "$VIDEO_CLASS_DEGREE_PLAY_COUNT_PREFIX$chapterTitle"

    /** 限制每节学位视频课可进入的次数（上限为 [launchGraceCount]） */
    @JvmStatic
    @JvmOverloads
    fun canPlayVideoClassDegreeLesson(
        index: Int,
        chapterTitle: String?,
        classDegree: String?,
        context: Context?,
        incrementOnAllow: Boolean = true
    ): Boolean {
        // Courses that are not degree courses, and cases where the cap is not enforced, skip
        // counting entirely.
        if (!isClassDegreeCourse(classDegree)) return true
        if (!shouldEnforceVideoClassDegreeLimit(context)) return true
        return when {
            // Index 0 or below is always allowed and never counted.
            index <= 0 -> true
            // A blank title or a missing Context denies play, because no counter key can be read.
            chapterTitle.isNullOrBlank() || context == null -> false
            else -> {
                val key = videoClassDegreePlayCountKey(chapterTitle)
                val playCount = SharedPreferencesUtil.getInt(context, key, 0)
                // With a limit of 3, stored counts 0, 1 and 2 allow play and save 1, 2 and 3, and
                // the fourth entry is refused.
                if (playCount >= launchGraceCount()) {
                    false
                } else {
                    // Passing false lets a caller test access without using up an entry.
                    if (incrementOnAllow) {
                        SharedPreferencesUtil.putInt(context, key, playCount + 1)
                    }
                    true
                }
            }
        }
    }

    /**
     * 学位课试看：索引 5～19 在播放限制生效时按总时长 [CLASS_DEGREE_TRIAL_RATIO] 封顶。
     */
    @JvmStatic
    @JvmOverloads
    fun shouldApplyClassDegreeTrial(
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Boolean {
        if (!isClassDegreeCourse(classDegree)) return false
        // Lessons outside 5..19 get no trial cap, including paid lessons, which are blocked
        // separately.
        if (index !in CLASS_DEGREE_AUDIO_TRIAL_START_INDEX..CLASS_DEGREE_AUDIO_TRIAL_END_INDEX) {
            return false
        }
        return shouldEnforceClassDegreePlaybackCap(context)
    }

    /** 试看上限（毫秒）；[durationMs] 未知时不封顶 */
    @JvmStatic
    @JvmOverloads
    fun classDegreeTrialLimitMs(
        durationMs: Long,
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Long {
        // Long.MAX_VALUE is the "no cap" result that clampSeek and hasExceeded test for.
        if (!shouldApplyClassDegreeTrial(index, classDegree, context)) return Long.MAX_VALUE
        if (durationMs <= 0L) return Long.MAX_VALUE
        // Example: a 600000 ms lesson times 0.15 gives a 90000 ms trial limit.
        return (durationMs * CLASS_DEGREE_TRIAL_RATIO).toLong()
    }

    @JvmStatic
    @JvmOverloads
    fun clampSeekForClassDegreeTrial(
        targetMs: Long,
        durationMs: Long,
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Long {
        val limit = classDegreeTrialLimitMs(durationMs, index, classDegree, context)
        // Without a cap the requested seek passes unchanged; otherwise it is held at the limit.
        if (limit == Long.MAX_VALUE) return targetMs
        return targetMs.coerceAtMost(limit)
    }

    @JvmStatic
    @JvmOverloads
    fun hasExceededClassDegreeTrial(
        positionMs: Long,
        durationMs: Long,
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Boolean {
        val limit = classDegreeTrialLimitMs(durationMs, index, classDegree, context)
        if (limit == Long.MAX_VALUE) return false
        // Reaching the limit exactly already counts as exceeded.
        return positionMs >= limit
    }

    @JvmStatic
    @JvmOverloads
    fun isClassDegreePaidLessonBlocked(
        index: Int,
        classDegree: String?,
        context: Context? = null
    ): Boolean {
        if (!isClassDegreeCourse(classDegree)) return false
        // Lessons below 20, including trial lessons, are never blocked here.
        if (index < CLASS_DEGREE_AUDIO_PAID_START_INDEX) return false
        return shouldEnforceClassDegreePlaybackCap(context)
    }

    /**
     * Unlike passesCommonGuards, a logged-out user is always refused here.
     */
    private fun passesPaidLessonGate(context: Context?): Boolean {
        if (!shouldEnforceVipCheck()) return true
        if (!isLoggedIn()) return false
        if (context != null) {
            refreshNewUserFlag(context)
            if (isNewUserInGrace(context)) return true
        } else if (App.app?.isNewUser == true) {
            return true
        }
        return isVipUser()
    }

    /** 免费课插屏：新安装免费期外且非 VIP 时展示 */
    @JvmStatic
    fun shouldShowInterstitialOnFreeCourse(): Boolean {
        App.app ?: return false
        return !isWithinNewInstallGrace() && !isVipUser()
    }

    // ---------------------------------------------------------------------
    // 6. 启动计数与免费阅读次数
    // ---------------------------------------------------------------------

    @JvmStatic
    fun grammarFreeReadCount(): Int {
        // settThree must parse as a positive integer, otherwise one free read applies.
        return readCheckVipSettParam()?.let { parsePositiveInt(it.settThree, 1) } ?: 1
    }

    @JvmStatic
    fun newUserGraceCount(): Int {
        // Without the remote param, or when settTwo is not a positive integer, the default of 3 is
        // used.
        return readCheckVipSettParam()?.let { parsePositiveInt(it.settTwo, DEFAULT_NEW_USER_GRACE_COUNT) }
            ?: DEFAULT_NEW_USER_GRACE_COUNT
    }

    @JvmStatic
    fun refreshNewUserFlag(context: Context) {
        val app = App.app ?: return
        // Without a user the previous isNewUser value is left as it is.
        if (app.user == null) return
        val grace = newUserGraceCount()
        val appNum = SharedPreferencesUtil.getInt(context, "new_user_number", 0)
        // Example: with grace 3, counter values 1 to 3 mark a new user, while 0 or 4 do not.
        app.isNewUser = appNum > 0 && appNum <= grace
    }

    @JvmStatic
    fun readLaunchCount(context: Context) {
        val app = App.app ?: return
        // A missing key reads as 1, so the first launch counts as launch 1.
        app.into_app_number = SharedPreferencesUtil.getInt(
            context,
            "into_app_number",
            1
        )
        Logger.i(TAG, "readLaunchCount into_app_number=${App.app.into_app_number}")
    }

    @JvmStatic
    fun incrementLaunchCount(context: Context) {
        val app = App.app ?: return
        readLaunchCount(context)
        Logger.i(TAG, "incrementLaunchCount session=${app.into_app_number}")
        val nextLaunch = app.into_app_number
        // The stored count grows by one per call until it reaches 101, then stays there.
        if (nextLaunch <= 100) {
            SharedPreferencesUtil.putInt(context, "into_app_number", nextLaunch + 1)
        }
        val newUserNum = SharedPreferencesUtil.getInt(context, "new_user_number", 0)
        // A counter of 0 is never advanced here; a nonzero counter advances until it reaches 10.
        if (newUserNum != 0 && newUserNum < 10) {
            SharedPreferencesUtil.putInt(context, "new_user_number", newUserNum + 1)
            Logger.i(TAG, "incrementLaunchCount newUserNum=${newUserNum + 1}")
        }
    }

    /** 启动时读计数并加载远程免费期配置 */
    @JvmStatic
    fun prepareLaunchRouting(context: Context) {
        // Reads the launch count before loading the limit, so the window checks have both values.
        readLaunchCount(context)
        loadLaunchGraceFromRemote()
    }

    @JvmStatic
    fun loadLaunchGraceFromRemote() {
        // If the param is absent, the previously set limit is kept.
        val param = readCheckVipSettParam() ?: return
        val grace = parsePositiveInt(param.settOne, DEFAULT_LAUNCH_GRACE_COUNT)
        // Writing through App.app without a null check assumes App exists whenever the param can
        // be read.
        App.app.intoAppNumberShowAdAndCheckCourse = grace
        Logger.i(TAG, "loadLaunchGraceFromRemote settOne=$grace")
    }

    private fun readCheckVipSettParam(): SettParam? {
        return ComBusinessUtils.getInstance().getSettParam("73KAnbbA")
    }

    private fun parsePositiveInt(raw: String?, defaultValue: Int): Int {
        // Surrounding whitespace is ignored; values that are null, non-numeric, zero or negative
        // give the default.
        val parsed = raw?.trim()?.toIntOrNull()
        return if (parsed != null && parsed > 0) parsed else defaultValue
    }
}
