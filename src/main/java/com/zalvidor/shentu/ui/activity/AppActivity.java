/*
 * On create, hands itself to PlatformSDK, records the build's version code, and feeds battery
 * level and charging state to PlatformSDK from the sticky battery broadcast until it is destroyed.
 * It runs one runtime permission request at a time, keeping the callback and the refusal tip in
 * fields until onRequestPermissionsResult answers.
 */
package com.zalvidor.shentu.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.Toast;

import com.zalvidor.shentu.BuildConfig;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.stinterface.PermissionInterface;

public class AppActivity extends Activity {
    /**
     * The pending request's callback; a second request made before the answer replaces it, so only
     * the last caller hears back.
     */
    private PermissionInterface permissionInterface;
    private String refusedTip;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level is a percentage of scale with integer division, for example level 30 of
            // scale 50 gives 30*100/50 = 60.
            PlatformSDK.setBatteryLevel(level * 100 / scale);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            // Both the charging status and the full status count as charging.
            PlatformSDK.setBatteryIsCharging(status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformSDK.init(this);
        PlatformSDK.appVersion = BuildConfig.VERSION_CODE;
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    public void requestPermission(String permission) {
        requestPermission(permission, null, false, null);
    }

    // Answers callback at once when granted, else from onRequestPermissionsResult.
    public void requestPermission(String permission, PermissionInterface callback, boolean showTip, String tip) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.requestPermissionResult(true);
            }
            return;
        }
        permissionInterface = callback;
        // The tip is kept only when showTip is set; otherwise a refusal shows no toast.
        refusedTip = showTip ? tip : null;
        // Request code 1 is not checked when the result comes back, so any result goes to the
        // pending callback.
        requestPermissions(new String[]{permission}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!granted && refusedTip != null) {
            Toast.makeText(this, refusedTip, Toast.LENGTH_LONG).show();
        }
        if (permissionInterface != null) {
            permissionInterface.requestPermissionResult(granted);
            // Cleared so that a later result with no new request calls nobody.
            permissionInterface = null;
        }
    }
}
