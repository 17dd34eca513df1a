// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here). There is no ad server:
// initialize reports an error later on the main looper, and no ad is ready unless a test has
// called setReadyForTest(true). show puts the ad on screen until a test calls finishForTest.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;
    private static boolean ready = false;
    private static boolean onScreen = false;

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.onUnityAdsReady(PLACEMENT);
                } else {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no ad server");
                }
            }
        });
    }

    public static void setReadyForTest(boolean ready) {
        UnityAds.ready = ready;
    }

    public static boolean finishForTest(FinishState state) {
        boolean shown = onScreen;
        onScreen = false;
        if (shown && listener != null) {
            listener.onUnityAdsFinish(PLACEMENT, state);
        }
        return shown;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (ready) {
            onScreen = true;
            if (listener != null) {
                listener.onUnityAdsStart(PLACEMENT);
            }
        }
    }
}
