/*
 * Types plate codes into the search field of the start screen and checks the result cards, the
 * message for an unknown code, the related-code buttons and the share chooser. searchKreisUnna is
 * the shared step: typing lowercase un yields a single district card. Results appear some time
 * after the text changes, so checks wait through Screens.waitFor.
 */
package com.welbelia.kennzeichen;

import static com.welbelia.kennzeichen.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.dialog.PlateAdapter;

/** Search a plate code (job 2), the card details and related-code buttons (job 4), share (job 8). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity activity;
    private RecyclerView results;


    private PlateAdapter.DistrictPlateViewHolder searchKreisUnna() {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("un");
        // Waits for the first card to be bound; the cast below fails if that card is not a
        // district card.
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        return (PlateAdapter.DistrictPlateViewHolder) results.findViewHolderForAdapterPosition(0);
    }

    @Before
    public void openSearch() {
        activity = Screens.start();
        shadowOf(Looper.getMainLooper()).idle();
        results = activity.findViewById(R.id.results_recycler_view);
    }

    @Test
    public void aKnownCodeShowsItsCardWithNameAndState() {
        PlateAdapter.DistrictPlateViewHolder card = searchKreisUnna();

        // Lowercase input comes back upper case in the field, and the empty result_text shows that
        // no message sits beside a found card.
        assertEquals("UN", ((EditText) activity.findViewById(R.id.search_edit_text)).getText().toString());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Kreis Unna", card.getName().getText().toString());
        assertEquals("Nordrhein-Westfalen", card.getDistrictStateValue().getText().toString());
        assertEquals("394,782", card.getPopulation().getText().toString());
        assertEquals("Unna", card.getDistrictTownValue().getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void anUnknownCodeShowsTheMessage() {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("XYZ");
        TextView message = activity.findViewById(R.id.result_text);
        // The message fills in after the search finishes; waiting on its length avoids reading it
        // while it is still empty.
        waitFor(() -> message.getText().length() > 0);

        assertEquals(activity.getString(R.string.search_message), message.getText().toString());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aRelatedCodeButtonShowsItsName() {
        PlateAdapter.DistrictPlateViewHolder card = searchKreisUnna();
        // Kreis Unna has exactly one related code, LÜN; tapping its button shows a snackbar
        // reading Kreis Unna and leaves the alternatives layout visible.
        waitFor(() -> card.getAlternativesList().getChildCount() == 1);
        Button other = (Button) card.getAlternativesList().getChildAt(0);
        assertEquals("LÜN", other.getText().toString());

        other.performClick();
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("Kreis Unna", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.VISIBLE, card.getAlternativesLayout().getVisibility());
    }

    @Test
    public void theShareItemSendsTheResultText() {
        searchKreisUnna();

        // actionCountry acts as share: it starts an ACTION_CHOOSER wrapping an ACTION_SEND whose
        // subject formats share_title with the card name and whose text runs from code and name to
        // the share_footer string.
        shadowOf(activity).clickMenuItem(R.id.actionCountry);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_title, "Kreis Unna"), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("UN: Kreis Unna"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getString(R.string.share_footer)));
    }
}
