/*
 * Returned from a DisposableEffect so that, when the effect leaves composition or restarts, the
 * given observer is removed from the owner's lifecycle.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverRemover(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
