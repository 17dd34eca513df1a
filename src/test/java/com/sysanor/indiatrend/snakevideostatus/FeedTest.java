/*
 * Runs Constant's feed requests against a local feed server serving two videos, and checks what
 * lands in the shared static lists and what flag each callback receives. Requests finish on other
 * threads, so each test waits on the main looper until a callback has been recorded. The latest,
 * hot and funny feeds map the same data line into videoinfo differently. A second request while
 * one is pending sends nothing, and a stopped server still reaches every callback without changing
 * the lists.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysanor.indiatrend.snakevideostatus.Model.videoinfo;
import com.sysanor.indiatrend.snakevideostatus.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private SplashActivity screen;
    /**
     * Records each callback's load flag in order.
     */
    private final List<Boolean> calls = new ArrayList<>();
    private final Constant.MyCallback callback = new Constant.MyCallback() {
        @Override
        public void callbackCall(boolean load) {
            calls.add(load);
        }
    };

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // A live activity serves as the Context that getvideo needs.
        screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Every test starts with the same two videos served; fields are url, thumbnail, avatar and
        // user.
        Fixtures.serve(Fixtures.video("http://v/1.mp4", "http://t/1.jpg", "http://a/1.jpg", "Ravi"),
                Fixtures.video("http://v/2.mp4", "http://t/2.jpg", "http://a/2.jpg", "Priya"));
    }

    @After
    public void tearDown() {
        // Frees the port for the next test's server.
        Fixtures.stop();
    }

    private void awaitCall() {
        // Returns once any callback has arrived, or after 10 s, in which case the assertions below
        // fail.
        Fixtures.await(() -> !calls.isEmpty());
    }

    private static void assertVideo(videoinfo video, String original, String url, String thumbnail, String user) {
        assertEquals(original, video.getThumbnail_original());
        assertEquals(url, video.getVideourl());
        assertEquals(thumbnail, video.getThumbnail());
        assertEquals(user, video.getUser());
    }

    @Test
    public void latestFeedAppendsFeedsInOrder() {
        Constant.getvideo(callback, screen);
        awaitCall();

        assertEquals(2, Constant.videolist.size());
        // Latest feed: thumbnail_original takes the served thumbnail and thumbnail takes the
        // avatar.
        assertVideo(Constant.videolist.get(0), "http://t/1.jpg", "http://v/1.mp4", "http://a/1.jpg", "Ravi");
        assertVideo(Constant.videolist.get(1), "http://t/2.jpg", "http://v/2.mp4", "http://a/2.jpg", "Priya");
        assertEquals(List.of(false), calls);
    }

    @Test
    public void hotFeedAppendsPayloadInOrder() {
        Constant.ishot = true;
        Constant.getvideo(callback, screen);
        awaitCall();

        assertEquals(2, Constant.videolist.size());
        // Hot feed: both thumbnail fields come from the served thumbnail, and the avatar goes
        // unused.
        assertVideo(Constant.videolist.get(0), "http://t/1.jpg", "http://v/1.mp4", "http://t/1.jpg", "Ravi");
        assertVideo(Constant.videolist.get(1), "http://t/2.jpg", "http://v/2.mp4", "http://t/2.jpg", "Priya");
        assertEquals(List.of(false), calls);
    }

    @Test
    public void funnyFeedFillsFunnylist() {
        Constant.getfunnyvideo(callback);
        awaitCall();

        assertEquals(2, Constant.funnylist.size());
        // Funny items carry only the video URL, also used as thumbnail_original; thumbnail and
        // user are empty.
        assertVideo(Constant.funnylist.get(0), "http://v/1.mp4", "http://v/1.mp4", "", "");
        assertVideo(Constant.funnylist.get(1), "http://v/2.mp4", "http://v/2.mp4", "", "");
        assertEquals(List.of(false), calls);
    }

    @Test
    public void secondRequestWhilePendingSendsNothing() throws InterruptedException {
        List<Boolean> first = new ArrayList<>();
        Constant.getvideo(load -> first.add(load), screen);
        // The first request is still in flight when the second is made; one set of videos arrives,
        // and only the second callback is called.
        Constant.getvideo(callback, screen);
        awaitCall();
        // Waiting longer and draining the looper lets a late duplicate response or callback show
        // up in the asserts.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, Constant.videolist.size());
        assertEquals(List.of(false), calls);
        assertTrue(first.isEmpty());
    }

    @Test
    public void serverDownReachesEachCallbackAndAddsNothing() {
        // With no server every request fails.
        Fixtures.stop();
        Constant.getvideo(callback, screen);
        awaitCall();
        Constant.ishot = true;
        Constant.getvideo(callback, screen);
        Fixtures.await(() -> calls.size() == 2);
        Constant.getvideo(callback, screen);
        Fixtures.await(() -> calls.size() == 3);
        Constant.getfunnyvideo(callback);
        Fixtures.await(() -> calls.size() == 4);

        // Flags differ by request though all failed: true for the latest and the funny request,
        // false for both hot requests, as ishot stays true for the third call.
        assertEquals(List.of(true, false, false, true), calls);
        // Failed requests leave both lists empty.
        assertTrue(Constant.videolist.isEmpty());
        assertTrue(Constant.funnylist.isEmpty());
    }
}
