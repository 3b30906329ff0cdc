/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): list adapter showing AdapterItem titles. */
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XUISimpleAdapter extends BaseAdapter {
    private final List<AdapterItem> items = new ArrayList<>();

    public XUISimpleAdapter(String[] titles) {
        for (String title : titles) {
            items.add(new AdapterItem(title));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdapterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        // Rows are plain TextViews styled in code rather than XUI's item layout, so no icon shows
        // and no theme attribute is read.
        if (view == null) {
            Context context = parent.getContext();
            int padH = dp(context, 16);
            int padV = dp(context, 12);
            view = new TextView(context);
            view.setPadding(padH, padV, padH, padV);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(0xFF333333);
            view.setSingleLine(true);
        }
        view.setText(items.get(position).getTitle());
        return view;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
