/*
 * Each test resets the shared statics first and, where an activity is needed, uses the launcher as
 * a Context. The like test reads storage back through getlikevideo after replacing the in-memory
 * list. The dialog test inspects the views Constant keeps for its progress dialog, and the crypto
 * test checks that a wrong key or bad input yields a null result rather than an exception.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.DexterActivity;
import com.sysanor.indiatrend.snakevideostatus.CustomView.FullScreenVideoView;
import com.sysanor.indiatrend.snakevideostatus.Model.videoinfo;
import com.sysanor.indiatrend.snakevideostatus.utils.Constant;
import com.sysanor.indiatrend.snakevideostatus.utils.ICode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Likes, the progress dialog, the permissions, AES text and the player. */
@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {
    /**
     * Sixteen characters, a valid AES-128 key length as bytes.
     */
    private static final String KEY = "0123456789abcdef";

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /**
     * Likes are matched by URL, so a video with only its URL set is enough.
     */
    private static videoinfo video(String url) {
        videoinfo video = new videoinfo();
        video.setVideourl(url);
        return video;
    }

    @Test
    public void likeTogglesByUrlAndComesBackInNewRun() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Constant constant = Constant.getInstance();

        // addlikevideo toggles: true on the first like of a URL, false when the same URL is liked
        // again and removed.
        assertTrue(constant.addlikevideo(video("http://v/1.mp4"), screen));
        assertTrue(constant.addlikevideo(video("http://v/2.mp4"), screen));
        assertFalse(constant.addlikevideo(video("http://v/1.mp4"), screen));
        assertTrue(constant.islike(video("http://v/2.mp4"), screen));
        assertFalse(constant.islike(video("http://v/1.mp4"), screen));

        // Dropping the in-memory list makes getlikevideo rebuild it from storage, as on a new run.
        Constant.Likevideolist = new ArrayList<>();
        Constant.getlikevideo(screen);
        assertEquals(1, Constant.Likevideolist.size());
        assertEquals("http://v/2.mp4", Constant.Likevideolist.get(0).getVideourl());
        assertTrue(constant.islike(video("http://v/2.mp4"), screen));
    }

    @Test
    public void progressShowsDownloadTextAndHides() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Constant constant = Constant.getInstance();
        // Hiding with nothing shown must not throw.
        constant.hideprogress();

        constant.showprogress(screen);
        assertTrue(constant.alertDialog.isShowing());
        assertEquals(screen.getString(R.string.loading), constant.text.getText().toString());
        // The download view inside the dialog must be visible while it shows.
        assertEquals(View.VISIBLE, constant.alertDialog.findViewById(R.id.download).getVisibility());
        constant.hideprogress();
        assertFalse(constant.alertDialog.isShowing());
        // A second hide on a dismissed dialog is harmless too.
        constant.hideprogress();
    }

    @Test
    public void permissionsAreAskedOnlyWithoutStorage() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without storage granted, the launcher's request opens Dexter's screen.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, asking again starts nothing.
        Constant.requestPermission(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aesTextComesBackWithItsKeyOnly() {
        String sealed = ICode.encrypt(KEY, "snake status").result;
        assertEquals("snake status", ICode.decrypt(KEY, sealed).result);

        // A 9-character key is no valid AES length, so the result is null instead of an exception.
        assertNull(ICode.encrypt("short key", "snake status").result);
        // Another 16-character key does not open the sealed text here and also gives null, not
        // garbled text.
        assertNull(ICode.decrypt("fedcba9876543210", sealed).result);
        // Input that is not sealed text likewise gives null.
        assertNull(ICode.decrypt(KEY, "not base64 of iv and text").result);
    }

    @Test
    public void playerTakesItsSlotWhateverTheVideo() {
        FullScreenVideoView player = new FullScreenVideoView(RuntimeEnvironment.getApplication());
        // EXACTLY 1080 wide and AT_MOST 1920 high, with no video loaded.
        player.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(1080, player.getMeasuredWidth());
        // The measured size equals the offered bounds, 1080 by 1920, even though the height was
        // only a maximum.
        assertEquals(1920, player.getMeasuredHeight());
    }
}
