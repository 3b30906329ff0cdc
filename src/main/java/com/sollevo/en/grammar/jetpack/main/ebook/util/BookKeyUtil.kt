/*
 * Hashes a trimmed string with SHA-256 into 64 lowercase hex characters, so inputs differing only
 * in outer spaces share a key; null, blank or failing input all give "unknown".
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import java.security.MessageDigest

/**
 * 使用 [fileUrl] 生成 book key（SHA-256 十六进制）；为空或计算失败时返回 "unknown"。
 */
object BookKeyUtil {

    fun keyOf(fileUrl: String?): String {
        if (fileUrl.isNullOrBlank()) return "unknown"
        return runCatching {
            val bytes = fileUrl.trim().toByteArray(Charsets.UTF_8)
            MessageDigest.getInstance("SHA-256")
                .digest(bytes)
                .joinToString("") { "%02x".format(it) }
        }.getOrNull() ?: "unknown"
    }
}
