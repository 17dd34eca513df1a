/*
 * Wraps the Unity Ads SDK as one shared instance and hands off to AppNextADs whenever a Unity ad
 * is in its cooldown or not ready. The caller's callback is kept in a field. It runs from
 * onUnityAdsFinish after a Unity ad, or from the Appnext callback otherwise. loadunityads must run
 * before ads can become ready.
 */
package com.sysanor.indiatrend.snakevideostatus.AppAd;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.sysanor.indiatrend.snakevideostatus.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityADS {
    private static UnityADS mInstance = null;
    MyCallback1 myCallback1;
    boolean show = true;




    public static UnityADS getInstance() {
        if (mInstance == null)
            mInstance = new UnityADS();
        return mInstance;
    }

    /**
     * Registers the same listener both globally and through initialize, so finish events reach the
     * stored callback.
     */
    public void loadunityads(Activity context) {
        IUnityAdsListener mUnityAdsListener = new UnityAdsListener();
        UnityAds.setListener(mUnityAdsListener);
        String gameId = context.getString(R.string.unity);
        UnityAds.initialize(context, gameId, mUnityAdsListener);
    }

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                myCallback1 = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d("aderror",s);
        }
    }

    /**
     * Each delegating branch wraps the callback, so AppNextADs finishing (at once or after its own
     * ad) still runs and clears this class's stored callback.
     */
    public void displayInterstitial(final Activity activity, final MyCallback1 myCallback1) {
        this.myCallback1 = myCallback1;
        if (!show) {

            AppNextADs.getInstance().displayInterstitial(activity, new AppNextADs.MyCallback1() {
                @Override
                public void callbackCall1() {
                    if (UnityADS.this.myCallback1 != null) {
                        UnityADS.this.myCallback1.callbackCall1();
                        UnityADS.this.myCallback1 = null;
                    }
                }
            });

        } else {

            if (UnityAds.isReady()) {
                UnityAds.show(activity);
                // Starts a 15000 ms cooldown during which later requests go straight to Appnext.
                setdelay();
            } else {
                AppNextADs.getInstance().displayInterstitial(activity, new AppNextADs.MyCallback1() {
                    @Override
                    public void callbackCall1() {
                        if (UnityADS.this.myCallback1 != null) {
                            UnityADS.this.myCallback1.callbackCall1();
                            UnityADS.this.myCallback1 = null;
                        }
                    }
                });

            }
        }
    }

    /**
     * Needs a Looper on the calling thread for new Handler(), as in AppNextADs.
     */
    private void setdelay() {
        show = false;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                show = true;
            }
        }, 15000);

    }

    public interface MyCallback1 {
        void callbackCall1();
    }

}
