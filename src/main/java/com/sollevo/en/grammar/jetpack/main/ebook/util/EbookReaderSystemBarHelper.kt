/*
 * Sets the reader's status bar colour and icon tone. apply first makes the window draw an opaque
 * bar with content laid out below it. It then picks either the fixed controls colour with light
 * icons or the theme's background colour, and sets both. restoreDefault sets a caller-given colour
 * and icon mode and leaves the window flags that apply changed as they are. Icon tone goes through
 * WindowInsetsController on Android 11 and newer, and through decor view visibility bits before
 * that.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowInsetsController
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme

/**
 * 阅读页系统栏：隐藏工具栏时状态栏随主题，工具栏展开时单独配色。
 */
object EbookReaderSystemBarHelper {

    /** 工具栏展开时状态栏背景：半透明黑色 */
    const val CONTROLS_BAR_COLOR: Int = 0xCC000000.toInt()

    /**
     * [controlsVisible] 为 true 时状态栏为 [CONTROLS_BAR_COLOR]；否则与阅读主题一致
     */
    fun apply(activity: Activity?, controlsVisible: Boolean, theme: ReaderTheme) {
        val window = activity?.window ?: return
        ensureOpaqueStatusBarWindow(window)
        val barColor: Int
        val darkIcons: Boolean
        if (controlsVisible) {
            barColor = CONTROLS_BAR_COLOR
            // 深色背景使用浅色图标
            darkIcons = false
        } else {
            barColor = themeBackgroundColor(theme)
            // Only DARK gets light icons; LIGHT, SEPIA and GREEN get dark icons.
            darkIcons = theme != ReaderTheme.DARK
        }
        setStatusBarColor(window, barColor)
        applyStatusBarIconMode(window, darkIcons)
    }

    /**
     * 恢复常规状态栏颜色与图标模式
     */
    fun restoreDefault(activity: Activity?, defaultColor: Int, lightStatusBarIcons: Boolean) {
        val window = activity?.window ?: return
        setStatusBarColor(window, defaultColor)
        applyStatusBarIconMode(window, lightStatusBarIcons)
    }

    /**
     * The when has no else branch, so adding a ReaderTheme value without a colour here fails to
     * compile.
     */
    fun themeBackgroundColor(theme: ReaderTheme): Int = when (theme) {
        ReaderTheme.LIGHT -> 0xFFFAFAFA.toInt()
        ReaderTheme.SEPIA -> 0xFFF5ECD9.toInt()
        ReaderTheme.GREEN -> 0xFFC8E6C9.toInt()
        ReaderTheme.DARK -> 0xFF222222.toInt()
    }

    /**
     * 使状态栏为纯色背景。
     */
    private fun ensureOpaqueStatusBarWindow(window: Window) {
        // 去掉透明状态栏，改由窗口绘制系统栏背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The status bar colour set later only shows while the window draws bar backgrounds and
        // translucent status is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        // Clearing the layout-fullscreen and layout-stable bits keeps content below the status bar
        // instead of behind it; all other bits are kept.
        decor.systemUiVisibility = decor.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    }

    private fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /**
     * Android 11+ 通过 [WindowInsetsController] 设置状态栏图标明暗，低版本使用 decorView.systemUiVisibility。
     */
    private fun applyStatusBarIconMode(window: Window, darkIcons: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return
            // darkIcons=true 表示使用深色图标
            if (darkIcons) {
                // The second argument is a mask, so only the light-status-bar bit changes; setting
                // it draws dark icons, and passing 0 clears it for light icons.
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                )
            } else {
                controller.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                )
            }
        } else {
            val decor = window.decorView
            var flags = decor.systemUiVisibility
            flags = if (darkIcons) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decor.systemUiVisibility = flags
        }
    }
}
