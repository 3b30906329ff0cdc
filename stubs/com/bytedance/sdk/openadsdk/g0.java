/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** An express banner ad (never produced here). */
public interface g0 {
    void setExpressInteractionListener(b_2 listener);

    void setDislikeCallback(Activity activity, n.a_2 callback);

    View getExpressAdView();

    void destroy();

    interface b_2 {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
