/*
 * Checks the data layer against the bundled test data under Robolectric: plate search and sorting,
 * the favourites limit and statistics, and city search. Every data call goes through bg on one
 * worker thread. The After method empties the shared favourites so tests do not see each other's
 * entries.
 */
package app.plates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import app.country.District;
import app.country.ExpiredPlate;
import kotlin.Pair;

/** Data layer as KennzeichenApp sets it up (bundled databases copied and opened in onCreate). */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * A single thread runs the calls one at a time, in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Room refuses queries on the main thread, so the calls run on a worker as in the app. */
    private <T> T bg(Callable<T> call) throws Exception {
        // get blocks until the call finishes and rethrows any failure wrapped in
        // ExecutionException, which fails the test.
        return worker.submit(call).get();
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<String> codes(List<?> favorites) {
        List<String> codes = new ArrayList<>();
        // Maps entries to their plate codes so lists compare as plain strings.
        for (Object f : favorites) codes.add(((Favorite) f).getPlate().getCode());
        return codes;
    }

    @After
    public void clearFavorites() throws Exception {
        // getInstance hands out one shared manager, so favourites left by one test would carry
        // into the next.
        FavoritesManager fm = FavoritesManager.Companion.getInstance(app());
        bg(() -> {
            for (Object f : fm.getFavorites()) fm.removeFavorite((Favorite) f);
            return null;
        });
        // JUnit builds a new test instance, and so a new worker, for each test; each worker is
        // shut down here after the cleanup.
        worker.shutdown();
    }

    @Test
    public void codeSearchReturnsPlateWithDetails() throws Exception {
        List<?> found = bg(() -> PlateRepository.companion.getCurrentRepository().searchPlates("UN"));
        // UN matches exactly one entry, a district whose details are checked below.
        assertEquals(1, found.size());
        District unna = (District) found.get(0);
        assertEquals("Kreis Unna", unna.getName());
        assertEquals("5978", unna.getIdentifier());
        assertEquals("DE", unna.getCountryCode());
        assertEquals("DE_NW", unna.getStateCode());
        assertEquals("Unna", unna.getAdminCity());
        assertEquals(Integer.valueOf(394782), unna.getPopulation());
        assertEquals("Unna", unna.getPlate().getDerivedFrom());
        // An unknown code gives an empty list, not null.
        assertTrue(bg(() -> PlateRepository.companion.getCurrentRepository().searchPlates("XX")).isEmpty());
    }

    @Test
    public void allPlatesAreSorted() throws Exception {
        List<?> all = bg(() -> PlateRepository.companion.getCurrentRepository().getAllPlates());
        // The list comes back in code order, with LÜN between LH and NRW.
        assertEquals(List.of("COE", "DO", "LH", "LÜN", "NRW", "THW", "UN", "Y"), codes(all));
        // getByCountryCode gives the CH repository directly.
        List<?> ch = bg(() -> PlateRepository.companion.getByCountryCode("CH").getAllPlates());
        assertEquals(List.of("BE", "GE", "ZH"), codes(ch));
    }

    @Test
    public void favoritesAddRemoveLimitAndStatistics() throws Exception {
        FavoritesManager fm = FavoritesManager.Companion.getInstance(app());
        PlateRepository de = PlateRepository.companion.getByCountryCode("DE");
        Favorite unna = (Favorite) bg(() -> de.searchPlates("UN")).get(0);
        Favorite thw = (Favorite) bg(() -> de.searchPlates("THW")).get(0);
        // The AT entry is found by official id 601; its code is G, as the favourites list below
        // shows.
        Favorite graz = bg(() -> PlateRepository.companion.getByCountryCode("AT").findPlate("601", "AT"));

        bg(() -> { fm.addFavorite(unna); fm.addFavorite(thw); return null; });
        assertTrue(bg(() -> fm.isFavorite(unna)));
        // Two favourites stay below the limit; the third one, added next, reaches it.
        assertFalse(bg(fm::isFull));
        bg(() -> { fm.addFavorite(graz); return null; });
        assertTrue(bg(fm::isFull));

        List<?> favorites = bg(fm::getFavorites);
        // Favourites come back sorted by code across countries, so the AT entry G is first.
        assertEquals(List.of("G", "THW", "UN"), codes(favorites));
        assertEquals("AT", ((Favorite) favorites.get(0)).getCountryCode());

        StatisticsCalculator.StatisticData stats = bg(() -> new StatisticsCalculator().getStatisticData(fm, "DE"));
        // The expected figures for DE with these favourites, compared as one whole value.
        assertEquals(new StatisticsCalculator.StatisticData(8, 2, 5, 1, 3, 1), stats);

        bg(() -> { fm.removeFavorite(unna); return null; });
        assertFalse(bg(() -> fm.isFavorite(unna)));
        // Removing one favourite brings the count below the limit again.
        assertFalse(bg(fm::isFull));
    }

    @Test
    public void cityNameSearchFindsCity() throws Exception {
        // The pattern Lün* finds exactly Lünen, whose coordinates are checked to within 0.001
        // degrees.
        List<?> hits = bg(() -> CityRepository.Companion.forCurrentCountry().search("Lün*"));
        assertEquals(1, hits.size());
        SearchResult luenen = (SearchResult) hits.get(0);
        assertEquals("Lünen", luenen.getName());
        assertEquals(51.6167, luenen.getLatitude(), 0.001);
        assertEquals(7.525, luenen.getLongitude(), 0.001);
    }
}
