/*
 * launch() returns a live StartActivity whose position points at a video, or fails; run() only
 * prints the player's URI, the caption and the list size.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part of a start, with Robolectric as the host: builds the launcher, runs the main
 * looper, follows the activity that it starts and lets the feed arrive. Run alone, it prints what
 * the start screen shows (README); the start test goes through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static StartActivity launch() {
        // setup() takes the launcher through create, start and resume, which requests permissions
        // and posts the two-second hand-off.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds is exactly the splash delay, so the StartActivity intent is queued
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent;
        do {
            // Other started activities, such as Dexter's permission screen, come first in the
            // application's queue and are skipped.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !StartActivity.class.getName().equals(intent.getComponent().getClassName()));
        if (intent == null) {
            // Thrown when the queue empties first, e.g. if the splash delay grows beyond the two
            // seconds idled above.
            throw new AssertionError("the launcher opened no start screen");
        }
        // Built from the launcher's own intent, so the start screen receives exactly what the
        // launcher sent.
        final StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Fixtures.await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // True once the first load has appended a video and advance moved off -1; await
                // gives up after 10 s, leaving position at -1.
                return start.position >= 0;
            }
        });
        return start;
    }

    @Test
    public void run() {
        StartActivity start = launch();
        System.out.println("Playing: " + shadowOf(start.binding.player).getVideoURIString());
        System.out.println("User: " + start.binding.user.getText());
        System.out.println("Videos: " + start.list().size());
    }
}
