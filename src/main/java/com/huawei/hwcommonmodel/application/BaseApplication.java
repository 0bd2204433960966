package com.huawei.hwcommonmodel.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no Context of its own.
 */
public class BaseApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * The application context, once the application is created.
     *
     * @return the application context
     */
    public static Context getContext() {
        return sContext;
    }
}
