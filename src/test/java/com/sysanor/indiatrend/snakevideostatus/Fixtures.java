/*
 * Test support called from setUp and tearDown. reset() also stops any running server, so a test
 * that needs the feed calls serve() after it. Only one server exists at a time: serve() stops the
 * previous one before starting on PORT, and stop() is safe to call when none runs. await() pumps
 * the main looper so callbacks posted from request threads can run.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerView;
import com.karumi.dexter.Dexter;
import com.sun.net.httpserver.HttpServer;
import com.sysanor.indiatrend.snakevideostatus.AppAd.AppNextADs;
import com.sysanor.indiatrend.snakevideostatus.AppAd.UnityADS;
import com.sysanor.indiatrend.snakevideostatus.utils.Constant;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** Shared by the tests: a fresh app state, the feed stand-in, and a wait on the main looper. */
final class Fixtures {
    /** FEED_SERVER, set by the pom for the tests, points here. */
    static final int PORT = 18080;
    /**
     * At most one running server; null when none.
     */
    private static HttpServer server;

    /**
     * The app and Dexter keep their state in statics, which outlive a test in Robolectric's
     * sandbox; Dexter's would still wait for the permission screen of an earlier test.
     */
    static void reset() throws Exception {
        // Stops a server left by a test without tearDown, freeing PORT.
        stop();
        // Nulling the singleton fields drops instances made against an earlier test's application.
        clear(Constant.class, "mInstance");
        clear(AppNextADs.class, "mInstance");
        clear(UnityADS.class, "mInstance");
        clear(Dexter.class, "instance");
        Constant.videolist.clear();
        Constant.funnylist.clear();
        // Replaced with a new list rather than cleared, unlike the two lists above.
        Constant.Likevideolist = new ArrayList<>();
        Constant.myCallback = null;
        Constant.ishot = false;
        // Starts true, so StartActivity shows the progress dialog for the latest feed.
        Constant.isincreament = true;
        Interstitial.setFillForTest(false);
        // Closing and finishing dismiss any ad a failed test left open before the next test
        // starts.
        Interstitial.closeForTest();
        BannerView.setFillForTest(false);
        UnityAds.setReadyForTest(false);
        UnityAds.finishForTest(UnityAds.FinishState.COMPLETED);
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        // The fields are private, so access checks are turned off; a null target works because
        // they are static.
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the feed stand-in on a data file that holds these videos, one line each. */
    static void serve(String... videos) throws IOException {
        stop();
        Path data = Files.createTempFile("videos", ".tsv");
        // Removed when the JVM exits, not when the server stops.
        data.toFile().deleteOnExit();
        // Lines are joined with no trailing newline, one video per line.
        Files.write(data, String.join("\n", videos).getBytes(StandardCharsets.UTF_8));
        server = FeedServer.start(data, PORT);
    }

    static String video(String url, String thumbnail, String avatar, String user) {
        // Tab-separated in the order the data file uses: url, thumbnail, avatar, user.
        return String.join("\t", url, thumbnail, avatar, user);
    }

    static void stop() {
        if (server != null) {
            // Delay 0 closes at once without waiting for open exchanges.
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper until done holds, or 10 s have passed. */
    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        // done is checked first, so a condition already true returns without idling; on timeout
        // the loop just ends, and the caller's asserts report the failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs callbacks posted from request threads, then sleeps briefly so those threads can
            // progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps going until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
