/*
 * Callback interface for an ad's close, show and click events; it also extends f0.
 */
package ads;

import com.bytedance.sdk.openadsdk.f0;

public interface AdEventListener extends f0 {
    void onAdClose();

    void onAdShow();

    void onAdClick();
}
