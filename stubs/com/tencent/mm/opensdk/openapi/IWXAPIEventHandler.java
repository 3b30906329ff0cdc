/* Stand-in for the WeChat OpenSDK (billing; not served, and WeChat can't be reached here): plain, WeChat is never
 * installed, so no request is sent and nothing is ever paid. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Receives what WeChat hands back to the app. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
