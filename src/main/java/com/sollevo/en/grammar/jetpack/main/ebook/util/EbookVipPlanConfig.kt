/*
 * Reads the remote SettParam for a fixed business key on every call and turns its fields into
 * reading-limit settings. settOne picks the strategy, settTwo to settFive give positive counts
 * with built-in defaults, and settSix gives the VIP prompt text. isPlanAEnabled and isPlanBEnabled
 * both derive from currentStrategy, so PLAN_ALL turns both on.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import com.sollevo.en.grammar.entity.SettParam
import com.sollevo.en.grammar.source.ComBusinessUtils
import kotlin.jvm.JvmStatic

/**
 * VIP / 免费策略配置（运营后台 [SettParam]，业务方 j3CU0KKL）。
 * - settOne = all：方案A + 方案B 同时生效
 * - settOne = number：仅方案B（换页不限制，仅控制翻译/笔记等功能）
 * - 其他：仅方案A（按页限制）
 * - settFive：方案A 免费阅读页数
 * - settThree：方案B 下翻译、笔记免费页数
 * - settFour：方案B 每日免费使用次数
 * - settTwo：仅当书的【总页数】>= 此值才进行「是否可使用工具」的每日次数校验；默认 11
 * - settSix：翻译/笔记等超额免费次数后触发 VIP 登录弹窗的提示文案；在文中写 `[]` 作为功能占位（如 `[翻译]`、`[笔记]`）。未配置时使用兜底文案。
 */
object EbookVipPlanConfig {

    enum class Strategy {
        /** settOne 非 all/number：仅换页按页限制 */
        PLAN_A_PAGE,
        /** settOne=number：仅翻译/笔记等工具，换页不限制 */
        PLAN_B_NUMBER,
        /** settOne=all：换页（方案A）+ 工具（方案B） */
        PLAN_ALL,
    }

    /**
     * These defaults apply whenever the matching field is missing, non-numeric or not above zero.
     */
    private const val DEFAULT_MIN_TOTAL_PAGES = 11
    private const val DEFAULT_FREE_READING_PAGES = 10
    private const val DEFAULT_FREE_TOOL_PAGES = 6
    private const val DEFAULT_DAILY_LIMIT = 10

    /** 功能名称占位，在 [formatVipPromptMessage] 中被替换为 `[功能名称]` */
    private const val VIP_PROMPT_PLACEHOLDER = "[]"

    private const val SETT_ONE_ALL = "all"
    private const val SETT_ONE_NUMBER = "number"

    private fun readSettParam(): SettParam? =
        ComBusinessUtils.getInstance().getSettParam("j3CU0KKL")

    private fun parsePositiveInt(raw: String?, default: Int): Int {
        // Example: " 12 " gives 12, while "0", "-3", "abc" or a missing value give the default.
        val v = raw?.trim()?.toIntOrNull()
        return if (v != null && v > 0) v else default
    }

    fun minTotalPages(): Int =
        parsePositiveInt(readSettParam()?.settTwo, DEFAULT_MIN_TOTAL_PAGES)

    fun freeReadingPages(): Int =
        parsePositiveInt(readSettParam()?.settFive, DEFAULT_FREE_READING_PAGES)

    fun freeToolPages(): Int =
        parsePositiveInt(readSettParam()?.settThree, DEFAULT_FREE_TOOL_PAGES)

    fun dailyLimitPerFeature(): Int =
        parsePositiveInt(readSettParam()?.settFour, DEFAULT_DAILY_LIMIT)

    fun currentStrategy(): Strategy {
        // Trimming and lowercasing lets " ALL " match; null, empty or any other text falls back to
        // PLAN_A_PAGE.
        val raw = readSettParam()?.settOne?.trim()?.lowercase()
        return when (raw) {
            SETT_ONE_NUMBER -> Strategy.PLAN_B_NUMBER
            SETT_ONE_ALL -> Strategy.PLAN_ALL
            else -> Strategy.PLAN_A_PAGE
        }
    }

    /** 是否启用方案A：页超过 settFive 后锁定换页 */
    fun isPlanAEnabled(): Boolean {
        val s = currentStrategy()
        return s == Strategy.PLAN_A_PAGE || s == Strategy.PLAN_ALL
    }

    /** 是否启用方案B：超过 settThree 页后翻译/笔记等受每日次数限制 */
    fun isPlanBEnabled(): Boolean {
        val s = currentStrategy()
        return s == Strategy.PLAN_B_NUMBER || s == Strategy.PLAN_ALL
    }

    /**
     * Java 侧：把运营后台的 [settSix][SettParam.getSettSix] 文案里形如 `[]` 的占位，替换为 `[featureLabel]`（如「[翻译]」）。
     * 若配置为空，则使用 [fallback] 再做同样的占位替换。
     */
    @JvmStatic
    fun formatVipPromptMessage(featureLabel: String, fallback: String): String {
        // A blank settSix makes vipPromptMessage return null, so fallback is used and the
        // placeholder replacement still runs on it.
        val raw = vipPromptMessage() ?: fallback
        // An empty label returns the text with its "[]" placeholders left in place.
        if (featureLabel.isEmpty()) return raw
        // Every "[]" is replaced; for example, "Use [] with VIP" with label Translate gives "Use
        // [Translate] with VIP".
        return raw.replace(VIP_PROMPT_PLACEHOLDER, "[$featureLabel]")
    }

    /**
     * 运营后台配置的 VIP 引导文案（settSix）。
     * 文中可写 `[]` 作为占位，由 [formatVipPromptMessage] 替换为具体功能名（如「翻译」「笔记」）并加上方括号。
     * 未配置时返回 null，UI 层自行使用兜底文案。
     */
    @JvmStatic
    fun vipPromptMessage(): String? =
        readSettParam()?.settSix?.trim()?.takeIf { it.isNotEmpty() }
}
