/*
 * Immutable pair of double coordinates; the constructor takes x before y.
 */
package values;

import com.byazt.od.st;

@st(st = {0, 86, 87, 88, 89, 298, 1501, 1502})
public final class Point {
    public final double y;
    public final double x;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
