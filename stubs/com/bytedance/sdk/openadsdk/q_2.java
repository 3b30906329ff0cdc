/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Load listeners of the obfuscated loader overloads. */
public final class q_2 {
    private q_2() {
    }

    /** Splash load listener. */
    public interface a_2 {
        void onSplashLoadFail(c_2 error);

        void onSplashLoadSuccess(d ad);

        void onSplashRenderFail(d ad, c_2 error);

        void onSplashRenderSuccess(d ad);
    }

    /** Banner load listener. */
    public interface f {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<g0> ads);
    }
}
