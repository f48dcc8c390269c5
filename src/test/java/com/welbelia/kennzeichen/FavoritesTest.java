/*
 * Tests favourites from both entry points: the star on a search result card and the star inside an
 * expanded row of the plates list. It then checks the favourites screen that lists them. Setup
 * empties the shared FavoritesManager on a worker thread before opening the plates list, and
 * stored() reads storage the same way. Star taps take effect on worker threads and are posted
 * back, so every check waits through Screens.waitFor.
 */
package com.welbelia.kennzeichen;

import static com.welbelia.kennzeichen.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.FutureTask;

import app.dialog.PlateAdapter;
import app.plates.Favorite;
import app.plates.FavoritesManager;

/** Favourites: the star on a card and the favourites screen with statistics (job 5). */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private MainActivity activity;
    private RecyclerView plates;

    private FavoritesManager manager() {
        return FavoritesManager.getInstance(activity);
    }

    /** The stored favourites, read off the main thread as Room demands. */
    private List<?> stored() {
        // get blocks until the worker thread returns the list; any failure in the read is rethrown
        // unchecked, so the waiting condition or assertion fails.
        FutureTask<List<?>> read = new FutureTask<>(() -> manager().getFavorites());
        new Thread(read).start();
        try {
            return read.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null while the position is not laid out, which is why callers wrap it in waitFor
     * after scrolling.
     */
    private PlateAdapter.PlateViewHolder row(RecyclerView list, int position) {
        return (PlateAdapter.PlateViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Expands the row of the plates list and taps its star. */
    private void star(int position) {
        plates.scrollToPosition(position);
        // The row must be bound before it is clicked, and the star is tapped only after the
        // details part is visible.
        waitFor(() -> row(plates, position) != null);
        row(plates, position).itemView.performClick();
        waitFor(() -> row(plates, position).getDetails().getVisibility() == View.VISIBLE);
        row(plates, position).getFavStar().performClick();
    }

    private RecyclerView openFavorites() {
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.favoritesFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.favorites_list);
    }

    @Before
    public void openPlatesList() {
        activity = Screens.start();
        // The manager is a process-wide singleton, so favourites of earlier tests are dropped first.
        Thread clear = new Thread(() -> {
            for (Object favorite : manager().getFavorites()) {
                manager().removeFavorite((Favorite) favorite);
            }
        });
        clear.start();
        try {
            // join ensures every favourite is removed before the list opens, so the counts
            // asserted later start from zero.
            clear.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.platesListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        plates = activity.findViewById(R.id.all_plates_recycler_view);
        waitFor(() -> plates.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aStarOnASearchCardAddsThePlateAndTheFavouritesScreenListsItWithStatistics() {
        Navigation.findNavController(activity, R.id.nav_host).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("do");
        RecyclerView cards = activity.findViewById(R.id.results_recycler_view);
        waitFor(() -> row(cards, 0) != null);
        row(cards, 0).getFavStar().performClick();
        // The star writes on a worker thread, so the test waits until storage itself holds the
        // plate before opening the favourites screen.
        waitFor(() -> stored().size() == 1);

        RecyclerView list = openFavorites();
        // Also requires the first statistic field to be non-empty, so the fraction checks below do
        // not read it before it is filled.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && text(R.id.idResUpI1).length() > 0);
        assertEquals("DO", row(list, 0).getPlate().getText().toString());
        assertEquals("1/8", text(R.id.idResUpI1));
        assertEquals("1/5", text(R.id.idResLoT));
        assertEquals("0/3", text(R.id.idResLoY1));
        assertEquals(View.GONE, activity.findViewById(R.id.idResUpG).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.idResLoJ1).getVisibility());

        // On this screen R.id.actionCountry starts a share chooser; its wrapped intent has the
        // favourites title in the subject and text starting with the starred plate.
        shadowOf(activity).clickMenuItem(R.id.actionCountry);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_title, activity.getString(R.string.favorites_title)), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("DO: Dortmund"));
    }

    @Test
    public void aSwipeRemovesTheFavourite() {
        star(1);
        waitFor(() -> stored().size() == 1);
        RecyclerView list = openFavorites();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);

        View item = row(list, 0).itemView;
        // The swipe starts on the row's vertical centre at 90% of the list width. It moves left in
        // ten 10 ms steps of 8% each and lifts at 0.9 − 10 × 0.08 = 0.1 of the width, a leftward
        // travel of 80%.
        float y = item.getTop() + item.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));

        // Removal must empty both the adapter and storage; afterwards the first statistic reads
        // 0/8, and idResLoJ1, which was gone while a favourite existed, becomes visible.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && stored().isEmpty());
        waitFor(() -> "0/8".equals(text(R.id.idResUpI1)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idResLoJ1).getVisibility());
    }

    @Test
    public void withoutProAFourthStarShowsTheLimitDialogAndKeepsThree() {
        for (int i = 0; i < 3; i++) {
            star(i);
            // count is a final copy of the loop variable, because the lambda cannot capture i.
            final int count = i + 1;
            waitFor(() -> stored().size() == count);
        }
        star(3);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FavLimitReached") != null);
        // Idling 200 ms more checks that the limit dialog stays shown and that the fourth plate
        // was not stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FavLimitReached"));
        assertEquals(3, stored().size());
    }
}
