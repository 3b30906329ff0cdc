package com.sollevo.en.grammar.jetpack.main.ebook.model

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity

/**
 * 电子书阅读页的 UI state。
 *
 * 字段语义:
 *  - [bookKey]:书的 id。
 *  - [bookName]:书名。
 *  - [capabilities]:阅读能力;默认 [ReaderCapabilities.PDF]。
 *  - [controlsVisible]:阅读控件是否可见。
 *  - [progression]:阅读进度。
 *  - [totalPositions]:位置总数。
 *  - [currentPosition]:当前位置序号。
 *  - [currentChapterTitle]:当前章节标题。
 *  - [currentBookmarked]:当前位置是否已加书签。
 *  - [bookmarks] / [annotations]:书签与批注列表。
 *  - [theme] / [fontScale] / [fontFamilyCode] / [lineHeight] / [letterSpacing]:阅读样式设置。
 *  - [showAnnotationAction]:是否显示批注动作条。
 *  - [translationText]:翻译结果。
 *  - [showNoteInput]:是否显示笔记输入。
 *  - [noteInputExcerpt]/[noteInputLocatorJson]:笔记输入对应的选区片段与定位器。
 *  - [noteInputChapterTitle]:笔记输入对应的章节标题。
 *  - [noteInputInitialText]:笔记输入的预填正文(空=新建)。
 *  - [nightMode]:夜间模式。
 */
data class EbookReaderUiState(
    val bookKey: String = "",
    val bookName: String = "",
    val capabilities: ReaderCapabilities = ReaderCapabilities.PDF,
    val controlsVisible: Boolean = false,
    val progression: Float = 0f,
    val totalPositions: Int = 0,
    val currentPosition: Int = 0,
    val currentChapterTitle: String? = null,
    val currentBookmarked: Boolean = false,
    val bookmarks: List<BookmarkEntity> = emptyList(),
    val annotations: List<AnnotationEntity> = emptyList(),
    val theme: ReaderTheme = ReaderTheme.GREEN,
    val fontScale: Float = 1.1f,
    val fontFamilyCode: String? = "accessible-dfa",
    val lineHeight: Double = 2.0,
    val letterSpacing: Double = 0.0,
    val showAnnotationAction: Boolean = false,
    val translationText: String? = null,
    val showNoteInput: Boolean = false,
    val noteInputExcerpt: String? = null,
    val noteInputLocatorJson: String? = null,
    val noteInputChapterTitle: String? = null,
    val noteInputInitialText: String = "",
    val nightMode: Boolean = false,
)
