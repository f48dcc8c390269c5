/*
 * Shared helpers for the tests. start runs MainActivity through its full lifecycle after clearing
 * FileProvider's static cache. currentScreen returns the fragment the navigation host shows.
 * waitFor polls a condition while letting both worker threads and the main looper progress.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the app as a user does and waits for what its worker threads post. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts MainActivity. FileProvider keeps its paths per authority in a static map, which would
     * still point at the data dir of an earlier test in this class loader.
     */
    public static MainActivity start() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or read, the test stops here instead of running against
            // stale paths.
            throw new AssertionError(e);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Fragment currentScreen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment of the host's child manager is the destination shown at
        // the moment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets worker threads finish and the main looper run what they posted. */
    public static void waitFor(BooleanSupplier done) {
        // Each round advances the looper clock by 20 ms and sleeps 10 ms of real time. After at
        // most 300 rounds, about 3 s real and 6 s looper time, one last idle runs and the
        // assertion fails if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(done.getAsBoolean());
    }
}
