// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): MapsInitializer.
// There is only this one renderer, so the preferred one is reported as initialized.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() { }

    /** Returns 0 (ConnectionResult.SUCCESS) and reports the renderer to the callback. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null)
            callback.onMapsSdkInitialized(preferredRenderer == null ? Renderer.LATEST : preferredRenderer);
        return 0;
    }
}
