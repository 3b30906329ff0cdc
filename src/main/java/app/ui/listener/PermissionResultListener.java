/*
 * Result callback whose success path does nothing and whose failure path logs the throwable's
 * toString through ax.l, with a fixed prefix.
 */
package app.ui.listener;

import com.byazt.hd.ax;
import com.byazt.hd.ix;
import com.byazt.od.st;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1307})
public final class PermissionResultListener implements ix.st {
    @Override
    public final void st() {}

    @Override
    public final void st(Throwable th) {
        ax.l("requestPermission->startActivity error :" + th.toString());
    }
}
