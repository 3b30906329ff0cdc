/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): horizontal alignment of dialog text. */
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum GravityEnum {
    START, CENTER, END
}
