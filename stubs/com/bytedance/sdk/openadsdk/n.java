/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

/** Holder of the obfuscated dislike callback. */
public final class n {
    private n() {
    }

    public interface a_2 {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
