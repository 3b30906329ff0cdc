/*
 * Maps the reader's stored font codes to font values for the Readium EPUB navigator, and registers
 * the bundled font files with it. A code first goes through normalizeEpubFontFamilyCode, which
 * turns legacy codes and Readium built-in names into current codes. epubFontFamilyCodeToReadium
 * then turns the current code into a g or null, and EpubReaderPreferences.build uses that result
 * for EpubPreferences.fontFamily. EPUB_RES_FONTS is also read by registerResFonts, which declares
 * each listed font under its code with the path fonts/<fileName>.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import com.sollevo.en.grammar.R
import h4.g
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.css.FontStyle
import org.readium.r2.navigator.epub.css.FontWeight
import org.readium.r2.shared.util.c_2

/**
 * These are the current codes that normalization produces; the four font codes below also key
 * entries in EPUB_RES_FONTS.
 */
internal const val EPUB_FONT_CODE_SOURCE_HANSERIF_CN_BOLD = "source-hanserif-cn-bold"
internal const val EPUB_FONT_CODE_ALI_PUHUITI3 = "ali-puhuiti3"
internal const val EPUB_FONT_CODE_ALI_SHUHEITI_BOLD = "ali-shuheiti-bold"
internal const val EPUB_FONT_CODE_ZCOOL_CEYYT03 = "zcool-ceyyt03"
/** 无障碍字形（对应 Readium 内置字体族） */
internal const val EPUB_FONT_CODE_ACCESSIBLE_DFA = "accessible-dfa"

/**
 * Legacy codes are only accepted as input to normalizeEpubFontFamilyCode and are never returned by
 * it.
 */
private const val EPUB_FONT_CODE_SERIF_LEGACY = "serif"
private const val EPUB_FONT_CODE_IA_WRITER_LEGACY = "ia-writer-duospace"
private const val EPUB_FONT_CODE_SIYUAN_NORMAL_LEGACY = "siyuan-normal"
/** 旧字体编码，迁移为 ali-puhuiti3 */
private const val EPUB_FONT_CODE_OPEN_DYSLEXIC_LEGACY = "open-dyslexic"
/**
 * These Readium built-in family names can arrive as codes; both map to accessible-dfa.
 */
private const val READIUM_FONT_NAME_IA_WRITER_DUOSPACE = "IA Writer Duospace"
private const val READIUM_FONT_NAME_ACCESSIBLE_DFA = "AccessibleDfA"

/**
 * Only these entries get bundled files registered; accessible-dfa is not listed and goes through
 * g.c instead.
 */
internal val EPUB_RES_FONTS = listOf(
    EpubResFont(EPUB_FONT_CODE_ALI_PUHUITI3, "ali_puhuiti3.ttf", R.font.ali_puhuiti3),
    EpubResFont(
        EPUB_FONT_CODE_ALI_SHUHEITI_BOLD,
        "ali_shuheiti_bold.ttf",
        R.font.ali_shuheiti_bold
    ),
    EpubResFont(
        EPUB_FONT_CODE_SOURCE_HANSERIF_CN_BOLD,
        "source_hanserif_cn_bold.otf",
        R.font.source_hanserif_cn_bold
    ),
    EpubResFont(EPUB_FONT_CODE_ZCOOL_CEYYT03, "zcool_ceyyt03.ttf", R.font.zcool_ceyyt03),
)

/**
 * Each getter builds a g from the same code that registerResFonts passes to g(font.code), so the
 * preference and the registration use the same name.
 */
internal val g.b_2.ALI_PUHUITI3: g
    get() = g(EPUB_FONT_CODE_ALI_PUHUITI3)

internal val g.b_2.ALI_SHUHEITI_BOLD: g
    get() = g(EPUB_FONT_CODE_ALI_SHUHEITI_BOLD)

internal val g.b_2.SOURCE_HANSERIF_CN_BOLD: g
    get() = g(EPUB_FONT_CODE_SOURCE_HANSERIF_CN_BOLD)

internal val g.b_2.ZCOOL_CEYYT03: g
    get() = g(EPUB_FONT_CODE_ZCOOL_CEYYT03)

/** 旧字体编码与 Readium 内置字体名迁移到当前编码 */
internal fun normalizeEpubFontFamilyCode(code: String?): String? = when (code) {
    // Null stays null, so the caller can tell "no font chosen" apart from a real code.
    null -> null
    EPUB_FONT_CODE_SERIF_LEGACY -> EPUB_FONT_CODE_SOURCE_HANSERIF_CN_BOLD
    // For example, "IA Writer Duospace" becomes "accessible-dfa".
    EPUB_FONT_CODE_IA_WRITER_LEGACY,
    READIUM_FONT_NAME_IA_WRITER_DUOSPACE,
    READIUM_FONT_NAME_ACCESSIBLE_DFA,
    -> EPUB_FONT_CODE_ACCESSIBLE_DFA

    // The literal "OpenDyslexic" is handled together with the legacy codes; all three become
    // ali-puhuiti3.
    EPUB_FONT_CODE_SIYUAN_NORMAL_LEGACY,
    EPUB_FONT_CODE_OPEN_DYSLEXIC_LEGACY,
    "OpenDyslexic",
    -> EPUB_FONT_CODE_ALI_PUHUITI3

    else -> code
}

/** 应用字体编码映射为 Readium 字体族；sans-serif 保持无衬线 */
internal fun epubFontFamilyCodeToReadium(code: String?): g? {
    // A null code, or one not matched below, gives null, which leaves fontFamily unset in the
    // preferences.
    val normalized = normalizeEpubFontFamilyCode(code) ?: return null
    return when (normalized) {
        EPUB_FONT_CODE_ACCESSIBLE_DFA -> g.c
        "sans-serif" -> g.b
        EPUB_FONT_CODE_SOURCE_HANSERIF_CN_BOLD -> g.SOURCE_HANSERIF_CN_BOLD
        EPUB_FONT_CODE_ALI_PUHUITI3 -> g.ALI_PUHUITI3
        EPUB_FONT_CODE_ALI_SHUHEITI_BOLD -> g.ALI_SHUHEITI_BOLD
        EPUB_FONT_CODE_ZCOOL_CEYYT03 -> g.ZCOOL_CEYYT03
        else -> null
    }
}

internal fun EpubNavigatorFragment.a_2.registerResFonts() {
    // The fonts/.* pattern is appended to a before any font is declared.
    a += "fonts/.*"
    for (font in EPUB_RES_FONTS) {
        EpubNavigatorFragment.a_2.a(this, g(font.code)) {
            a {
                // The second argument is true only for ali-puhuiti3.
                a(
                    "fonts/${font.fileName}",
                    font.code == EPUB_FONT_CODE_ALI_PUHUITI3,
                )
                // Every bundled font is declared with normal style and weight, including the fonts
                // whose names say bold.
                c = FontStyle.NORMAL
                d = c_2.a_2(FontWeight.NORMAL)
            }
        }
    }
}
