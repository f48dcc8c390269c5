/*
 * Starts the app and checks its shell: the first screen, the bottom navigation with the options
 * menu, and persistence of the country and pro flag. printsFirstScreen also writes the action bar
 * title and every visible text of the content view to standard output, walking the view tree depth
 * first.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.plates.AppState;
import com.welbelia.kennzeichen.ui.list.PlatesListFragment;
import com.welbelia.kennzeichen.ui.search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree, so hidden parents
     * also hide their children's texts.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so empty input fields are listed by their hint; a
            // view with neither adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The README's start command: starts the app and prints what its first screen shows. */
    @Test
    public void printsFirstScreen() {
        MainActivity activity = Screens.start();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        shown.append("[").append(activity.getSupportActionBar().getTitle()).append("]\n");
        collectTexts(activity.findViewById(android.R.id.content), shown);
        System.out.println(shown);
        assertTrue(Screens.currentScreen(activity) instanceof SearchFragment);
    }

    @Test
    public void bottomNavigationSwitchesScreensAndMenuIsThere() {
        MainActivity activity = Screens.start();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bottom = activity.findViewById(R.id.bottomNavigation);
        bottom.setSelectedItemId(R.id.platesListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.currentScreen(activity) instanceof PlatesListFragment);
        // The options menu on the plates list must offer both the favourites item and the country
        // item.
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.actionFavorites));
        assertNotNull(menu.findItem(R.id.actionCountry));
    }

    @Test
    public void savedCountryAndProFlagSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        AppState state = AppState.getInstance();
        // Saves AT and pro true, overwrites both in memory with DE and false, then loads; reading
        // back the saved values shows that load replaces the in-memory state.
        state.getCountryCodeData().setValue("AT");
        state.getProData().setValue(true);
        state.save(context);
        state.getCountryCodeData().setValue("DE");
        state.getProData().setValue(false);
        state.load(context);
        assertEquals("AT", state.getCountryCodeData().getValue());
        assertEquals(Boolean.TRUE, state.getProData().getValue());
    }
}
