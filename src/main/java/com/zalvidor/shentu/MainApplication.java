/*
 * Keeps the one application object in a static field, follows which activity is in front through
 * its own lifecycle callbacks, and starts the misarel component at launch. Other classes, AppInfo
 * among them, reach a Context through getInstance, so they must not run before onCreate. getIMEI
 * tries the telephony device id first and falls back to the secure Android id.
 */
package com.zalvidor.shentu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalvidor.shentu.sdk.misarel.MisarelDelegate;

public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so getInstance returns null until the platform has created the application.
     */
    private static MainApplication instance;

    private Activity currentActivity;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        MisarelDelegate.getInstance().start();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getIMEI() {
        String id = null;
        try {
            id = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // Android 10 on keeps it from apps.
        }
        if (id == null) {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // The last resumed activity stays set through pause and stop.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check keeps a newer activity's reference when an older activity is destroyed after
        // the newer one has resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
