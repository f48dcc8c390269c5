/*
 * Wraps LocationManager for the map. providers() decides which sources the granted permissions
 * allow, startUpdates and stopUpdates bracket continuous updates, and requestUpdate asks once.
 * Both paths end in onLocation.
 */
package app.mapview.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Hands the device's locations from Android's LocationManager to onLocation on the main thread:
 * every change between startUpdates and stopUpdates, and one fresh fix per requestUpdate. Only
 * the providers the granted permission allows are asked (GPS needs fine, network coarse location).
 */
class LocationUpdates(context: Context, private val onLocation: (Location) -> Unit) : LocationListener {
    /**
     * Kept as the application context, so the listener does not hold an activity alive.
     */
    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun providers(): List<String> {
        val fine = granted(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine location implies coarse; with only coarse granted, just the network provider
        // passes.
        val coarse = fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        // getProviders(true) lists only enabled providers, and the filter then drops every
        // provider other than GPS and network.
        return locationManager.getProviders(true).filter {
            (it == LocationManager.GPS_PROVIDER && fine) || (it == LocationManager.NETWORK_PROVIDER && coarse)
        }
    }

    fun startUpdates() {
        for (provider in providers())
            // Updates come at most every 5000 ms and only after 10 m of movement; callbacks run on
            // the main looper.
            locationManager.requestLocationUpdates(provider, 5000L, 10f, this, Looper.getMainLooper())
    }

    fun stopUpdates() {
        locationManager.removeUpdates(this)
    }

    fun requestUpdate() {
        // Only the first permitted provider is asked. With none, nothing is requested and
        // onLocation is not called. A null result, meaning no fix was obtained, is dropped.
        val provider = providers().firstOrNull() ?: return
        LocationManagerCompat.getCurrentLocation(locationManager, provider, null as CancellationSignal?,
            ContextCompat.getMainExecutor(context)) { location -> if (location != null) onLocation(location) }
    }

    override fun onLocationChanged(location: Location) = onLocation(location)
}
