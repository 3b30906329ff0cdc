/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** An express banner ad (never produced here). */
public interface TTNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getExpressAdView();

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
