/*
 * Runs a map screen that follows the device location, searches districts, and shows the selected
 * plate entry with its outline drawn as dashed polylines. Location fixes come from the permission
 * flow, LocationUpdates, the fused provider or a long-press, and all go into AppState's shared
 * location LiveData; onLocationUpdate then moves the camera, places the marker and passes the fix
 * to the view model. The view model's selected entity drives onDistrictResult, which shows or
 * hides the details panel. The map arrives through getMapAsync in onResume, then onMapReady and
 * setupMap, so code that touches googleMap and viewModel needs onViewCreated and onMapReady to
 * have run. Sharing builds a text intent and can add a composited map screenshot.
 */
package com.welbelia.kennzeichen.ui.map;

import app.dialog.BaseMenuFragment;
import app.dialog.ImageLoader;
import app.dialog.PlateButtons;
import app.dialog.ShareHelper;
import app.binding.AbstractDetailBinding;
import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.IdResIds;
import app.countrypicker.ui.LayoutResIds;
import app.countrypicker.ui.StringResIds;
import app.countrypicker.ui.StyleResIds;
import app.geo.BoundingBox;
import app.geo.Point2;
import app.geo.Polygon;
import app.mapview.viewmodel.LocationUpdates;
import app.mapview.viewmodel.MapViewModel;
import app.mapview.viewmodel.SearchResultAdapter;
import app.plates.AppState;
import app.plates.Favorite;
import app.plates.FavoritesManager;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.maps.model.Dash;

import com.google.android.gms.maps.model.Gap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the gesture listener for the details panel, where mostly vertical flings or
 * scrolls hide the panel.
 */
public final class MapFragment extends BaseMenuFragment implements OnMapReadyCallback, GestureDetector.OnGestureListener
{
    private static final String TAG = MapFragment.class.getSimpleName();

    /**
     * Set in onCreateView and cleared in onDestroyView; code that can run after the view is gone
     * checks it for null.
     */
    private AbstractDetailBinding binding;
    private GestureDetector gestureDetector;
    private MapViewModel viewModel;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady; updatePadding, clearPolylines and drawPolylines do nothing while it
     * is null, and the other map calls are reached only after it is set or behind a null check.
     */
    private GoogleMap googleMap;
    private LocationUpdates locationListener;
    /**
     * The single marker for the current location; updateMarker replaces it, and the my-location
     * button removes it.
     */
    private Marker currentMarker;
    /**
     * Becomes true once location updates have been started; onCreate restarts updates only if it
     * is already true.
     */
    private boolean locationRequested;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; its callback handles the fine-location request.
     */
    private final ActivityResultLauncher<String> permissionLauncher;
    private final boolean searchItemShown = true;
    /**
     * Last size passed to updatePadding, kept so the padding can be reapplied once the map exists.
     */
    private int measuredHeight;
    private int measuredWidth;

