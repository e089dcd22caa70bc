// Stand-in for Alipay com.alipay.sdk.app (served AAR not used; payment service): no payment can be
// made here, so every payment ends as cancelled by the user (resultStatus 6001), unless a test has
// called succeedNextPaymentForTest(), which makes the next payment answer 9000 (paid) once.
package com.alipay.sdk.app;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sSucceedNext;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 call reports a successful payment. Not for app code. */
    @VisibleForTesting
    public static void succeedNextPaymentForTest() {
        sSucceedNext = true;
    }

    /**
     * This returns at once without showing any payment screen, and it ignores orderInfo and
     * isShowPayLoading. Alipay's payV2 instead blocks its thread while the user pays in the Alipay
     * app or web page.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sSucceedNext) {
            sSucceedNext = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
