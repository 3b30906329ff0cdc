/*
 * Decides whether a non-VIP reader may use translate or note, counting uses per book, feature and
 * day in shared preferences. tryConsumeFeature lets the call through when plan B is off, the user
 * is VIP, AdVipPolicy waives the check, or the page is still within the free tool pages. Otherwise
 * it compares the stored count with the daily limit and either increments the count or opens the
 * tool VIP prompt.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import android.content.Context
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils
import com.sollevo.en.grammar.utils.SharedPreferencesUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 方案B：翻译、笔记等阅读工具的每日免费次数。
 */
object EbookToolVipPlanB {

    enum class Feature {
        TRANSLATE,
        NOTE
    }

    private const val PREF_KEY_PREFIX = "ebook_planb_tool_"

    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    /** 当前页码：优先使用 [position]，否则按进度估算 */
    fun resolvePage(position: Int, progression: Float, totalPages: Int): Int {
        if (position > 0) return position
        if (totalPages <= 0) return 0
        // Example: a progression of 0.25 over 40 pages gives page 10, and a zero progression still
        // gives page 1.
        return (progression * totalPages).toInt().coerceAtLeast(1)
    }

    /** 是否需要做本地每日次数限制（不依赖点击前是否已登录） */
    fun shouldApplyDailyLimit(totalPages: Int, currentPage: Int, progression: Float): Boolean {
        if (!EbookVipPlanConfig.isPlanBEnabled()) return false
        if (totalPages < EbookVipPlanConfig.minTotalPages()) return false
        val page = resolvePage(currentPage, progression, totalPages)
        // With the default of six free tool pages, page 6 is free and page 7 is limited.
        return page > EbookVipPlanConfig.freeToolPages()
    }

    /**
     * 超过免费页后：每本书每个功能每日仅允许 N 次；超过则拉起登录/VIP 弹窗。
     */
    fun tryConsumeFeature(
        context: Context,
        bookName: String,
        bookKey: String,
        feature: Feature,
        totalPages: Int,
        currentPage: Int,
        progression: Float,
        isVipUser: Boolean,
    ): Boolean {
        if (!EbookVipPlanConfig.isPlanBEnabled()) return true
        if (isVipUser) return true
        val app = context.applicationContext
        if (!AdVipPolicy.shouldEnforceEbookLocalVipCheck(app, bookName, "epub")) {
            return true
        }
        if (!shouldApplyDailyLimit(totalPages, currentPage, progression)) return true

        val limit = EbookVipPlanConfig.dailyLimitPerFeature()
        val key = prefKey(bookKey, feature)
        val used = SharedPreferencesUtil.getInt(app, key, 0)
        // Example with a limit of 10: at 9 used, the count becomes 10 and the call passes; the
        // next call is refused and the count stays at 10.
        if (used >= limit) {
            // If a login or VIP dialog is already showing, no second prompt opens, but the use is
            // still refused.
            if (AppCheckUtils.getInstance().isEbookLoginDialogShowing()) return false
            if (AppCheckUtils.getInstance().isEbookVipPromptDialogShowing()) return false
            AppCheckUtils.getInstance().checkEbookToolVip(
                context,
                featureLabel(context, feature),
            )
            return false
        }
        SharedPreferencesUtil.putInt(app, key, used + 1)
        return true
    }

    private fun featureLabel(context: Context, feature: Feature): String =
        when (feature) {
            Feature.TRANSLATE -> context.getString(R.string.ebook_action_translate)
            Feature.NOTE -> context.getString(R.string.ebook_annotation_note)
        }

    private fun prefKey(bookKey: String, feature: Feature): String {
        // Putting the date in the hashed key gives each day a new key, so the count restarts at 0.
        val day = dateFormat.format(Date())
        val raw = "$bookKey|$day|${feature.name}"
        return PREF_KEY_PREFIX + BookKeyUtil.keyOf(raw)
    }
}
