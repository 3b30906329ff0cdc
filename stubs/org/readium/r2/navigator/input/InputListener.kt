/* Stand-in for the Readium navigator (not served by any registry): the input events a navigator hands to its listeners. */
package org.readium.r2.navigator.input

import android.graphics.PointF
import android.view.MotionEvent

class TapEvent(val point: PointF)

class DragEvent(val start: PointF, val offset: PointF)

class KeyEvent(val keyCode: Int)

interface InputListener {
    fun onTap(event: TapEvent): Boolean = false
    fun onDrag(event: DragEvent): Boolean = false
    fun onKey(event: KeyEvent): Boolean = false
}

/** Hands the end of a tap on a navigator's page (the finger lifted) to its listeners, until one takes it. */
internal fun List<InputListener>.dispatchTap(event: MotionEvent) {
    if (event.actionMasked == MotionEvent.ACTION_UP) {
        val tap = TapEvent(PointF(event.x, event.y))
        any { it.onTap(tap) }
    }
}
