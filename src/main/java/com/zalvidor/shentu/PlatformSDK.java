/*
 * Static bridge between the Unity game layer and Android, payment and WeChat services. Unity calls
 * these static methods, and results such as payment, share and auth outcomes go back through
 * UnityPlayer.UnitySendMessage to the "PlatformSDK" object. init must run before most other calls,
 * because it sets appActivity, which the network, clipboard, QQ and image-save paths read. Battery
 * state and appVersion live in static fields that other code sets and these getters only read
 * back.
 */
package com.zalvidor.shentu;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zalvidor.shentu.constants.PayPlatformType;
import com.zalvidor.shentu.db.AppInfo;
import com.zalvidor.shentu.sdk.ali.AliPayActivity;
import com.zalvidor.shentu.sdk.misarel.MisarelDelegate;
import com.zalvidor.shentu.stinterface.PermissionInterface;
import com.zalvidor.shentu.ui.activity.AppActivity;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.NetUtil;
import com.zalvidor.shentu.util.Tools;

import java.io.File;

import org.json.JSONObject;

public class PlatformSDK {
    private static Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Cached battery values: the getters return whatever the setters last stored, so they stay 0
     * and false until a setter runs.
     */
    private static int batteryLevel = 0;
    private static boolean batteryCharging = false;

    /**
     * Returned by getAppVersion; remains 0 unless other code assigns it.
     */
    public static int appVersion = 0;

    private static AppActivity appActivity;

    /**
     * Declared native, so a library that provides this symbol must be loaded before the call, or
     * the JVM throws UnsatisfiedLinkError.
     */
    public static native void onBancleHeartBeat(int code, int originCode, byte[] msg);

    /**
     * saveImageToSystemMedia uses index 1, the storage write permission, and
     * requestPermission(index) uses the index Unity passes, so reordering this array changes which
     * permission each caller asks for.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Encodes the result as "status|msg", e.g. status 0 with "ok" gives "0|ok"; a msg that
     * contains '|' adds extra separators.
     */
    public static void onPayResult(int status, String msg) {
        UnityPlayer.UnitySendMessage("PlatformSDK", "onPayResult", status + "|" + msg);
    }

    /**
     * The Unity method name "onWechatShare" differs in case from this Java name; the flag is sent
     * as "true" or "false".
     */
    public static void onWeChatShare(boolean result) {
        UnityPlayer.UnitySendMessage("PlatformSDK", "onWechatShare", String.valueOf(result));
    }

    public static void onWechatAuthResult(int status, String msg) {
        UnityPlayer.UnitySendMessage("PlatformSDK", "onWechatAuthResponse", status + "|" + msg);
    }

    /**
     * The delegates are initialised before the cast, so a non-AppActivity still initialises them
     * and then throws ClassCastException.
     */
    public static void init(Activity act) {
        WechatDelegate.init(act);
        AliPayActivity.init(act);
        appActivity = (AppActivity) act;
    }

    /**
     * Chooses the delegate by comparing against each PayPlatformType value; an unmatched type does
     * nothing, and no result is sent back to Unity.
     */
    public static void pay(int platformType, String orderInfo) {
        if (platformType == PayPlatformType.WECHAT.value()) {
            Tools.log("wx wft h5 pay");
            WechatDelegate.wftPay(orderInfo);
        } else if (platformType == PayPlatformType.ALIPAY.value()) {
            AliPayActivity.pay(orderInfo);
        } else if (platformType == PayPlatformType.WECHAT_MINI_WFT.value()) {
            Tools.log("wx wft mini program pay");
            WechatDelegate.wftMiniProgramPay(orderInfo);
        } else if (platformType == PayPlatformType.WECHAT_NOW_PAY_WAP.value()) {
            Tools.log("wx now pay wap");
            WechatDelegate.nowWapPay(orderInfo);
        } else if (platformType == PayPlatformType.WECHAT_MINI_PROGRAM.value()) {
            Tools.log("wx native pay");
            WechatDelegate.miniProgramPay(orderInfo);
        }
    }

    /**
     * Only WeChat is checked for an installed app; every other type, including Alipay, reports
     * true.
     */
    public static boolean hasPayPlatform(int platformType) {
        if (platformType == PayPlatformType.WECHAT.value()) {
            return WechatDelegate.isWXAppInstalled();
        }
        return true;
    }

    public static void wxSignIn() {
        WechatDelegate.signIn();
    }

