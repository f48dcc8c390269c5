/*
 * Exercises the country picker and the upgrade dialog through the activity's menu, finding each
 * dialog by its fragment tag. The upgrade dialog appears under the tag CountryNotAvailabel whether
 * it is opened by picking a locked country or by the upgrade item. Pro state is read from the
 * shared AppState singleton. Owned products are seeded with BillingClient.addTestPurchase, so a
 * test sees pro only after adding a purchase and restoring it.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.plates.AppState;

/** Country choice (job 6) and the upgrade dialog with purchase and restore (job 9). */
@RunWith(RobolectricTestRunner.class)
public class CountryChoiceAndUpgradeTest {
    private MainActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Opens the picker through the home item and taps Austria; the looper idles after each step so
     * the dialog exists before its view is searched.
     */
    private void chooseAustria() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        dialog("selectCountry").requireView().findViewById(R.id.optionAustria).performClick();
        idle();
    }

    @Before
    public void startApp() {
        activity = Screens.start();
        idle();
    }

    @Test
    public void withoutProAustriaOpensNotAvailableDialogAndCountryStaysGermany() {
        chooseAustria();

        // Without pro the choice is refused: the upgrade dialog replaces the picker, which is
        // dismissed, and the country code stays DE.
        DialogFragment upgrade = dialog("CountryNotAvailabel");
        assertNotNull(upgrade);
        TextView title = upgrade.requireView().findViewById(R.id.idResUpF1);
        assertEquals(activity.getString(R.string.countryNotAvailableTitle), title.getText().toString());
        assertNull(dialog("selectCountry"));
        assertEquals("DE", AppState.getInstance().getCountryCodeData().getValue());
    }

    @Test
    public void upgradeDialogShowsThePriceBuyLeavesTheAppUnpaidAndRestoreFails() {
        shadowOf(activity).clickMenuItem(R.id.actionUpgrade);
        idle();
        TextView buy = dialog("CountryNotAvailabel").requireView().findViewById(R.id.idResUpJ1);
        assertEquals(activity.getString(R.string.upgradePriceFormat, "2,99 €"), buy.getText().toString());

        buy.performClick();
        idle();
        // With nothing owned, the purchase flow ends as a cancellation, which is visible only as a
        // log line under the Kennzeichen tag; pro must not become TRUE, though null also passes.
        assertTrue(ShadowLog.getLogsForTag("Kennzeichen").stream().anyMatch(log -> "User canceled purchase".equals(log.msg)));
        assertNotEquals(Boolean.TRUE, AppState.getInstance().getProData().getValue());

        shadowOf(activity).clickMenuItem(R.id.actionUpgrade);
        idle();
        dialog("CountryNotAvailabel").requireView().findViewById(R.id.idResLoL1).performClick();
        idle();
        assertEquals(activity.getString(R.string.purchaseRestoreFailed), ShadowToast.getTextOfLatestToast());
        assertNotEquals(Boolean.TRUE, AppState.getInstance().getProData().getValue());
    }

    @Test
    public void restoringAnOwnedPurchaseHidesTheUpgradeItemAtOnce() {
        // Owning the product before the restore makes it succeed, and the upgrade item must be
        // hidden as soon as the looper idles, without recreating the activity.
        BillingClient.addTestPurchase(activity, "kennzeichen_pro");
        shadowOf(activity).clickMenuItem(R.id.actionUpgrade);
        idle();
        dialog("CountryNotAvailabel").requireView().findViewById(R.id.idResLoL1).performClick();
        idle();
        assertEquals(Boolean.TRUE, AppState.getInstance().getProData().getValue());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.actionUpgrade).isVisible());
    }

    @Test
    public void theUpgradeDialogComesBackWithItsTextsWhenTheActivityIsRecreated() {
        // Builds its own controller instead of calling Screens.start, because only a controller
        // can recreate the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.actionUpgrade);
        idle();

        // Recreation brings the dialog fragment back from saved state; the check is that its title
        // is set again rather than left empty.
        activity = controller.recreate().get();
        idle();
        TextView title = dialog("CountryNotAvailabel").requireView().findViewById(R.id.idResUpF1);
        assertEquals(activity.getString(R.string.upgradeTitle), title.getText().toString());
    }
}
