/*
 * A singleton that reads the app's display label from the package manager, which needs
 * MainApplication.onCreate to have stored the instance first.
 */
package com.zalvidor.shentu.db;

import android.content.Context;

import com.zalvidor.shentu.MainApplication;

public class AppInfo {
    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getAppName() {
        Context context = MainApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
