/*
 * Holds the app's persisted state in one shared instance: the pro flag, the country code and the
 * last map location as LiveData, plus the map zoom and a launch counter. load reads every value
 * from the private "state" preferences, and save writes them back. So load must run before the
 * values are read, and save must run after they change. Each load adds one to the stored launch
 * count, and save then writes that count back.
 */
package app.plates;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;

/**
 * Container for the app state that is persisted across restarts.
 */
public final class AppState {

    public final static Companion Companion = new Companion(null);
    public final static AppState instance = new AppState();

    /**
     * Zero until load runs, so isPromptDue returns true before the first load. load sets it to the
     * stored count plus one; for example, 19 stored gives 20.
     */
    private int launchCount;
    private MutableLiveData<Boolean> pro = new MutableLiveData<>();
    private MutableLiveData<String> countryCode = new MutableLiveData<>();
    private MutableLiveData<Location> location = new MutableLiveData<>();
    private float zoomLevel = 15f;

    public static AppState getInstance() {
        return instance;
    }

    // true on every 20th launch
    public final boolean isPromptDue() {
        return launchCount % 20 == 0;
    }

    public final MutableLiveData<String> getCountryCodeData() {
        return countryCode;
    }

    public final MutableLiveData<Location> getLocationData() {
        return location;
    }

    public final float getZoomLevel() {
        return zoomLevel;
    }

    public final MutableLiveData<Boolean> getProData() {
        return pro;
    }

    public final void load(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = context.getSharedPreferences("state", Context.MODE_PRIVATE);
        pro.setValue(preferences.getBoolean("isPro", false));
        String storedCountryCode = preferences.getString("ccCode", "DE");
        // A missing key yields "DE", and a stored null becomes an empty string, so the LiveData
        // never holds null after load.
        countryCode.setValue(storedCountryCode == null ? "" : storedCountryCode);
        float latitude = preferences.getFloat("latitude", 0.0f);
        float longitude = preferences.getFloat("longitude", 0.0f);
        // Both coordinates being zero counts as no saved location, so the LiveData keeps its
        // previous value, which is null on the first run.
        if (latitude != 0.0f || longitude != 0.0f) {
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLatitude(latitude);
            loc.setLongitude(longitude);
            location.setValue(loc);
        }
        zoomLevel = preferences.getFloat("zoomLevel", 15.0f);
        launchCount = preferences.getInt("launchCount", 0) + 1;
    }

    public final void save(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = context.getSharedPreferences("state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null pro value is stored as false.
        editor.putBoolean("isPro", kotlin.jvm.internal.Intrinsics.areEqual(pro.getValue(), Boolean.TRUE));
        editor.putString("ccCode", (String) countryCode.getValue());
        Location currentLocation = (Location) location.getValue();
        // Without a location, the old latitude and longitude keys are left as they were.
        if (currentLocation != null) {
            editor.putFloat("latitude", (float) currentLocation.getLatitude());
            editor.putFloat("longitude", (float) currentLocation.getLongitude());
        }
        editor.putFloat("zoomLevel", zoomLevel);
        editor.putInt("launchCount", launchCount);
        // apply writes to disk in the background and reports no failure.
        editor.apply();
    }

    public final void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final AppState getInstance() {
            return AppState.getInstance();
        }
    }

}
