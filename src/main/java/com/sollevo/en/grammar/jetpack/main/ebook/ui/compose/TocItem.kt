package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

// ToC 数据模型
data class TocItem(
    val title: String,
    val href: String,
    val depth: Int = 0
)
