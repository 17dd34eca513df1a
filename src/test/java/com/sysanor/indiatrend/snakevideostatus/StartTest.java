package com.sysanor.indiatrend.snakevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.sysanor.indiatrend.snakevideostatus.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    @After
    public void tearDown() {
        Fixtures.stop();
    }

    @Test
    public void launcherOpensStartScreenThatPlaysFirstVideoOfFeed() throws Exception {
        Fixtures.serve(Fixtures.video("http://v/first.mp4", "http://t/1.jpg", "http://a/1.jpg", "Ravi"),
                Fixtures.video("http://v/second.mp4", "http://t/2.jpg", "http://a/2.jpg", "Priya"));

        StartActivity start = AppLauncher.launch();

        assertEquals("http://v/first.mp4", shadowOf(start.binding.player).getVideoURIString());
        assertEquals("Ravi", start.binding.user.getText().toString());
        assertEquals(2, start.list().size());
        assertFalse(Constant.getInstance().alertDialog.isShowing());
    }
}
