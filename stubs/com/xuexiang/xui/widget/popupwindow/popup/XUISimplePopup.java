/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a drop-down list of strings in a
 * PopupWindow; a tap reports the row and closes the list.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;

/**
 * Lists the given strings in a ListView inside a focusable PopupWindow with a white rounded
 * background. create installs the tap handler, which dismisses the popup before passing the tapped
 * item and its position to the listener. showDown measures each row without limits and sets the
 * popup as wide as the widest row before opening it below the anchor.
 */
public class XUISimplePopup<T> {

    public interface OnPopupItemClickListener {
        void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position);
    }

    private final Context context;
    private final XUISimpleAdapter adapter;
    private final ListView listView;
    private final PopupWindow popupWindow;

    public XUISimplePopup(Context context, String[] items) {
        this.context = context;
        this.adapter = new XUISimpleAdapter(items);
        float density = context.getResources().getDisplayMetrics().density;
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(4 * density);
        listView.setBackground(background);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(8 * density);
    }

    public XUISimplePopup<T> create(final OnPopupItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(adapter, adapter.getItem(position), position);
                }
            }
        });
        return this;
    }

    public void setHasDivider(boolean hasDivider) {
        if (hasDivider) {
            listView.setDivider(new ColorDrawable(0x1F000000));
            listView.setDividerHeight(Math.max(1, (int) context.getResources().getDisplayMetrics().density));
        } else {
            listView.setDivider(null);
        }
    }

    /** Opens the list just below anchor, as wide as its widest row. */
    public void showDown(View anchor) {
        int width = 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(unspecified, unspecified);
            width = Math.max(width, row.getMeasuredWidth());
        }
        popupWindow.setWidth(width);
        popupWindow.showAsDropDown(anchor);
    }
}
