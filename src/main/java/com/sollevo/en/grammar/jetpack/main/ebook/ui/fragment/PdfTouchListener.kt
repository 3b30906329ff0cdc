package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

// Touch listener that forwards to the fragment together with the gesture state it captured.
class PdfTouchListener(
    val reader: PdfReaderFragment,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val isScrolling: Ref.BooleanRef,
    val isPinching: Ref.BooleanRef,
    val isHandled: Ref.BooleanRef,
) : View.OnTouchListener {
    /**
     * The Ref boxes are shared by reference, so gesture state persists between events; returning
     * true consumes the event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        PdfReaderFragment.onSwipeTouch(reader, startX, startY, isScrolling, isPinching, isHandled, v, event)
}
