/*
 * Opens the countries screen through the bottom navigation and turns each entry of the adapter's
 * current list into its name text. It checks that the list has 188 entries in locale collation
 * order. It then types a code into the search field and polls until the filtered list holds only
 * that country.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import app.plates.Country;
import countrylist.CountryAdapter;

/** International distinguishing signs (job 12). */
@RunWith(RobolectricTestRunner.class)
public class CountriesScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCodesSortedByNameAndTypingACodeFiltersToIt() throws InterruptedException {
        MainActivity activity = Screens.start();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.detailsFragment);
        idle();

        RecyclerView list = activity.findViewById(R.id.idResLoY);
        CountryAdapter adapter = (CountryAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (Country country : adapter.getCurrentList()) {
            names.add(activity.getString(country.getNameResId()));
        }
        // Sorting a copy with the default-locale Collator and comparing it to the shown order
        // catches any entry out of place, including accented names that a plain string sort would
        // order differently.
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(Collator.getInstance());
        assertEquals(188, names.size());
        assertEquals(sorted, names);

        EditText search = activity.findViewById(R.id.idResLoO1);
        search.setText("IRL");
        // The list differ works on a background thread and hands its result to the main looper.
        for (int i = 0; i < 200 && adapter.getCurrentList().size() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        // The loop gives up after 200 rounds of 10 ms, about two seconds, so a filter that never
        // settles fails here instead of hanging.
        assertEquals(1, adapter.getCurrentList().size());
        assertEquals("IRL", adapter.getCurrentList().get(0).getIdentifier());
    }
}
