package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tortania.plokd.itsjustfun.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void splashShowsItsAnimationThenClosesTheAppWhenTheConfigRequestFails() throws Exception {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.lottie)); // BaseActivity inflated the screen's binding
        // the config URL is hidden (""): the request fails, and the failure closes the app
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
        assertTrue(FirstActivity.hotTools.isEmpty()); // no configuration was loaded
    }
}
