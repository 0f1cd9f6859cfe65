/*
 * Runs an Alipay payment on a new thread and reports it through PlatformSDK.onPayResult, with 0
 * for paid and otherwise Alipay's status code. init must have stored the activity before pay is
 * called.
 */
package com.zalvidor.shentu.sdk.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zalvidor.shentu.PlatformSDK;

import java.util.Map;

public class AliPayActivity {
    private static final String RESULT_PAID = "9000";

    private static Activity activity;

    public static void init(Activity act) {
        activity = act;
    }

    // PayTask waits for the payment.
    public static void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                // Example: status 6001 is reported as code 6001 with its memo, while 9000 is
                // reported as 0.
                PlatformSDK.onPayResult(RESULT_PAID.equals(status) ? 0 : Integer.parseInt(status), result.get("memo"));
            }
        }).start();
    }
}
