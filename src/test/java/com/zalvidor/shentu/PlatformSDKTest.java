/*
 * Robolectric tests that drive PlatformSDK from a freshly set-up AppActivity and check the effects
 * through shadows: Unity messages, which the UnityPlayer stub logs under its own tag, plus started
 * activities, permission requests, toasts, broadcasts and files. unity() collects those messages,
 * waiting for results that arrive from other threads.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alipay.sdk.app.PayTask;
import com.misarel.everisk.Everisk;
import com.zalvidor.shentu.lmdms.wxapi.WXEntryActivity;
import com.zalvidor.shentu.ui.activity.AppActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKTest {
    /**
     * Kept as a field so that a test can drive the later lifecycle, as the permission test does
     * with pause, stop and destroy.
     */
    private ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
    private AppActivity activity;
    private MainApplication app;

    @Before
    public void launch() {
        activity = controller.setup().get();
        app = MainApplication.getInstance();
        // Reset because the stub's flag is static and would otherwise carry from one test into the
        // next.
        PayTask.paid = false;
    }

    // What reached Unity, once count messages have (waiting up to 5 s).
    private static String unity(int count) throws InterruptedException {
        String messages = "";
        // Stops early once enough lines exist; after the last try it returns whatever arrived, so
        // a missing message fails the assertion instead of hanging the test.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("UnityPlayer").size() < count; i++) {
            Thread.sleep(100);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // Drops the first 14 characters, the game object name and its dot, leaving "method:
            // message".
            messages += item.msg.substring(14) + ";";
        }
        return messages;
    }

    @Test
    public void alipayReportsUnpaidElsePaid() throws Exception {
        // Waiting for the first, cancelled result keeps its message first before paid flips.
        PlatformSDK.pay(2, "order=1");
        unity(1);
        PayTask.paid = true;
        PlatformSDK.pay(2, "order=2");
        // A cancel passes 6001 with its memo, and a paid result maps 9000 to 0 with an empty memo.
        assertEquals("PayResult: 6001|用户取消;PayResult: 0|;", unity(2));
    }

    @Test
    public void withoutWechatRequestsFailAtOnce() throws Exception {
        assertFalse(PlatformSDK.hasPayPlatform(1));
        assertTrue(PlatformSDK.hasPayPlatform(2));
        PlatformSDK.wxSignIn();
        PlatformSDK.wxShareText(0, "hi");
        PlatformSDK.pay(3, "order=3");
        // With no WeChat package installed, each request is refused at once with code -1: sign-in
        // with an empty code, the share as false, and the pay with the text no WeChat.
        assertEquals("WechatAuthResponse: -1|;WechatShare: false;PayResult: -1|no WeChat;", unity(3));
    }

    @Test
    public void wechatAnswersThroughEntryActivity() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package with WeChat's name is what the IWXAPI stub looks for.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertTrue(PlatformSDK.hasPayPlatform(1));
        PlatformSDK.wxSignIn();
        PlatformSDK.wxShareCapture(1, "/shot.png");
        PlatformSDK.pay(5, "order=5");
        // Each accepted request started WXEntryActivity, and creating it with each started intent
        // replays the answers; the most recent intent comes first, so the answers arrive in
        // reverse order.
        for (Intent answer; (answer = shadowOf(app).getNextStartedActivity()) != null; ) {
            Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        }
        // The sign-in answer carries a null code because nothing sets code on the stub's
        // SendAuth.Resp.
        assertEquals("PayResult: -2|user cancelled;WechatShare: false;WechatAuthResponse: -2|null;", unity(3));
    }

    @Test
    public void h5PaysOpenTheOrderPageAndUnknownTypesNothing() throws Exception {
        // Types 1 and 4 open the order string as a page, and type 6 starts nothing.
        PlatformSDK.pay(1, "https://pay/1");
        PlatformSDK.pay(4, "https://pay/4");
        PlatformSDK.pay(6, "order=6");
        // toUri gives the bare page for an ACTION_VIEW intent.
        assertEquals("https://pay/4", shadowOf(app).getNextStartedActivity().toUri(0));
        assertEquals("https://pay/1", shadowOf(app).getNextStartedActivity().toUri(0));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", unity(0));
    }

    @Test
    public void launchFeedsVersionDeviceAndGuid() {
        // The build's version code, which AppActivity copies in onCreate.
        assertEquals(81, PlatformSDK.getAppVersion());
        assertTrue(PlatformSDK.getDeviceData().contains("\"sdk\":\"35\""));
        PlatformSDK.misarelSetGuid(20210424L);
        // The Everisk stub keeps the last guid in a static field.
        assertEquals(20210424L, Everisk.guid);
    }

    @Test
    public void imageIsSavedOnlyOnceGranted() throws Exception {
        File shot = new File(app.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[]{7});
        File folder = new File(Environment.getExternalStorageDirectory(), "Shentu");
        PlatformSDK.saveImageToSystemMedia(shot.getPath());
        // The permission is not yet held, so the save asks for it, and the test answers -1, which
        // is PERMISSION_DENIED.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(1, asked, new int[]{-1});
        // The refusal shows the tip as a toast, and nothing is saved.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用需要您的同意"));
        assertFalse(folder.exists());

        shadowOf(app).grantPermissions(asked);
        // The call returns false even though, with the permission now held, the file is copied
        // right away.
        assertFalse(PlatformSDK.saveImageToSystemMedia(shot.getPath()));
        File saved = folder.listFiles()[0];
        assertEquals(1, saved.length());
        // The first broadcast carries the saved file's path as its data.
        assertEquals(saved.getPath(), shadowOf(app).getBroadcastIntents().get(0).getData().getPath());
    }

    @Test
    public void requestPermissionTakesAnIndexWhileAnActivityIsCurrent() {
        // Indexes 2 and -1 request nothing, while index 0 asks for RECORD_AUDIO.
        PlatformSDK.requestPermission(2);
        PlatformSDK.requestPermission(-1);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        PlatformSDK.requestPermission(0);
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        controller.pause().stop().destroy();
        assertNull(app.getCurrentActivity());
    }

    @Test
    public void uuidIsDeviceIdElseAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
        // Before READ_PHONE_STATE is granted, the secure Android id is returned.
        assertEquals("android-id", PlatformSDK.getUUID());
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei");
        assertEquals("imei", PlatformSDK.getUUID());
    }

    @Test
    public void wifiOrNot() {
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        network.setActiveNetworkInfo(null);
        assertFalse(PlatformSDK.isWifiConnected());
        assertEquals(5, PlatformSDK.getNetSignalLevel());
        // Type 1 is ConnectivityManager.TYPE_WIFI.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(PlatformSDK.isWifiConnected());
    }

    @Test
    public void batteryBroadcastFeedsLevelAndCharging() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 50)
                .putExtra("status", 5));
        // The receiver runs on the main looper, so the looper must run before the values are read.
        ShadowLooper.idleMainLooper();
        // 30 of scale 50 is 60 percent, and status 5, BATTERY_STATUS_FULL, counts as charging.
        assertEquals(60, PlatformSDK.getBatteryLevel());
        assertTrue(PlatformSDK.batteryIsCharging());
    }

    @Test
    public void clipboardAndQQGroup() {
        PlatformSDK.setPasteboardText("invite 42");
        assertEquals("invite 42", PlatformSDK.getClipboardText());
        assertTrue(PlatformSDK.joinQQGroup("abc"));
        // The started link ends with the group key encoded, where %26k%3Dabc is &k=abc.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("%26k%3Dabc"));
    }
}
