/* Stand-in for the WeChat OpenSDK (billing; not served, and WeChat can't be reached here): plain, WeChat is never
 * installed, so no request is sent and nothing is ever paid. */
package com.tencent.mm.opensdk.modelbase;

/** WeChat's response to a request: errCode 0 = done, -2 = cancelled by the user. */
public abstract class BaseResp {
    public int errCode;
}
