/*
 * Resolves a NavController from a host view id, checking for the view first so
 * Navigation.findNavController is never given a missing view.
 */
package navigation;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Finds the NavController of the navigation host with the given view id in an activity.
 */
public final class FragmentUtils {
    /**
     * The private constructor means only the static method is used.
     */
    private FragmentUtils() {
    }

    /**
     * Returns null when the activity has no view with that id; throws IllegalStateException when
     * the view has no NavController.
     */
    public static NavController findController(Activity activity, int hostViewId) {
        View host = activity.findViewById(hostViewId);
        return host == null ? null : Navigation.findNavController(host);
    }
}