    /**
     * Returns false on every path. The copy and the gallery scan happen inside the permission
     * callback, and the callback's own result is not passed back to the caller.
     */
    public static boolean saveImageToSystemMedia(String path) {
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        if (activity instanceof AppActivity) {
            ((AppActivity) activity).requestPermission(REQUEST_PERMISSIONS[1], new PermissionInterface() {
                @Override
                public boolean requestPermissionResult(boolean isOpen) {
                    if (isOpen) {
                        try {
                            File file = new File(path);
                            if (!file.exists()) {
                                return false;
                            }
                            // Target is the external storage root, then the app name, then the
                            // current epoch millis plus ".jpg", e.g.
                            // ".../<appName>/1700000000000.jpg".
                            String fPath = Environment.getExternalStorageDirectory() + "/" + AppInfo.getInstance().getAppName() + "/" + System.currentTimeMillis() + ".jpg";
                            FileUtil.saveFile(path, fPath);
                            file = new File(fPath);
                            // Existence of the copy is checked here because the result of
                            // FileUtil.saveFile is not examined.
                            if (file.exists()) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(Uri.fromFile(file));
                                appActivity.sendBroadcast(mediaScanIntent);
                                return true;
                            }
                        } catch (Exception e) {
                            Tools.printExceptionInfo(e);
                        }
                    }
                    return false;
                }
            }, true, "应用需要您的同意，才能访问相册，以便保存您的随即账号截图");
        }
        return false;
    }

    public static void wxShareText(int scene, String text) {
        WechatDelegate.shareText(scene, text);
    }
    public static void wxShareCapture(int scene, String path) {
        WechatDelegate.shareCapture(scene, path);
    }
    public static void wxShareWebpage(int scene, String link, String title, String text) {
        WechatDelegate.shareWebpage(scene, link, title, text);
    }

    /**
     * The IMEI from MainApplication serves as the device identifier.
     */
    public static String getUUID() {
        return MainApplication.getInstance().getIMEI();
    }

    public static String getMacAddress() {
        return "";
    }


    /**
     * Produces "manufacturer:bluetoothName:model", or "" when the device has no Bluetooth adapter;
     * a null adapter name appears as "null".
     */
    public static String getDeviceType() {
        String deviceType = "";
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            String name = bluetoothAdapter.getName();
            deviceType = Build.MANUFACTURER + ":" + name + ":" + Build.MODEL;
            Tools.log("device type = " + deviceType);
        }
        return deviceType;
    }

    /**
     * A NetUtil type of 1 counts as WiFi; any other value counts as not connected to WiFi.
     */
    public static boolean isWifiConnected() {
        int netType = NetUtil.getNetType(appActivity.getBaseContext());
        return netType == 1;
    }

    /**
     * calculateSignalLevel with 6 levels yields 0 to 5, so the default 5 reports full strength for
     * non-WiFi connections or when no BSSID is present.
     */
    public static int getNetSignalLevel() {
        boolean isWifi = isWifiConnected();
        int level = 5;
        if (isWifi) {
            WifiManager wifiManager = (WifiManager)appActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String bssid = wifiInfo.getBSSID();
            if (bssid != null) {
                int rssi = wifiInfo.getRssi();
                level = WifiManager.calculateSignalLevel(rssi, 6);
            }
        }
        return level;
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    public static void setBatteryLevel(int level) {
        batteryLevel = level;
    }

    public static boolean batteryIsCharging() {
        return batteryCharging;
    }

    public static void setBatteryIsCharging(boolean isCharging) {
        batteryCharging = isCharging;
    }

    /**
     * Posts to the UI thread and needs init to have run; the overload below takes the activity
     * explicitly and ignores null.
     */
    public static void setPasteboardText(String text) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", text);
                cmb.setPrimaryClip(clipData);
            }
        });
    }
    public static void setPasteboardText(final Activity activity, final String text) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", text);
                cmb.setPrimaryClip(clipData);
            }
        });
    }
    /**
     * Runs on the calling thread and reads only the first item of a plain-text clip; it returns ""
     * when there is no clip or the clip is another MIME type.
     */
    public static String getClipboardText() {
        ClipboardManager cmb = (ClipboardManager) appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb.hasPrimaryClip()) {
            if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
                return item.getText().toString();
            }
        }
        return "";
    }

    /**
     * The key is appended to the end of the already URL-encoded target. Any exception from
     * startActivity, such as no app handling the scheme, yields false.
     */
    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            appActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static int getAppVersion() {
        return appVersion;
    }

    public static void misarelSetGuid(long guid) {
        MisarelDelegate.getInstance().setGuid(guid);
    }

    /**
     * Out-of-range indices are ignored, and the request is only made when the current activity is
     * an AppActivity.
     */
    public static void requestPermission(int index) {
        if (index < 0 || index >= REQUEST_PERMISSIONS.length) {
            return;
        }
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity instanceof AppActivity) {
            ((AppActivity) activity).requestPermission(REQUEST_PERMISSIONS[index]);
        }
    }

    /**
     * Builds JSON with fixed keys; "cpu_api" carries Build.CPU_ABI and "sdk" is stored as a
     * string. Any exception while building returns "".
     */
    public static String getDeviceData() {
        try {
            JSONObject data = new JSONObject();
            data.put("brand", Build.BRAND);
            data.put("cpu_api", Build.CPU_ABI);
            data.put("model", Build.MODEL);
            data.put("manufacturer", Build.MANUFACTURER);
            data.put("os", Build.VERSION.RELEASE);
            data.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            Tools.log(data.toString());
            return data.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
