/*
 * Gathers small static helpers that build a two-point path, pass an unsigned array element to a
 * function, and append values to a caller's StringBuilder. It also works as a bitmap decoder by
 * handing each byte array to a factory method.
 */
package androidx.compose.runtime;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

public final class b_2 implements BitmapFactoryImageDecoder.BitmapDecoder {
    /**
     * Yields a path made of one straight segment. The moveTo has to come first so the line starts
     * at (startX, startY); for (0,0,10,5) the path runs from the origin to (10,5).
     */
    public static PathBuilder a(float startX, float startY, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(endX, endY);
        return pathBuilder;
    }

    /**
     * Reads element i as an unsigned short, boxes it and returns whatever function1 returns for
     * it.
     */
    public static Object b(short[] shortArray, int i, Function1 function1) {
        return function1.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(shortArray, i)));
    }

    /**
     * Mutates the caller's builder by appending the view's exception label, then returns the
     * builder's whole text, including anything it already held.
     */
    public static String c(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.exceptionLabel());
        return stringBuilder.toString();
    }

    /**
     * Appends obj in its string form, then the single character c, and returns the full text; for
     * a builder holding "x=", obj 5 and c ',' the result is "x=5,".
     */
    public static String d(StringBuilder stringBuilder, Object obj, char c) {
        stringBuilder.append(obj);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    @Override
    public Bitmap decode(byte[] bArr, int i) {
        // Passes the bytes and the int straight through and returns the factory's bitmap
        // unchanged.
        return BitmapFactoryImageDecoder.Factory.a(bArr, i);
    }
}
