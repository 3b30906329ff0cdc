/*
 * Each row shows one line of an LrcInfo. A row is styled as selected when its position equals
 * selectedIndex. The style setters call notifyDataSetChanged, but setSelectedIndex does not, so
 * its caller must refresh the list itself. Rows reuse recycled views, so getView sets every
 * property on each bind.
 */
package com.sollevo.en.grammar.utils.lrc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollevo.en.grammar.R;

/**
 * Rows of LrcView: one lyric line each; the selected line in its own colour and size.
 */
public class LrcAdapter extends BaseAdapter {
    private final Context context;
    private final LrcInfo lrcInfo;
    private int selectedColor = Config.LRC_SELECTED_COLOR;
    private int defColor = Config.LRC_DEF_COLOR;
    /**
     * Both text sizes are in sp.
     */
    private int selectTextSize = 20;
    private int defTextSize = 16;
    private boolean showSelectedAnim = true;
    /**
     * No position equals -1, so at first no row is selected.
     */
    private int selectedIndex = -1;
    /**
     * -1 keeps the layout's own top padding; any value of 0 or more replaces it.
     */
    private int itemPaddingTopPx = -1;
    private Typeface typeface;

    public LrcAdapter(Context context, LrcInfo lrcInfo) {
        this.context = context;
        this.lrcInfo = lrcInfo;
    }

    public void setInfo(int selectedColor, int defColor, int selectTextSize, int defTextSize, boolean showSelectedAnim) {
        this.selectedColor = selectedColor;
        this.defColor = defColor;
        this.selectTextSize = selectTextSize;
        this.defTextSize = defTextSize;
        this.showSelectedAnim = showSelectedAnim;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        // Nothing is redrawn here; the new selection shows only once the list is refreshed.
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setItemPaddingTopPx(int itemPaddingTopPx) {
        this.itemPaddingTopPx = itemPaddingTopPx;
        notifyDataSetChanged();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null LrcInfo gives no rows, so getItem and getView, which use it without a check, are
        // not reached.
        return lrcInfo == null ? 0 : lrcInfo.getLrcList().size();
    }

    @Override
    public Object getItem(int position) {
        return lrcInfo.getLrcList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row its layout params without
            // adding it to the list.
            view = LayoutInflater.from(context).inflate(R.layout.lrc_item_j, parent, false);
        }
        TextView text = view.findViewById(R.id.lrc);
        text.setText(lrcInfo.getLrcList().get(position));
        boolean selected = position == selectedIndex;
        // Colour and size are set for both states, because a recycled view may still carry the
        // previous row's selected style.
        text.setTextColor(selected ? selectedColor : defColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSize : defTextSize);
        // A null typeface leaves the view's current one unchanged, which on a recycled row may be
        // a typeface set earlier.
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        if (itemPaddingTopPx >= 0) {
            // Only the top padding changes; the other three are kept from the view.
            text.setPadding(text.getPaddingLeft(), itemPaddingTopPx, text.getPaddingRight(), text.getPaddingBottom());
        }
        if (selected && showSelectedAnim) {
            // The row starts at 92% scale and grows to full size over 200 ms; this runs each time
            // the selected row is bound, including rebinds from notifyDataSetChanged.
            text.setScaleX(0.92f);
            text.setScaleY(0.92f);
            text.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return view;
    }
}
