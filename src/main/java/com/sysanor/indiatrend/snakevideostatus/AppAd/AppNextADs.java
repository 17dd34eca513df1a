/*
 * Wraps the Appnext SDK as one shared instance that loads interstitial and banner ads and runs a
 * caller's callback once the ad flow is over. loadintertialads must run first. Until it has,
 * displayInterstitial finds no interstitial and simply runs the callback. The show flag, the
 * isloading flag and the pending callback are shared by the SDK callbacks and displayInterstitial.
 * After a close or an error, ads are held back for a cooldown, and during it the callback runs at
 * once. The portal methods go through UnityADS first and open a custom tab only after that flow
 * finishes.
 */
package com.sysanor.indiatrend.snakevideostatus.AppAd;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.sysanor.indiatrend.snakevideostatus.R;

public class AppNextADs {
    /**
     * Lazily created on the first getInstance call and reused afterwards, so the state below is
     * shared by every caller.
     */
    private static AppNextADs mInstance = null;
    private Interstitial interstitial;
    MyCallback1 myCallback1;
    /**
     * True from a loadAd request until the SDK reports that the ad loaded or failed, so a second
     * load is not started while one is pending.
     */
    boolean isloading = false;
    /**
     * Cleared by setdelay and set back 15000 ms later; while false, displayInterstitial skips the
     * ad.
     */
    boolean show = true;
    public boolean iscallingapi = false;

    public static AppNextADs getInstance() {
        if (mInstance == null)
            mInstance = new AppNextADs();
        return mInstance;
    }

    /**
     * Each call builds a new Interstitial for the given activity, replacing any earlier one, and
     * registers the three callbacks on it.
     */
    public void loadintertialads(final Activity activity) {
        interstitial = new Interstitial(activity, activity.getString(R.string.app_next));
        interstitial.loadAd();
        isloading = true;
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // Runs the pending callback only once, then preloads the next ad and starts the
                // cooldown. For example, a display request 10 seconds after closing skips the ad.
                try {
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                    interstitial.loadAd();
                    setdelay();
                    isloading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // On failure the flag drops, so the next display request starts a fresh load. The cooldown
        // also applies after errors.
        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                isloading = false;
                setdelay();
            }
        });
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                isloading = false;
                Log.d("AdStatus", "FB Ad loaded");
            }
        });
    }

    /**
     * The callback is stored first so that onAdClosed can run it when a shown ad is dismissed.
     * Every other branch runs it right away, so callers never wait on a load.
     */
    public void displayInterstitial(final Activity activity, final MyCallback1 myCallback1) {
        this.myCallback1 = myCallback1;
        if (!show) {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        } else {
            if (interstitial != null) {
                if (interstitial.isAdLoaded()) {
                    interstitial.showAd();
                } else {
                    // With no ad ready, a load is started for next time, and the caller proceeds
                    // without an ad.
                    if (!isloading) {
                        interstitial.loadAd();
                        Log.d("AdStatus", "Ad Load");
                        isloading = true;
                       if (this.myCallback1 != null) {
                            this.myCallback1.callbackCall1();
                            this.myCallback1 = null;
                        }
                    } else {
                        if (this.myCallback1 != null) {
                            this.myCallback1.callbackCall1();
                            this.myCallback1 = null;
                        }
                    }

                }
            } else {
                // Reached when loadintertialads was never called.
                if (myCallback1 != null) {
                    myCallback1.callbackCall1();
                    this.myCallback1 = null;
                }
            }
        }
    }

    /**
     * Uses new Handler(), which binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread.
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

    /**
     * Shows a Unity interstitial (or its Appnext fallback) first and opens the page in a custom
     * tab only from the callback, after the ad flow finishes.
     */
    public void openPortal(Activity activity) {
        UnityADS.getInstance().displayInterstitial(activity, new UnityADS.MyCallback1() {
            @Override
            public void callbackCall1() {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                // Restricting the intent to one browser package means launchUrl needs that package
                // to be installed.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse("https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID"));
            }
        });
    }
    public void openPortalQ(Activity activity) {
        UnityADS.getInstance().displayInterstitial(activity, new UnityADS.MyCallback1() {
            @Override
            public void callbackCall1() {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse("https://329.win.qureka.com/intro"));
            }
        });
    }



    public interface MyCallback1 {
        void callbackCall1();
    }


    /**
     * Loads the banner before the listener is attached. The banner enters the layout only once it
     * loads, replacing whatever the layout held.
     */
    public void addbanner(final Activity activity, LinearLayout layout) {
        BannerView banner = new BannerView(activity);
        banner.setPlacementId(activity.getString(R.string.app_next));
        banner.setBannerSize(BannerSize.BANNER);
        BannerAdRequest bannerAdRequest = new BannerAdRequest();
        banner.loadAd(bannerAdRequest);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onAdLoaded(String s) {
                super.onAdLoaded(s);
                layout.removeAllViews();
                layout.addView(banner);

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
                // Fall back to a banner that opens the quiz portal
                View view = LayoutInflater.from(activity).inflate(R.layout.qurekabanner, null, false);
                RelativeLayout playarea = view.findViewById(R.id.Rlbanner);
                playarea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPortalQ(activity);
                    }
                });
                // Clearing first means repeated errors leave a single fallback view rather than a
                // stack of them.
                layout.removeAllViews();
                layout.addView(view);

            }

            @Override
            public void adImpression() {
                super.adImpression();

            }
        });
    }


}
