package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tortania.plokd.itsjustfun.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.activity.holders.Converter;

/**
 * Covers the splash screen, whose configuration request decides whether the app goes on or closes.
 */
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

        // an answer without the configuration's fields, or one that is no JSON, closes the app the same way
        for (String answer : new String[]{"{}", "<html>"}) {
            // Clears the finish from the last round so each answer is judged on its own.
            shadowOf(activity).resetIsFinishing();
            // Builds the activity's first anonymous class ($1), which takes the activity and an
            // int, and drives it as the Converter that answers the config request.
            Converter callback = (Converter) ReflectionHelpers.callConstructor(Class.forName(FirstActivity.class.getName() + "$1"),
                    ClassParameter.from(FirstActivity.class, activity), ClassParameter.from(int.class, 1));
            callback.onSuccess(answer, 200);
            assertTrue(answer, activity.isFinishing());
        }
    }
}
