// Stand-in for the Appnext SDK (an ad service, not rebuilt here). There is no ad server: a load
// fails, reported later on the main looper as the SDK's network would, unless a test has called
// setFillForTest(true). showAd puts a loaded ad on screen until a test calls closeForTest().
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private static boolean fill = false;
    private static Interstitial onScreen;
    private final String placementId;
    private boolean loaded = false;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void setFillForTest(boolean fill) {
        Interstitial.fill = fill;
    }

    public static boolean closeForTest() {
        Interstitial ad = onScreen;
        onScreen = null;
        if (ad != null && ad.onAdClosed != null) {
            ad.onAdClosed.onAdClosed();
        }
        return ad != null;
    }

    public void loadAd() {
        final boolean served = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = served;
                if (served && onAdLoaded != null) {
                    onAdLoaded.adLoaded(placementId);
                } else if (!served && onAdError != null) {
                    onAdError.adError(AppnextError.NO_ADS);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            onScreen = this;
        }
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }
}
