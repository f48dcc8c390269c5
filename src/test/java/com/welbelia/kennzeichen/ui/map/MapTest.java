/*
 * Robolectric tests drive MainActivity to the map destination through its NavController and check
 * the results in the view tree: the district panel, the row of the district's other codes, the
 * boundary polyline, long-press picking, city search, the way in from a search card, the Pro gate
 * dialog and the share item. Each test gets a new activity from Screens.start after the
 * process-wide AppState location is cleared. Pro comes from the billing stub's addTestPurchase
 * followed by a purchase query, and the device position from Robolectric's shadow LocationManager.
 * Asynchronous results are awaited with Screens.waitFor or by idling the main looper.
 */
package com.welbelia.kennzeichen.ui.map;

import static com.welbelia.kennzeichen.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.welbelia.kennzeichen.KennzeichenApp;
import com.welbelia.kennzeichen.MainActivity;
import com.welbelia.kennzeichen.Screens;
import com.welbelia.kennzeichen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

import app.dialog.PlateAdapter;
import app.plates.AppState;

/** The map (job 7): district of a location, panel, boundary, long-press, city search, go to map. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Created anew before each test by start; every helper reads its views and fragments from it.
     */
    private MainActivity activity;


    /**
     * Tests navigate through this controller as the app's own buttons would, and read the current
     * destination from it.
     */
    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host);
    }

    /**
     * Destinations are child fragments of the NavHostFragment, not of the activity's manager, so
     * the map screen and the NoFreeMap dialog are looked up here.
     */
    private FragmentManager hostFragments() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getChildFragmentManager();
    }

    /**
     * Returns an empty string while the panel is missing or not visible. A waitFor condition such
     * as "UN".equals(panelPlate()) then stays false instead of throwing.
     */
    private String panelPlate() {
        LinearLayout panel = activity.findViewById(R.id.idResUpS);
        return panel != null && panel.getVisibility() == View.VISIBLE ? ((TextView) panel.getChildAt(0)).getText().toString() : "";
    }

    /**
     * Assumes the primary navigation fragment is the MapFragment and has drawn at least one line;
     * an empty list throws IndexOutOfBoundsException.
     */
    private Polyline lastBoundary() {
        MapFragment map = (MapFragment) hostFragments().getPrimaryNavigationFragment();
        return map.polylines.get(map.polylines.size() - 1);
    }

    /**
     * Tests the bounding box, not the polygon: the point must lie strictly inside the line's
     * min/max latitude and longitude. For example, points spanning latitudes 51.4 to 51.7 and
     * longitudes 7.4 to 7.9 enclose 51.5917, 7.6653, but a point on an edge of that box does not.
     */
    private static boolean encloses(Polyline line, double latitude, double longitude) {
        // Each bound starts at the opposite end of its valid range, so the first point replaces
        // all four; an empty line leaves min above max and gives false.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (LatLng point : line.getPoints()) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLon = Math.min(minLon, point.longitude);
            maxLon = Math.max(maxLon, point.longitude);
        }
        return minLat < latitude && latitude < maxLat && minLon < longitude && longitude < maxLon;
    }

    /**
     * The fix is stamped with the current time because the FusedLocationProviderClient stub picks
     * the newest known location by time.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Before
    public void start() {
        // AppState lives as long as the process: no location is left from an earlier test.
        AppState.getInstance().getLocationData().setValue(null);
        activity = Screens.start();
    }

    /**
     * The billing stub delivers its answers through posts to the main looper. Idling here makes
     * the app's purchase manager see the purchase before the test goes on.
     */
    private void becomePro() {
        BillingClient.addTestPurchase(activity, "kennzeichen_pro");
        ((KennzeichenApp) activity.getApplication()).getPurchaseManager().queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With Pro and the location permission, the device stands in Unna when the map opens. */
    private void openTheMapInUnna() {
        becomePro();
        // The permission and the last known fix are both in place before navigating, so the map
        // screen finds them as soon as it opens.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.5917, 7.6653));
        nav().navigate(R.id.mapDestination);
    }

    @Test
    public void theDeviceLocationShowsItsDistrictAndALongPressPicksAnother() throws Exception {
        openTheMapInUnna();
        waitFor(() -> "UN".equals(panelPlate()));
        // The panel's second child holds the district name, and idResUpU holds the state.
        assertEquals("Kreis Unna", ((TextView) ((LinearLayout) activity.findViewById(R.id.idResUpS)).getChildAt(1)).getText().toString());
        assertEquals("Nordrhein-Westfalen", ((TextView) activity.findViewById(R.id.idResUpU)).getText().toString());
        // the district's other code, without its own
        ViewGroup otherCodes = activity.findViewById(R.id.idResLoF0);
        waitFor(() -> otherCodes.getChildCount() == 1);
        assertEquals("LÜN", ((TextView) otherCodes.getChildAt(0)).getText().toString());
        // The boundary may arrive after the panel, so it is awaited separately.
        waitFor(() -> encloses(lastBoundary(), 51.5917, 7.6653));

        // The one-element array lets the getMapAsync lambda hand the map out, because a lambda
        // cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        MapFragment screen = (MapFragment) hostFragments().getPrimaryNavigationFragment();
        ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.idResMapContainer)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        // The listener the screen registered is read by reflection from the onMapLongClickListener
        // field and called directly with Coesfeld's coordinates. Renaming that field makes this
        // line throw NoSuchFieldException.
        Field longClick = GoogleMap.class.getDeclaredField("onMapLongClickListener");
        longClick.setAccessible(true);
        ((GoogleMap.OnMapLongClickListener) longClick.get(map[0])).onMapLongClick(new LatLng(51.9458, 7.1675));

        waitFor(() -> "COE".equals(panelPlate()));
        waitFor(() -> encloses(lastBoundary(), 51.9458, 7.1675));
        // the picked point stays: the long-press stopped the continuous updates
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(at(51.5136, 7.4653));
        // The idle delivers the simulated fix; if continuous updates were still running, the panel
        // would move away from COE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("COE", panelPlate());
    }

    @Test
    public void theDeviceMovingMovesThePanelUntilTheMapIsLeft() {
        becomePro();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.5136, 7.4653));
        nav().navigate(R.id.mapDestination);
        waitFor(() -> "DO".equals(panelPlate()));

        // A later fix can reach the screen only through continuous updates, so a switch to UN
        // shows that they are running.
        shadowOf(locationManager).simulateLocation(at(51.6167, 7.5286));
        waitFor(() -> "UN".equals(panelPlate()));

        // Leaving the map must unregister every location listener. The idle runs the navigation
        // before the listener list is checked.
        nav().navigate(R.id.platesListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // the map went with its screen
        assertNull(hostFragments().findFragmentById(R.id.idResMapContainer));
    }

    @Test
    public void leavingTheMapWhileTheDistrictsOtherCodesLoadKeepsTheAppRunning() throws InterruptedException {
        openTheMapInUnna();
        // one task at a time, so that the screen is left before the other codes arrive
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 3000 single tasks, sleeping 1 ms between them so that background work can
        // post its results. The loop stops once idResUpC1 exists and is GONE; the assertion below
        // fails if that never happened.
        for (int i = 0; i < 3000 && (activity.findViewById(R.id.idResUpC1) == null || activity.findViewById(R.id.idResUpC1).getVisibility() != View.GONE); i++) {
            looper.runOneTask();
            Thread.sleep(1);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.idResUpC1).getVisibility());

        nav().navigate(R.id.platesListFragment);
        // The transaction runs at once and the sleep lets the background loading finish and post.
        // The idle then delivers those results after the screen has gone, and the test passes if
        // that raises nothing and the plates list is current.
        hostFragments().executePendingTransactions();
        Thread.sleep(300);
        looper.idle();
        assertEquals(R.id.platesListFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void theCitySearchFindsACityAndSelectsItsDistrict() {
        becomePro();
        nav().navigate(R.id.mapDestination);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.actionHelp);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idResLoN1).getVisibility());
        ((EditText) activity.findViewById(R.id.idResLoR1)).setText("Dülmen");
        RecyclerView results = activity.findViewById(R.id.idResLoQ1);
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Dülmen (COE)", ((TextView) results.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // Clicking a result selects its district and must also close the search panel.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "COE".equals(panelPlate()));
        assertEquals(View.GONE, activity.findViewById(R.id.idResLoN1).getVisibility());
    }

    /**
     * Starts on the screen that Screens.start opens, which holds search_edit_text. Typing "coe"
     * puts the Coesfeld card first, and its boundary view leads to the map. Pro is granted first,
     * since without it the map shows the NoFreeMap dialog.
     */
    private void goToMapFromTheCoesfeldCard() {
        becomePro();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("coe");
        RecyclerView cards = activity.findViewById(R.id.results_recycler_view);
        waitFor(() -> cards.findViewHolderForAdapterPosition(0) != null);

        ((PlateAdapter.DistrictPlateViewHolder) cards.findViewHolderForAdapterPosition(0)).getBoundary().performClick();

        waitFor(() -> "COE".equals(panelPlate()));
    }

    @Test
    public void goToMapFromASearchCardShowsThatDistrict() {
        goToMapFromTheCoesfeldCard();
        assertEquals(R.id.mapDestination, nav().getCurrentDestination().getId());
        waitFor(() -> encloses(lastBoundary(), 51.9458, 7.1675));
    }

    @Test
    public void withoutProTheNoFreeMapDialogShowsAndClosingItLeavesTheMap() throws InterruptedException {
        nav().navigate(R.id.mapDestination);
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep and second idle give work that posts late or from another thread about a
        // second to arrive before the dialog is looked up.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) hostFragments().findFragmentByTag("NoFreeMap");
        assertNotNull(dialog);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the dialog must also navigate away from the map.
        assertNotEquals(R.id.mapDestination, nav().getCurrentDestination().getId());
    }

    /** The device's media store, which the host lacks: it keeps the shared image in a file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Null until insert runs, so openFile needs an earlier insert.
         */
        File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Each insert creates a new temp file and replaces the previous one, and the
                // returned Uri always ends in 1, so only the latest image can be read back.
                image = File.createTempFile("media", ".jpg");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any Uri opens the same file; parseMode turns a mode string such as "w" into the open
            // flags.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * The remaining operations do nothing: no rows deleted or updated, no cursor and no type.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theShareItemSendsTheDistrictWithAScreenshot() {
        // "media" is MediaStore's authority, so the app's inserts into the media store reach this
        // provider.
        MediaStoreProvider media = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        goToMapFromTheCoesfeldCard();

        shadowOf(activity).clickMenuItem(R.id.actionCountry);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The app starts a chooser, so the ACTION_SEND intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("COE: Kreis Coesfeld"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty file shows that the screenshot was written through the provider's openFile.
        assertTrue(media.image.length() > 0);
    }
}
