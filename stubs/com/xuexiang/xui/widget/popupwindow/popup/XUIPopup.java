/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a PopupWindow showing a given view
 * next to an anchor, sized by the view's layout params and kept on screen.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class XUIPopup {
    /** Preferred direction 0: above the anchor; any other value: below it. */
    private static final int DIRECTION_TOP = 0;

    private final Context context;
    private final PopupWindow popupWindow;
    private int preferredDirection = DIRECTION_TOP;

    public XUIPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    public void setBackgroundDrawable(Drawable background) {
        popupWindow.setBackgroundDrawable(background);
    }

    public void setContentView(View view) {
        popupWindow.setContentView(view);
    }

    /** Animation styles are resources of the real library, which the app does not have; the platform's default animation is used. */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        preferredDirection = direction;
    }

    /** Centres the popup on the anchor horizontally, above or below it as preferred, clamped to the screen. */
    public void show(View anchor) {
        View content = popupWindow.getContentView();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        if (width < 0 || height < 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            width = width < 0 ? content.getMeasuredWidth() : width;
            height = height < 0 ? content.getMeasuredHeight() : height;
        }
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int x = loc[0] + anchor.getWidth() / 2 - width / 2;
        int y = preferredDirection == DIRECTION_TOP ? loc[1] - height : loc[1] + anchor.getHeight();
        x = Math.max(0, Math.min(x, dm.widthPixels - width));
        y = Math.max(0, Math.min(y, dm.heightPixels - height));
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
