/*
 * Builds the splash activity and checks that it started MainActivity and is finishing. It then
 * builds MainActivity from that same intent, to show that it can start from it. Finally it
 * destroys both activities, so neither outlives the test.
 */
package com.RallaNix.DrStonewallpaperID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashStartsMainActivityAndFinishes() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The intent is returned without being launched, so the main activity is built by hand
        // below.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        main.pause().stop().destroy();
        splash.pause().stop().destroy();
    }
}
