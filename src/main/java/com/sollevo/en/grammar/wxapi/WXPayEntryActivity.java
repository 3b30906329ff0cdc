/*
 * Receives WeChat's payment result. onCreate, or onNewIntent when the activity is reused, passes
 * the intent to the WeChat API, which calls back onResp. onResp maps errCode to one of three
 * listener calls and then finishes. The listener is a static field, so the pay page must register
 * it before paying, and it stays set until replaced.
 */
package com.sollevo.en.grammar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sollevo.en.grammar.server.ali.PayConstants;
import com.sollevo.en.grammar.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback: WeChat starts this activity (<package>.wxapi.WXPayEntryActivity) with the
 * payment's result, which goes to the pay page that registered itself with setmListener.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** errCode values of WeChat's response. */
    private static final int ERR_OK = 0;
    /**
     * Any errCode other than these two counts as a failure.
     */
    private static final int ERR_USER_CANCEL = -2;

    private static WXPayListenter mListener;
    private IWXAPI api;

    public interface WXPayListenter {
        void paymentSucceed();

        void paymentCanceled();

        void paymentFailed();
    }

    public static void setmListener(WXPayListenter listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayConstants.WX_APP_ID);
        // If the WeChat API does not accept the intent, the activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("WXPayEntryActivity onResp errCode:" + resp.errCode);
        // With no listener registered, the result is only logged, but the activity still finishes.
        if (mListener != null) {
            if (resp.errCode == ERR_OK) {
                mListener.paymentSucceed();
            } else if (resp.errCode == ERR_USER_CANCEL) {
                mListener.paymentCanceled();
            } else {
                mListener.paymentFailed();
            }
        }
        finish();
    }
}
