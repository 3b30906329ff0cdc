/* Stand-in for the Alipay SDK (billing; not served, and Alipay can't be reached here): plain, every payment answers
 * unpaid (resultStatus "6001", as when the user leaves the cashier).
 * Test hook: PayTask.payNextOrderForTest() makes the next payV2 call, and only that one, answer paid ("9000");
 * only a test's own call sets it, so no run of the app is ever paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean payNextOrder;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payment answers paid. */
    public static synchronized void payNextOrderForTest() {
        payNextOrder = true;
    }

    private static synchronized boolean takePayNextOrder() {
        boolean pay = payNextOrder;
        payNextOrder = false;
        return pay;
    }

    /** The payment's result: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (takePayNextOrder()) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "Alipay is not available here; nothing was paid.");
            result.put("result", "");
        }
        return result;
    }
}