    public MapFragment()
    {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // A granted fine-location request goes straight to requestLastLocation.
            if (granted)
                requestLastLocation();
            else {
                Context context = getContext();
                if (context != null) {
                    // Fine location may be refused while approximate location is still granted, so
                    // a coarse grant still fetches the last location.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLastLocation();
                    }
                    else {
                        // fall back to a fixed default location
                        Location location = new Location(LocationManager.PASSIVE_PROVIDER);
                        location.setLatitude(51.600833);
                        location.setLongitude(7.687222);
                        // Publishing to the shared location data reaches onLocationUpdate the same
                        // way a real fix does.
                        AppState.Companion.getInstance().getLocationData().setValue(location);
                    }
                }
            }
        });
    }

    /**
     * Animates to the fix at the zoom the view model stored on the last camera idle; googleMap
     * must already be set.
     */
    private void moveCameraTo(Location location)
    {
        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(current, viewModel.getZoom());
        googleMap.animateCamera(update);
    }

    /**
     * When fine or coarse access is already granted, this starts location requests and returns
     * true. Otherwise it may launch the fine-location request and returns false, and the outcome
     * arrives later in permissionLauncher's callback.
     */
    private boolean hasLocationPermission()
    {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return false;

        boolean permissionGranted = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            permissionGranted = true;

        if (!permissionGranted) {
            // When the system reports that a rationale should be shown, no request is launched and
            // nothing is shown, so the method just returns false.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        else {
            requestLastLocation();
            return true;
        }
        return permissionGranted;
    }

    /**
     * Starts continuous updates, turns on the map's my-location layer if the map exists, and, only
     * while the view model has no selection, asks the fused provider for its last known location
     * and publishes it to the shared location data.
     */
    private void requestLastLocation()
    {
        // Continuous location updates run from here until the screen pauses, a long-press or the
        // city search.
        locationRequested = true;
        locationListener.startUpdates();
        if (googleMap != null)
            googleMap.setMyLocationEnabled(true);

        if (!viewModel.hasSelection()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(activity);
                // An activity-scoped success listener is removed when the activity stops. The
                // location can be null when the provider has no last fix, and onLocationUpdate
                // drops a null value.
                client.getLastLocation().addOnSuccessListener(activity, location -> AppState.Companion.getInstance().getLocationData().setValue(location));
            }
        }
    }

    /**
     * Builds the shared image by drawing the whole window onto a bitmap, painting the map snapshot
     * at sideLayout's on-screen position, and redrawing the details panel on top. It then writes
     * the result as a JPEG, attaches its Uri to the intent and opens a chooser. A null bitmap
     * makes the method do nothing.
     */
    private static void shareScreenshot(FragmentActivity activity, MapFragment fragment, Intent intent, Bitmap bitmap)
    {
        try {
            if (bitmap != null) {
                Uri uri = null;
                OutputStream out = null;

                // On Android 10 and later the image goes through MediaStore under a relative DCIM
                // path. Earlier versions write a temp file to the public Pictures folder and share
                // it through a FileProvider whose authority is the package name plus ".provider".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = activity.getContentResolver();
                    if (resolver != null) {
                        // remove earlier shared images from the folder
                        final String selection = MediaStore.MediaColumns.RELATIVE_PATH + " =?";
                        final String[] selectionArgs = new String[] { "DCIM/ExampleApp/" };
                        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "kennzeichen");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/ExampleApp/");
                        // insert may return null; then no stream is opened and no Uri is attached.
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        if (uri != null) {
                            out = resolver.openOutputStream(uri);
                        }
                    }
                } else {
                    File file = File.createTempFile("kennzeichen", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    out = new FileOutputStream(file);
                    uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                }

                try {
                    View rootView = activity.findViewById(android.R.id.content).getRootView();
                    // The canvas uses the root view's coordinates, and the on-screen positions
                    // below serve directly as offsets into it.
                    Bitmap result = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    rootView.draw(canvas);

                    int[] mapLocation = new int[2];
                    // mapLocation holds sideLayout's position first and is then overwritten with
                    // the details panel's position.
                    fragment.getBinding().sideLayout.getLocationOnScreen(mapLocation);
                    canvas.drawBitmap(bitmap, mapLocation[0], mapLocation[1], null);

                    // save, translate and restore draw the panel at its screen position without
                    // shifting anything drawn later.
                    canvas.save();
                    fragment.getBinding().detailsPanel.getLocationOnScreen(mapLocation);
                    canvas.translate(mapLocation[0], mapLocation[1]);
                    fragment.getBinding().detailsPanel.draw(canvas);
                    canvas.restore();

                    // Without a stream the image is not written, but the chooser below still
                    // opens.
                    if (out != null) {
                        result.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        out.close();
                    }

                    if (uri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Replaces the text/plain type set in share, so the chooser
                        // offers targets that accept an attachment.
                        intent.setType("*/*");
                    }

                    // A null title leaves the chooser with the system's default title.
                    fragment.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    // Errors while composing or writing are only printed, and the chooser is not
                    // shown if they occur before it.
                    e.printStackTrace();
                } finally {
                    if (out != null)
                        out.close();
                }
            }
        } catch (Throwable t) {
            // Checked exceptions from creating the file or stream, or from the close in finally,
            // escape to here and are rethrown unchanged, so this method declares none.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // At call sites T is inferred as RuntimeException, so this unchecked cast lets the
        // original throwable propagate as is; the return type only lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }

    /**
     * Measures the details panel against the header: it matches the header's height in landscape
     * and its width in portrait, leaving the other side unconstrained. It pads the map by the
     * measured size and then redraws the district outline, which also moves the camera to fit it.
     * It runs again after the other-codes buttons load, because they change the panel's size.
     */
    private void layoutDistrictDetails()
    {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            binding.detailsPanel.measure(
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(binding.headerLayout.getHeight(), View.MeasureSpec.EXACTLY));
        else
            binding.detailsPanel.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.headerLayout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        // updatePadding takes height then width, and uses only one of them depending on
        // orientation.
        updatePadding(binding.detailsPanel.getMeasuredHeight(), binding.detailsPanel.getMeasuredWidth());

        drawPolylines(viewModel.getDistrictPolygons());
    }

    /**
     * Gives the static shareScreenshot access to this fragment's views.
     */
    private AbstractDetailBinding getBinding() { return binding; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        if (context != null) {
            // One listener per fragment instance, kept across view recreation; each fix it reports
            // is published to the shared location data.
            locationListener = new LocationUpdates(context, location -> {
                AppState.Companion.getInstance().getLocationData().setValue(location);
                return Unit.INSTANCE;
            });

            if (locationRequested)
                locationListener.startUpdates();

            // Feeds the details panel's touch listener set up in onCreateView.
            gestureDetector = new GestureDetector(getContext(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Context context = getContext();
        // Requests the latest map renderer before any map is created; the callback ignores which
        // renderer was chosen.
        if (context != null)
            MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, result -> {});

        // attachToParent is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, LayoutResIds.layoutResMap, container, false);
        View root = binding.getRoot();

        // A new map fragment is created each time the view is created. It is this screen's child,
        // since its container lies in this screen's view.
        mapFragment = SupportMapFragment.newInstance();
        // replace swaps out whatever map fragment the container held from an earlier view, so a
        // recreated view does not stack a second map.
        getChildFragmentManager().beginTransaction().replace(IdResIds.idResMapContainer, mapFragment).commit();

        binding.detailsPanel.setOnClickListener(view -> onDetailsClick());
        // The panel stays hidden until a selected entity arrives.
        binding.detailsPanel.setVisibility(View.GONE);
        // The listener returns the detector's result, so flings and scrolls the detector handles
        // are consumed.
        binding.detailsPanel.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));

        // searchEdit, searchPanel and itemList are null-checked throughout, while the other
        // binding views are used directly.
        if (binding.searchEdit != null)
            binding.searchEdit.addTextChangedListener(searchWatcher);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so the same instance, with its selection and zoom, is
            // returned across view recreation while the activity lives.
            viewModel = new ViewModelProvider(activity).get(MapViewModel.class);
            viewModel.setFavoritesManager(FavoritesManager.Companion.getInstance(requireContext()));

            // These observers are tied to the view lifecycle, so they end with onDestroyView and
            // are added again on the next view. LiveData delivers its latest value when an
            // observer becomes active, so onLocationUpdate runs with the last fix on each new
            // view.
            AppState.Companion.getInstance().getLocationData().observe(getViewLifecycleOwner(), new LiveDataObserver(onLocationUpdate));
            viewModel.getSelectedEntity().observe(getViewLifecycleOwner(), new LiveDataObserver(onDistrictResult));

            RecyclerView resultList = binding.itemList;
            if (resultList != null) {
                resultList.setLayoutManager(new LinearLayoutManager(getContext()));
                resultList.setAdapter(new SearchResultAdapter(viewModel));
                resultList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }

            // Any change to the search results redraws the whole list; the values passed in are
            // ignored, and the adapter was built with the view model.
            viewModel.getSearchResultsLive().observe(getViewLifecycleOwner(), new LiveDataObserver(entries -> {
                if (resultList != null) {
                    RecyclerView.Adapter adapter = resultList.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            }));
        }

        // Only an explicit false triggers the dialog; null or true does not.
        Boolean pro = (Boolean) AppState.Companion.getInstance().getProData().getValue();
        if (pro != null && !pro) {
            // A one-shot Timer fires after 1000 ms on its own thread, so the dialog is posted to
            // the UI thread, and the activity check skips it if the fragment is detached by then.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Activity current = MapFragment.this.getActivity();
                    if (current != null) {
                        current.runOnUiThread(new NoFreeMapRunnable(MapFragment.this));
                    }
                }
            }, 1000L);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the old view hierarchy; anything running after this must check binding before
        // use.
        binding = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Updates stop on every pause. On resume they restart only through setupMap's permission
        // check for pro users, or later through the my-location button.
        locationListener.stopUpdates();

        FragmentActivity activity = getActivity();
        // App state is saved each time onPause runs with an activity attached.
        if (activity != null)
            AppState.Companion.getInstance().save(activity);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (mapFragment != null) {
            // Called on every resume, so onMapReady and setupMap run each time, re-registering the
            // listeners and resetting the zoom to 5.
            mapFragment.getMapAsync(this);
        }
    }

    // clicks on the details panel are consumed without action
    private void onDetailsClick() { }

    @Override
    public boolean isSearchItemShown()
    {
        // Always true, since searchItemShown is a final true.
        return searchItemShown;
    }

    @Override
    public void onMapReady(GoogleMap map)
    {
        googleMap = map;
        // The night style is applied only in system night mode; otherwise the default map style
        // stays.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            Context context = getContext();
            if (context != null) {
                if (googleMap != null) {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, StyleResIds.styleResNightMap));
                }
            }
        }
        setupMap();
    }

    private void setupMap()
    {
        // With a size of zero, the padding is just the 20 dp margin while the panel is hidden, or
        // none while it shows. This call also resets measuredHeight and measuredWidth to 0.
        updatePadding(0, 0);

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The camera idle listener below writes the actual zoom back into the view model, which
        // moveCameraTo then reuses.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(5));

        googleMap.setOnCameraIdleListener(() -> {
            if (this.googleMap != null)
                viewModel.setZoom(googleMap.getCameraPosition().zoom);
        });
        // Clears the marker and the highlight, rechecks permission and asks for a fresh fix;
        // returning false keeps the map's default behaviour of centring on the user.
        googleMap.setOnMyLocationButtonClickListener(() -> {
            if (this.currentMarker != null)
                this.currentMarker.remove();
            this.viewModel.setHighlighted(false);
            if (hasLocationPermission())
                locationListener.requestUpdate();
            return false;
        });
        // A long-press sets the location by hand. Continuous updates stop first so a later fix
        // does not move away from the chosen point, and the point is published as a GPS-provider
        // Location.
        googleMap.setOnMapLongClickListener(point -> {
            locationListener.stopUpdates();
            this.viewModel.setHighlighted(false);

            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(point.latitude);
            location.setLongitude(point.longitude);
            // setValue dispatches synchronously to active observers, so onLocationUpdate moves the
            // camera and notifies the view model before the next line runs.
            AppState.Companion.getInstance().getLocationData().setValue(location);

            updateMarker(point);
        });
        googleMap.setOnMapClickListener(latLng -> {
            hideDetails();
        });

        // When the view model reports a selection but its selected-entity value is null, the last
        // shared location restores the marker and camera and is passed to onLocationChanged.
        if (viewModel.hasSelection() && viewModel.getSelectedEntity().getValue() == null) {
            Location currentLocation = AppState.Companion.getInstance().getLocationData().getValue();
            if (currentLocation != null) {
                updateMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                moveCameraTo(currentLocation);

                Context context = getContext();
                if (context != null)
                    viewModel.onLocationChanged(currentLocation, context);
            }
        }

        // Only pro users have location access checked automatically during setup.
        if (Boolean.TRUE.equals(AppState.Companion.getInstance().getProData().getValue()))
            hasLocationPermission();

        // Reapplies the stored size now that the map exists, then remeasures the panel and redraws
        // any outline.
        updatePadding(measuredHeight, measuredWidth);
        layoutDistrictDetails();
    }

    @Override
    public void onShareSelected()
    {
        FragmentActivity activity = getActivity();
        // Android 10 and later need no storage permission because MediaStore is used. Earlier
        // versions go through ensureStoragePermission, whose callback launches the
        // write-permission request, and share runs only when it returns true.
        if (activity != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ShareHelper.Companion.ensureStoragePermission(activity, () -> {
            getRequestPermissionLauncher().launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return Unit.INSTANCE;
        }))) {
            share(true);
        }
    }

    @Override
    public void share(boolean takeScreenshot)
    {
        Context context = getContext();
        if (context != null) {
            Favorite result = viewModel.getSelectedEntity().getValue();
            if (result != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);

                String title = ShareHelper.Companion.getTitle(context, result);
                intent.putExtra(Intent.EXTRA_TITLE, title);
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // The text covers only the single selected entry, with the footer string appended.
                String shareMessage = ShareHelper.Companion.buildShareText(context, java.util.Collections.singletonList(result));
                shareMessage += context.getString(StringResIds.stringResShareFooter);
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                intent.setType("text/plain");

                if (takeScreenshot) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The snapshot arrives later through this callback, which passes it with
                        // the intent built above to shareScreenshot.
                        GoogleMap.SnapshotReadyCallback callback = bitmap -> {
                            shareScreenshot(activity, this, intent, bitmap);
                        };

                        if (googleMap != null)
                            googleMap.snapshot(callback);
                    }
                }
            }
        }
    }

    /**
     * While highlighted, the first update only clears the flag and is dropped; the following fixes
     * move the camera and marker. A null location is dropped the same way.
     */
    private final Function1<Location, Unit> onLocationUpdate = location -> {
        if (viewModel.isHighlighted() || location == null) {
            viewModel.setHighlighted(false);
            return Unit.INSTANCE;
        }

        if (googleMap != null) {
            moveCameraTo(location);
            updateMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        Context context = getContext();
        if (context != null) {
            // The view model receives every accepted fix, even before the map is ready.
            viewModel.onLocationChanged(location, context);
        }
        return Unit.INSTANCE;
    };

    /**
     * A non-null selection closes the search keyboard and fills the details panel. A null
     * selection that was set is redelivered on each new view, so the panel is hidden and the
     * not-found toast shows again.
     */
    private final Function1<Favorite, Unit> onDistrictResult = result -> {
        if (result != null) {
            hideKeyboard();
            showDistrictDetails(result);
        } else {
            hideDetails();
            Toast.makeText(getActivity(), StringResIds.stringResDistrictNotFound, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    };

    /**
     * Each text change runs a search with the whole current text; results come back through
     * getSearchResultsLive and refresh the list.
     */
    private final TextWatcher searchWatcher = new TextWatcher()
    {
        public void afterTextChanged(Editable s)
        {}

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {}

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String searchText = s.toString();
            Log.d(TAG, "search string = " + searchText);

            Context context = getContext();
            if (context != null) {
                viewModel.search(context, searchText);
            }
        }
    };

    /**
     * Works as a toggle: if the search panel is visible, search is closed along with the keyboard;
     * otherwise search opens.
     */
    @Override
    public void onSearchSelected()
    {
        View view = binding.searchPanel;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            hideKeyboard();
            return;
        }
        showSearch();
    }

    /**
     * Stops location updates and shows the search panel. The keyboard is requested and the details
     * are hidden only when the edit field actually takes focus.
     */
    private void showSearch()
    {
        locationListener.stopUpdates();
        if (binding.searchPanel != null)
            binding.searchPanel.setVisibility(View.VISIBLE);
        if (binding.searchEdit != null && binding.searchEdit.requestFocus()) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            InputMethodManager imm = (InputMethodManager)(getActivity() != null ? getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) : null);
            if (imm != null)
                imm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
            hideDetails();
        }
    }

    /**
     * Lines currently on the map for the shown district, cleared before every redraw and when the
     * details hide.
     */
    ArrayList<Polyline> polylines = new ArrayList<>();

    /**
     * Also hides the search panel, which is how onSearchSelected and onDistrictResult close the
     * search.
     */
    private void hideKeyboard()
    {
        if (binding.searchPanel != null)
            binding.searchPanel.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager)(getActivity() != null ? getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) : null);
        if (imm != null)
            imm.hideSoftInputFromWindow(binding.searchEdit != null ? binding.searchEdit.getWindowToken() : null, 0);
    }

    /**
     * Fills the details panel from the entry: district line, action-button background, population,
     * favorite star, state name and, for DE entries, buttons for related codes loaded on a
     * background thread. The panel is relaid and the outline drawn either right away or once those
     * buttons arrive.
     */
    private void showDistrictDetails(Favorite favorite)
    {
        CharSequence district = "";
        // The district line appears only when the plate has a non-empty derivedFrom, which is
        // formatted into the district string; otherwise its view is gone.
        if (favorite.getPlate().getDerivedFrom() != null && favorite.getPlate().getDerivedFrom().length() > 0) {
            district = String.format(getString(StringResIds.stringResDistrictFormat), favorite.getPlate().getDerivedFrom());
        }

        // Sets the layout's data-binding variable, so bound views take their values from this
        // entry.
        binding.setViewModel(favorite);
        binding.detailsPanel.setVisibility(View.VISIBLE);
        // The count view is hidden while details show and reappears in hideDetails.
        binding.countView.setVisibility(View.GONE);

        // background depends on whether this is the main plate
        int backgroundResId = IconResIds.iconResDistrictDefault;
        // isMain 1 selects the alternate background; null or any other value keeps the default.
        Integer isMain = favorite.getPlate().getMain();
        if (isMain != null && isMain == 1) {
            backgroundResId = IconResIds.iconResDistrictAlternate;
        }
        binding.actionButton.setBackgroundResource(backgroundResId);

        binding.districtView.setText(district);
        binding.districtView.setVisibility(district.length() == 0 ? View.GONE : View.VISIBLE);

        CharSequence population = viewModel.formatPopulation(favorite);
        // A blank population hides its line instead of showing an empty label.
        if (population.length() > 0) {
            binding.populationView.setText(String.format(getString(StringResIds.stringResPopulationFormat), population));
        } else
            binding.populationView.setText("");
        binding.populationView.setVisibility(population.length() == 0 ? View.GONE : View.VISIBLE);

        updateFavoriteStar(favorite);

        // thread(true, false, null, null, -1, ...) starts a non-daemon thread at once with the
        // default priority, so toggleFavorite and the star refresh run off the main thread.
        binding.favStarView.setOnClickListener(v ->
                ThreadsKt.thread(true, false, null, null, -1, () -> {
                    viewModel.toggleFavorite(favorite);
                    updateFavoriteStar(favorite);
                    return Unit.INSTANCE;
                }));

        // Only entries whose country code starts with "DE" load other codes; the layout waits
        // until populatePlates has run, so the measured size includes the buttons.
        if (favorite.getCountryCode().startsWith("DE")) {
            binding.otherCodesLayout.setVisibility(View.VISIBLE);
            ThreadsKt.thread(true, false, null, null, -1, () -> {
                List<kotlin.Pair<String, Boolean>> otherEntries = viewModel.getOtherEntries(favorite);
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // The screen may have been left while the entries loaded.
                        if (binding == null) return;
                        PlateButtons.companion.populatePlates(binding.otherCodesLayout, viewModel, otherEntries, favorite.getPlate().getOfficialId());
                        layoutDistrictDetails();
                    });
                }
                return Unit.INSTANCE;
            });
        } else {
            binding.otherCodesLayout.setVisibility(View.GONE);
            layoutDistrictDetails();
        }

        Context context = getContext();
        if (context != null) {
            // An empty state name hides the state line.
            CharSequence stateName = viewModel.getStateName(context, favorite);
            if (stateName.length() > 0) {
                binding.stateView.setText(stateName);
                binding.stateView.setVisibility(View.VISIBLE);
            } else
                binding.stateView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the outline and swaps the details panel for the count view. binding is checked
     * because map clicks and gestures can call this while no view exists.
     */
    private void hideDetails()
    {
        clearPolylines();
        if (binding != null && binding.detailsPanel != null)
            binding.detailsPanel.setVisibility(View.GONE);
        if (binding != null && binding.countView != null)
            binding.countView.setVisibility(View.VISIBLE);
        // With the panel now gone, this gives the map the 20 dp margin.
        updatePadding(0, 0);
    }

    private void clearPolylines()
    {
        // While the map is not ready, the list is left untouched.
        if (googleMap != null) {
            Iterator<Polyline> iterator = polylines.iterator();
            while (iterator.hasNext()) {
                Polyline line = iterator.next();
                line.remove();
            }
            polylines.clear();
        }
    }

    private final PatternItem gapPattern = new Gap(this.gapLength);
    /**
     * Dash and gap lengths are in pixels.
     */
    private final PatternItem dashPattern = new Dash(20);

    /**
     * Dash, gap, dash, gap. This single fixed-size list is shared by every polyline.
     */
    private final List<PatternItem> strokePattern = Arrays.asList(dashPattern, gapPattern, dashPattern, gapPattern);

    /**
     * Replaces the outline with one dashed blue polyline per polygon and moves the camera to the
     * union of their bounding boxes. Null polygons or a missing map leave only the clearing done.
     */
    private void drawPolylines(ArrayList<Polygon> polygons)
    {
        clearPolylines();
        if (googleMap != null && polygons != null) {
            BoundingBox bbox = null;
            Iterator<Polygon> iterator = polygons.iterator();
            while (iterator.hasNext()) {
                Polygon polygon = iterator.next();
                // The first polygon's bbox becomes the accumulator, and include grows it in place
                // for each later polygon.
                if (bbox == null)
                    bbox = polygon.getBbox();
                else
                    bbox.include(polygon.getBbox());
                PolylineOptions options = new PolylineOptions();
                Iterator<Point2> pointIterator = polygon.getPoints().iterator();
                while (pointIterator.hasNext()) {
                    Point2 point = pointIterator.next();
                    options.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                polylines.add(googleMap.addPolyline(options));
            }

            // Styling is applied after all lines are added, using the shared dash pattern, blue
            // and a width of 5 px.
            Iterator<Polyline> lineIterator = polylines.iterator();
            while (lineIterator.hasNext()) {
                Polyline line = lineIterator.next();
                line.setPattern(strokePattern);
                line.setColor(Color.BLUE);
                line.setWidth(5);
            }

            if (bbox != null) {
                LatLngBounds latLngBounds = new LatLngBounds(new LatLng(bbox.getMinLat(), bbox.getMinLon()), new LatLng(bbox.getMaxLat(), bbox.getMaxLon()));
                // The 20 px keeps the outline off the map's edges; moveCamera jumps there without
                // the animation that moveCameraTo uses.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 20);
                googleMap.moveCamera(update);
            }
        }
    }

    /**
     * isFavorite is queried on a newly started thread, and its result goes with the star view to
     * setFavStarImage.
     */
    private void updateFavoriteStar(Favorite favorite)
    {
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            ImageLoader.helper.setFavStarImage(binding.favStarView, viewModel.isFavorite(favorite));
            return Unit.INSTANCE;
        });
    }

    private void updatePadding(int height, int width)
    {
        // store last known size
        measuredHeight = height;
        // The size is stored even when the map or view is missing, so setupMap can apply it later.
        measuredWidth = width;

        // check if we are ready to update padding
        if (googleMap == null || binding == null)
            return;

        // only add an offset while the details panel is not visible
        int extraPadding = 0;
        if (binding.detailsPanel.getVisibility() != View.VISIBLE)
            extraPadding = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics()) + 0.5);

        // Example in portrait at density 2.0 with the panel hidden: extra = (int)(40 + 0.5) = 40,
        // giving padding (0, 40, 0, height + 40). With the panel visible, extra is 0 and the
        // bottom padding equals the panel height; in landscape the panel width pads the left side
        // instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            googleMap.setPadding(width + extraPadding, 0, extraPadding, 0);
        else
            googleMap.setPadding(0, extraPadding, 0, height + extraPadding);
    }

    /**
     * Keeps at most one marker by removing the previous one before adding the new one; googleMap
     * must be set.
     */
    private void updateMarker(LatLng latLng)
    {
        if (currentMarker != null)
            currentMarker.remove();

        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);

        currentMarker = googleMap.addMarker(marker);
    }

    // GestureDetector
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Mostly vertical flings hide the details and are consumed; mostly horizontal ones pass
        // through.
        if (Math.abs(velocityY) > Math.abs(velocityX)) {
            hideDetails();
            return true;
        }
        return false;
    }

    public void onLongPress(MotionEvent e)
    {}

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Mostly vertical scrolls hide the details, as with flings.
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            hideDetails();
            return true;
        }
        return false;
    }

    public void onShowPress(MotionEvent e)
    {}

    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    private final int markerPadding = 20;

    private int gapLength;
}
