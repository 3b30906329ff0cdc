/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/** A splash ad (never produced here). */
public interface d {
    void setSplashAdListener(a_2 listener);

    void showSplashView(ViewGroup container);

    interface a_2 {
        void onSplashAdShow(d ad);

        void onSplashAdClick(d ad);

        void onSplashAdClose(d ad, int closeType);
    }
}
