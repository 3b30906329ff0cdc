/* Stand-in for the WeChat OpenSDK (billing; not served, and WeChat can't be reached here): plain, WeChat is never
 * installed, so no request is sent and nothing is ever paid. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A WeChat payment request. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
