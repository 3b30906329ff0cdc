/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): something that shows a loading message. */
package com.xuexiang.xui.widget.progress.loading;

public interface IMessageLoader {
    /** Shows message under the spinner; null or empty hides the text. */
    void updateMessage(String message);
}
