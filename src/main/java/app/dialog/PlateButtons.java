/*
 * Fills a FlexboxLayout with one bold button per plate code and shows the plate's resolved name in
 * a snackbar when a button is tapped. populatePlates resets the shared selection, clears the
 * layout and builds the buttons, which all share one snackbar holder. A tap starts a new thread
 * that resolves the name through PlateNameResolver and builds the snackbar, then posts show or
 * dismiss to the UI thread of the Activity found for the layout's context. The static
 * selectedPlate records which plate's snackbar is up, and SnackbarCallback clears it when the
 * snackbar goes away.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;

import app.countrypicker.ui.BoolResIds;
import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.IdResIds;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class PlateButtons {
    /**
     * Shared by every populated layout and written from tap threads and the dismiss callback;
     * volatile makes each write visible across threads. "" means no plate is selected.
     */
    private static volatile String selectedPlate = "";
    public static final Companion companion = new Companion(null);

    public static final String readSelectedPlate() {
        return PlateButtons.selectedPlate;
    }

    public static final void writeSelectedPlate(String plate) {
        PlateButtons.selectedPlate = plate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private static final void onPlateClicked(String plate, FlexboxLayout flexboxLayout, Ref.ObjectRef<Snackbar> snackbar, PlateNameResolver viewModel, String officialId, AppCompatButton button, View view) {
            // Each tap starts a fresh non-daemon thread with default priority, keeping the
            // repository search in the name lookup off the UI thread.
            ThreadsKt.thread(true, false, null, null, -1,
                () -> buildSnackbar(plate, flexboxLayout, snackbar, viewModel, officialId, button));
        }

        private static final Unit buildSnackbar(String plate, FlexboxLayout flexboxLayout, Ref.ObjectRef<Snackbar> snackbar, PlateNameResolver viewModel, String officialId, AppCompatButton button) {
            // Tapping the plate whose name is already shown dismisses the snackbar instead. A
            // layout whose holder is still empty shows the name, even if another layout selected it.
            if (Intrinsics.areEqual(companion.getSelectedPlate(), plate) && snackbar.element != null) {
                Activity activity = ImageLoader.helper.findActivity(flexboxLayout.getContext());
                // Without an Activity there is no UI thread to post to, so the dismiss does not
                // happen.
                if (activity != null) {
                    activity.runOnUiThread(() -> dismissSnackbarOnUi(snackbar));
                }
            } else {
                // This replaces the holder's previous snackbar. LENGTH_SHORT makes it hide itself
                // after a short time, which fires SnackbarCallback and clears the selection.
                snackbar.element = Snackbar.make(flexboxLayout, viewModel.resolveName(plate, officialId), Snackbar.LENGTH_SHORT);
                companion.setSelectedPlate(plate);
                // Anchoring to the tapped button places the snackbar above it instead of at the
                // layout's bottom edge.
                snackbar.element.setAnchorView(button);
                View snackbarView = snackbar.element.getView();
                // Tapping the snackbar dismisses it, which also runs SnackbarCallback.
                snackbarView.setOnClickListener(view -> onSnackbarClicked(snackbar, view));
                snackbarView.setBackgroundResource(IconResIds.plateBackground);
                TextView snackbarText = snackbarView.findViewById(IdResIds.snackbarText);
                snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                snackbarText.setTextColor(Color.BLACK);
                snackbarText.setTypeface(Typeface.DEFAULT_BOLD);
                snackbar.element.addCallback(new SnackbarCallback());
                Activity activity = ImageLoader.helper.findActivity(flexboxLayout.getContext());
                if (activity != null) {
                    activity.runOnUiThread(() -> showSnackbarOnUi(snackbar));
                }
            }
            return Unit.INSTANCE;
        }

        private static final void dismissSnackbarOnUi(Ref.ObjectRef<Snackbar> snackbar) {
            snackbar.element.dismiss();
        }

        private static final void onSnackbarClicked(Ref.ObjectRef<Snackbar> snackbar, View view) {
            snackbar.element.dismiss();
        }

        private static final void showSnackbarOnUi(Ref.ObjectRef<Snackbar> snackbar) {
            snackbar.element.show();
        }

        /**
         * Buttons are added in list order. A pair's first value is both the label and the code
         * later resolved, and a true second value picks the highlighted background. For example,
         * [("AB", true), ("C", false)] gives a highlighted AB button followed by a plain C button.
         * An empty list leaves the layout empty.
         */
        public final void populatePlates(FlexboxLayout flexboxLayout, PlateNameResolver viewModel, List<Pair<String, Boolean>> plates, String officialId) {
            Intrinsics.checkNotNullParameter(flexboxLayout, "flexboxLayout");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Intrinsics.checkNotNullParameter(plates, "plates");
            Intrinsics.checkNotNullParameter(officialId, "officialId");
            // One holder per call, captured by every button it creates, so each populated layout
            // tracks its own snackbar.
            Ref.ObjectRef<Snackbar> snackbar = new Ref.ObjectRef<>();
            setSelectedPlate("");
            flexboxLayout.removeAllViews();
            for (Pair<String, Boolean> entry : plates) {
                String plate = entry.getFirst();
                AppCompatButton button = new AppCompatButton(flexboxLayout.getContext(), null, BoolResIds.plateButtonStyle);
                button.setText(plate);
                button.setTextColor(Color.BLACK);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                button.setTypeface(Typeface.DEFAULT_BOLD);
                button.setBackgroundResource(entry.getSecond().booleanValue() ? IconResIds.plateBackgroundHighlighted : IconResIds.plateBackground);
                button.setOnClickListener(view -> onPlateClicked(plate, flexboxLayout, snackbar, viewModel, officialId, button, view));
                flexboxLayout.addView(button);
            }
        }

        public final String getSelectedPlate() {
            return PlateButtons.readSelectedPlate();
        }

        public final void setSelectedPlate(String plate) {
            // Null is rejected here; writeSelectedPlate itself does not check.
            Intrinsics.checkNotNullParameter(plate, "<set-?>");
            PlateButtons.writeSelectedPlate(plate);
        }
    }
}
