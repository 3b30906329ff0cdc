/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): one row of a simple popup list. */
package com.xuexiang.xui.adapter.simple;

public class AdapterItem {
    private final CharSequence title;

    public AdapterItem(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
