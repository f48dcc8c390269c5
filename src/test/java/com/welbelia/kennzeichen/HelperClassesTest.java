/*
 * Checks three helpers in isolation. MaterialThemeCheckBox's checked tint must match the theme's
 * activated control colour, ThemeColors must resolve the primary theme colour, and HandlerExecutor
 * must run a task on the looper it was given.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.widget.CompoundButtonCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.theme.ThemeColors;
import app.threading.HandlerExecutor;
import widget.MaterialThemeCheckBox;

/** Helper classes offered to callers (job 13). */
@RunWith(RobolectricTestRunner.class)
public class HelperClassesTest {

    /**
     * Resolves the attribute with reference following on, so value.data holds the colour integer
     * even when the theme points to a colour resource.
     */
    private static int themeColor(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    @Test
    public void checkBoxTakesTheThemeColours() {
        MainActivity activity = Screens.start();
        MaterialThemeCheckBox box = new MaterialThemeCheckBox(activity, null);
        box.setUseMaterialThemeColors(true);

        // The tint is looked up for the enabled and checked state; 0 is returned when nothing
        // matches, which fails the comparison.
        int checked = CompoundButtonCompat.getButtonTintList(box)
                .getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(themeColor(activity, com.google.android.material.R.attr.colorControlActivated), checked);
    }

    @Test
    public void themeColorsResolvesAThemeColour() {
        MainActivity activity = Screens.start();
        // The primary colour of the app theme (Material light with a dark action bar)
        assertEquals(0xFF212121, ThemeColors.getThemeColorOr(activity, com.google.android.material.R.attr.colorPrimary, 0));
    }

    @Test
    public void executorRunsTheTaskOnItsLooper() {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        new HandlerExecutor(Looper.getMainLooper()).execute(() -> ranOn.set(Looper.myLooper()));
        // The task is only posted, not run inline; on the paused main looper nothing runs until
        // idle, so the reference is still null here.
        assertNull(ranOn.get());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
