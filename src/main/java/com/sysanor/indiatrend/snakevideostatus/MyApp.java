/*
 * Keeps the running Application in a static so code without a Context can reach it; null before
 * onCreate.
 */
package com.sysanor.indiatrend.snakevideostatus;

import android.app.Application;

public class MyApp extends Application {
    private static MyApp mInstance = null;

    public static MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
