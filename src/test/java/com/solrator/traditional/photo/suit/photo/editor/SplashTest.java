/*
 * Checks that the splash screen starts nothing at first, then starts the home screen and finishes
 * itself once 2000 ms of main-looper time have passed; the home screen is then built from that
 * same intent to show it can start.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Advances the main looper's clock by 2000 ms and runs the tasks due by then; without it
        // the delayed launch never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(HomeActivity.class, next).setup();
    }
}
