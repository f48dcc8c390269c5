/*
 * Opens the plates list for the current country and checks its order, the expanded details of one
 * row, a reload after a country switch with pro owned, and a share that fires once. codes visits
 * every adapter position, scrolling each into view so its holder exists, and collects the plate
 * text. Setup waits until the adapter has items, because the list may fill after the screen opens.
 */
package com.welbelia.kennzeichen;

import static com.welbelia.kennzeichen.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.PlateAdapter;
import app.plates.AppState;

/** All plates of the current country (job 3). */
@RunWith(RobolectricTestRunner.class)
public class PlatesListTest {
    private MainActivity activity;
    private RecyclerView list;


    static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the viewport, so each position is scrolled to and
            // the looper idled for 20 ms; without this, findViewHolderForAdapterPosition returns
            // null.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            PlateAdapter.PlateViewHolder row = (PlateAdapter.PlateViewHolder) list.findViewHolderForAdapterPosition(i);
            codes.add(row.getPlate().getText().toString());
        }
        return codes;
    }

    @Before
    public void openList() {
        activity = Screens.start();
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.platesListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.all_plates_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsTheGermanPlatesInOrderAndATapExpandsARowWithItsDetails() {
        assertEquals(Arrays.asList("COE", "DO", "LH", "LÜN", "NRW", "THW", "UN", "Y"), codes(list));

        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ((PlateAdapter.PlateViewHolder) list.findViewHolderForAdapterPosition(1)).getDetails().getVisibility() == View.VISIBLE);

        // Row 1 is DO, bound as a CityPlateViewHolder. Its details show the population with a
        // comma separator, the derived-from text formatted with Dortmund, the state and a visible
        // star.
        PlateAdapter.CityPlateViewHolder dortmund = (PlateAdapter.CityPlateViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("593,317", dortmund.getPopulation().getText().toString());
        assertEquals(activity.getString(R.string.derived_from_format, "Dortmund"), dortmund.getDerivedFrom().getText().toString());
        assertEquals("Nordrhein-Westfalen", dortmund.getCityStateValue().getText().toString());
        assertEquals(View.VISIBLE, dortmund.getFavStar().getVisibility());
    }

    @Test
    public void aCountrySwitchWithProReloadsTheList() {
        // Adding the owned product and querying purchases makes the app pro before Austria is
        // picked, so the choice is accepted instead of opening the upgrade dialog.
        BillingClient.addTestPurchase(activity, "kennzeichen_pro");
        ((KennzeichenApp) activity.getApplication()).getPurchaseManager().queryPurchases();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("selectCountry") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("selectCountry"))
                .requireView().findViewById(R.id.optionAustria).performClick();

        // The same adapter reloads to Austria's five codes without the screen being reopened.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("AT", AppState.getInstance().getCountryCodeData().getValue());
        assertEquals(Arrays.asList("BH", "BN", "G", "GU", "W"), codes(list));
    }

    @Test
    public void theShareItemSharesTheSelectedRowOnceNotAgainOnLaterScrolls() {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ((PlateAdapter.PlateViewHolder) list.findViewHolderForAdapterPosition(0)).getDetails().getVisibility() == View.VISIBLE);

        // actionCountry acts as share for the expanded row. The scroll right after it must not
        // start a second chooser: the one chooser is consumed, then another scroll and 500 ms of
        // idle must leave no further started activity.
        shadowOf(activity).clickMenuItem(R.id.actionCountry);
        list.scrollBy(0, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        list.scrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
