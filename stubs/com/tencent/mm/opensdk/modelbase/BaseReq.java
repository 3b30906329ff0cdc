/* Stand-in for the WeChat OpenSDK (billing; not served, and WeChat can't be reached here): plain, WeChat is never
 * installed, so no request is sent and nothing is ever paid. */
package com.tencent.mm.opensdk.modelbase;

/** A request to WeChat. */
public abstract class BaseReq {
}
