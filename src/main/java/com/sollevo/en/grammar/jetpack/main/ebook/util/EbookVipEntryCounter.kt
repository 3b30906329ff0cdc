/*
 * Keeps a lifetime count of reader openings per book and format in shared preferences. recordEntry
 * increments the count, and isVipCheckRequired turns true once the count passes three.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import android.content.Context
import com.sollevo.en.grammar.utils.SharedPreferencesUtil

/**
 * 电子书【进入阅读页】计数（本地「免会员」→ VIP 强制校验）。
 *
 * 与页码进度无关：从一进入开始累计，第 [FREE_ENTRY_LIMIT] 次内（含第 3 次）可免会员阅读，
 * 第 4 次起需登录+VIP。
 */
object EbookVipEntryCounter {

    /** epub / pdf 等格式标识 */
    const val FORMAT_EPUB = "epub"
    const val FORMAT_PDF = "pdf"

    /** 前 3 次均可免会员，第 4 次起强制校验 */
    private const val FREE_ENTRY_LIMIT = 3

    private const val PREF_KEY_PREFIX = "ebook_vip_read_entry_"

    private fun prefKey(bookName: String, format: String): String {
        // The format is trimmed and lowercased and the name is trimmed, so "EPUB" and " epub"
        // share one counter.
        val raw = "${format.trim().lowercase()}|${bookName.trim()}"
        return PREF_KEY_PREFIX + BookKeyUtil.keyOf(raw)
    }

    /** 当前已累计的进入次数 */
    fun getEntryCount(context: Context, bookName: String, format: String): Int {
        if (bookName.isBlank()) return 0
        return SharedPreferencesUtil.getInt(
            context,
            prefKey(bookName, format),
            0,
        )
    }

    /**
     * 当前累计到第几次「进入」时是否已超过免会员次数（第 4 次及以后）。
     */
    fun isVipCheckRequired(context: Context, bookName: String, format: String): Boolean {
        // After recordEntry returns 4 this is true; at a count of 3 it is still false.
        return getEntryCount(context, bookName, format) > FREE_ENTRY_LIMIT
    }

    /**
     * 记录一次「进入阅读页」，返回**当前是第几次进入**（从 1 起）。
     * 规则：前 3 次可免会员；第 4 次起需要登录+VIP。
     */
    fun recordEntry(context: Context, bookName: String, format: String): Int {
        // A blank name counts as a first entry and stores nothing.
        if (bookName.isBlank()) return 1
        val key = prefKey(bookName, format)
        val next = SharedPreferencesUtil.getInt(context, key, 0) + 1
        SharedPreferencesUtil.putInt(context, key, next)
        return next
    }
}
