/*
 * Resets PlateButtons' shared selection on any dismiss event, including timeout, swipe or tap.
 */
package app.dialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

// Forgets the selected plate once its snackbar is gone.
public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback {
    SnackbarCallback() {
    }

    @Override
    public void onDismissed(Object transientBottomBar, int event) {
        // The cast assumes this callback is only added to a Snackbar, as buildSnackbar does.
        onSnackbarDismissed((Snackbar) transientBottomBar, event);
    }

    public void onSnackbarDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        PlateButtons.companion.setSelectedPlate("");
    }
}
