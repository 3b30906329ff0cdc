package com.sollevo.en.grammar.jetpack.main.ebook.model

/**
 * 阅读主题枚举 (light / dark / sepia / green)。
 */
enum class ReaderTheme { LIGHT, DARK, SEPIA, GREEN }
