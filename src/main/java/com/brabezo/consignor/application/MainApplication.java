package com.brabezo.consignor.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no screen at hand.
 */
public class MainApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
