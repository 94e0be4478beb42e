/*
 * Polls a condition, sleeping and draining the main looper between checks, and fails the test if
 * the condition never holds.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets background work (Glide, AsyncTask) finish and posts its results to the main looper. */
public class Wait {
    public static void until(BooleanSupplier condition) {
        // The condition is checked before each sleep, so one that is already true returns at once.
        // At most 500 rounds of 20 ms bound the wait near 10 seconds, plus looper work.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
