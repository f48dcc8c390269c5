/*
 * Drives the app from its start screen to the settings screen and checks that the name line
 * carries the version suffix. It then turns off the default network and taps the link to the
 * privacy screen. The privacy web view must load its bundled asset page, so the check passes only
 * if that screen does not depend on an active network.
 */
package com.welbelia.kennzeichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.welbelia.kennzeichen.ui.privacy.PrivacyFragment;

/** About (job 10) and the privacy page it links to (job 11). */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPrivacyTest {

    /**
     * Runs every task queued on the paused main looper, so navigation and fragment transactions
     * take effect before the next view lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheVersionAndPrivacyLoadsTheOfflinePageWithoutANetwork() {
        MainActivity activity = Screens.start();
        idle();
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.settingsFragment);
        idle();

        TextView appName = activity.findViewById(R.id.appNameText);
        assertEquals(activity.getString(R.string.app_name) + " 1.0 (1)", appName.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        activity.findViewById(R.id.navigateText).performClick();
        idle();

        assertTrue(Screens.currentScreen(activity) instanceof PrivacyFragment);
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
