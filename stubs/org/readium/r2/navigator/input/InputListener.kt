/* Stand-in for the Readium navigator (not served by any registry): the input events a navigator hands to its listeners. */
package org.readium.r2.navigator.input

import android.graphics.PointF

class TapEvent(val point: PointF)

class DragEvent(val start: PointF, val offset: PointF)

class KeyEvent(val keyCode: Int)

interface InputListener {
    fun onTap(event: TapEvent): Boolean = false
    fun onDrag(event: DragEvent): Boolean = false
    fun onKey(event: KeyEvent): Boolean = false
}
