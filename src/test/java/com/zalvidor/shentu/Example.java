/*
 * Builds AppActivity so that PlatformSDK is initialised, copies the log to standard output, prints
 * three queries, and starts a WeChat sign-in and an Alipay payment.
 */
package com.zalvidor.shentu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The README's example, not a test: launches the app and calls PlatformSDK as Unity does.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(com.zalvidor.shentu.ui.activity.AppActivity.class).setup();
        ShadowLog.stream = System.out;
        System.out.println("getAppVersion: " + PlatformSDK.getAppVersion());
        System.out.println("getDeviceType: " + PlatformSDK.getDeviceType());
        System.out.println("hasPayPlatform(WECHAT): " + PlatformSDK.hasPayPlatform(1));
        PlatformSDK.wxSignIn();
        PlatformSDK.pay(2, "out_trade_no=42&total_amount=6.00");
        // The Alipay result is reported from its own thread, so the sleep gives it time to be
        // logged before the run ends.
        Thread.sleep(1000);
    }
}
