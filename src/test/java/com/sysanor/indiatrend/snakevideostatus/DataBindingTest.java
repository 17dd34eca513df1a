/*
 * Checks that data binding reaches the app's binding classes through the registered mapper, and
 * that binding refuses a root whose layout tag names another layout.
 */
package com.sysanor.indiatrend.snakevideostatus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sysanor.indiatrend.snakevideostatus.databinding.ActivityStartBinding;
import com.sysanor.indiatrend.snakevideostatus.databinding.ActivityStartBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    @Test
    public void startScreenIsBoundThroughTheAppsMapper() {
        // Built directly, without the launcher, so no splash runs first.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Proves the mapper chose the app's Impl class rather than finding no binding for the
        // layout.
        assertTrue(start.binding instanceof ActivityStartBindingImpl);
        // assertSame: the binding holds the very views inflated into the activity, not new ones.
        assertSame(start.findViewById(R.id.player), start.binding.player);
        assertSame(start.findViewById(R.id.banner), start.binding.banner);
        assertNotNull(start.binding.games);
    }

    @Test
    public void rootWithAnotherTagIsRefused() {
        // The splash only serves as a Context for the bare root view.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = new FrameLayout(splash);
        // The tag marks this root as the splash layout's, which the mapper compares against the
        // layout asked for.
        root.setTag("layout/activity_splash_0");
        try {
            ActivityStartBinding binding = DataBindingUtil.bind(root, R.layout.activity_start);
            fail("bound " + binding);
        } catch (IllegalArgumentException e) {
            // The mapper refuses it with an IllegalArgumentException naming the expected layout.
            assertTrue(e.getMessage().startsWith("The tag for activity_start is invalid"));
        }
    }
}
