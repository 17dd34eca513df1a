/*
 * Exercises the two ad wrappers through the SDK classes' test hooks setFillForTest,
 * setReadyForTest, finishForTest and closeForTest. Each test first runs the launcher so both SDKs
 * have started loading. It then calls the wrappers and counts how often the caller's continuation
 * runs, idling the main looper to move time across the cooldowns. The interstitial tests pin the
 * order of choice, Unity then AppNext then none, and that each display calls back exactly once;
 * the banner and portal tests check the view placed and the custom-tab intent sent.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerView;
import com.sysanor.indiatrend.snakevideostatus.AppAd.AppNextADs;
import com.sysanor.indiatrend.snakevideostatus.AppAd.UnityADS;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Counts continuations; it starts at zero in each test because JUnit makes a new instance per
     * test.
     */
    private int calls;
    private final UnityADS.MyCallback1 callback = new UnityADS.MyCallback1() {
        @Override
        public void callbackCall1() {
            calls++;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Must run before the launcher, or the ad wrappers and Dexter keep state from an earlier
        // test.
        Fixtures.reset();
    }

    /** The launcher, which starts both ad SDKs, with their loads reported and Dexter's screen taken. */
    private SplashActivity launcher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs only what is due now, letting the load callbacks posted during setup report, but
        // not the 2000 ms hand-off to the start screen.
        idle(Duration.ZERO);
        // Pops the permission screen the launcher started, so later checks see only intents the
        // test itself triggers.
        shadowOf(splash).getNextStartedActivity();
        return splash;
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock by duration and runs every task due by then; this is
        // how the cooldowns elapse.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void assertPortalOpened(SplashActivity screen, String url) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
        // Present only when the intent was built as a custom-tab request, which tells it apart
        // from a plain view intent.
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // 0 is only the fallback when the extra is absent; the toolbar must carry the app's
        // primary colour.
        assertEquals(ContextCompat.getColor(screen, R.color.colorPrimary),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void interstitialsShowUnityThenAppNextThenNoneAndCallBackOnce() {
        // Both SDKs have an ad ready from the start.
        UnityAds.setReadyForTest(true);
        Interstitial.setFillForTest(true);
        SplashActivity screen = launcher();

        UnityADS.getInstance().displayInterstitial(screen, callback);
        assertEquals(0, calls);
        // finishForTest is true here and false below, so it reports whether a Unity ad was up; any
        // finish state, skipped here, releases the caller once.
        assertTrue(UnityAds.finishForTest(UnityAds.FinishState.SKIPPED));
        assertEquals(1, calls);

        // Unity's cooldown: AppNext's loaded ad instead, until it closes.
        UnityADS.getInstance().displayInterstitial(screen, callback);
        assertEquals(1, calls);
        // No Unity ad was shown this time, so finishing one changes nothing.
        assertFalse(UnityAds.finishForTest(UnityAds.FinishState.COMPLETED));
        assertTrue(Interstitial.closeForTest());
        assertEquals(2, calls);
        // A second close finds nothing open and does not call back again, so the count stays at 2.
        assertFalse(Interstitial.closeForTest());
        assertEquals(2, calls);

        // Both cooldowns: no ad, the caller goes on at once.
        idle(Duration.ofSeconds(1));
        // One second on, both wrappers are still cooling down, so the callback runs inside the
        // call: 2 becomes 3.
        UnityADS.getInstance().displayInterstitial(screen, callback);
        assertEquals(3, calls);
        assertFalse(Interstitial.closeForTest());

        // After 15 more seconds Unity shows an ad again, and the count waits at 3 until it
        // finishes.
        idle(Duration.ofSeconds(15));
        UnityADS.getInstance().displayInterstitial(screen, callback);
        assertEquals(3, calls);
        // Even an error finish releases the caller, exactly once: 3 becomes 4.
        assertTrue(UnityAds.finishForTest(UnityAds.FinishState.ERROR));
        assertEquals(4, calls);
    }

    @Test
    public void appNextWithoutAdCallsBackAtOnceAndLoadsAfterCooldownOfError() {
        SplashActivity screen = launcher();
        // Fill is turned on only after the launcher, so the load started at launch found no ad.
        Interstitial.setFillForTest(true);

        // The load failed: the cooldown skips ads and starts no load.
        AppNextADs.getInstance().displayInterstitial(screen, callback::callbackCall1);
        // Called back inside the call: 0 becomes 1.
        assertEquals(1, calls);
        // Lets the error cooldown run out.
        idle(Duration.ofSeconds(15));

        // None loaded: the caller goes on at once, and a load starts.
        AppNextADs.getInstance().displayInterstitial(screen, callback::callbackCall1);
        assertEquals(2, calls);
        // No interstitial is open yet, since the new load has not run before the looper is idled.
        assertFalse(Interstitial.closeForTest());
        // Runs the posted load, which now fills.
        idle(Duration.ZERO);
        AppNextADs.getInstance().displayInterstitial(screen, callback::callbackCall1);
        // This time an ad is up, so the count stays at 2 until it closes, then reaches 3.
        assertEquals(2, calls);
        assertTrue(Interstitial.closeForTest());
        assertEquals(3, calls);
    }

    @Test
    public void bannerFillsRowOrFallsBackToQuizThatOpensPortal() {
        SplashActivity screen = launcher();
        // A new row plays the part of the start screen's banner container.
        LinearLayout row = new LinearLayout(screen);
        BannerView.setFillForTest(true);
        AppNextADs.getInstance().addbanner(screen, row);
        // The banner is placed once its load reports, which idling lets happen.
        idle(Duration.ZERO);
        assertEquals(1, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof BannerView);

        BannerView.setFillForTest(false);
        AppNextADs.getInstance().addbanner(screen, row);
        // Without fill a BannerView is still placed at once, checked by exact class; it is swapped
        // only after the failed load reports.
        assertSame(BannerView.class, row.getChildAt(0).getClass());
        idle(Duration.ZERO);
        // Still one child: the fallback replaces the banner rather than sitting beside it.
        assertEquals(1, row.getChildCount());
        // Placing the fallback started nothing; only the tap below may.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The fallback's Rlbanner view opens the quiz portal when tapped.
        row.getChildAt(0).findViewById(R.id.Rlbanner).performClick();
        assertPortalOpened(screen, "https://329.win.qureka.com/intro");
    }

    @Test
    public void portalOpensGamesInCustomTab() {
        SplashActivity screen = launcher();

        // The same custom-tab intent, aimed at the games URL.
        AppNextADs.getInstance().openPortal(screen);
        assertPortalOpened(screen, "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID");
    }
}
