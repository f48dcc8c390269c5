/*
 * Sets up process-wide state before any activity starts, in the order shown, and keeps the one
 * PurchaseManager that getPurchaseManager hands out.
 */
package com.welbelia.kennzeichen;

import android.app.Application;

import app.plates.AppState;
import app.plates.CityRepository;
import app.plates.PlateRepository;
import app.plates.PurchaseManager;

/**
 * Loads the saved state, registers the bundled databases and connects billing once per process.
 */
public final class KennzeichenApp extends Application {
    private final PurchaseManager purchaseManager = new PurchaseManager();

    public final PurchaseManager getPurchaseManager() {
        return purchaseManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.getInstance().load(this);
        PlateRepository.companion.initialize(this);
        CityRepository.Companion.initAll(this);
        // Billing connects last, after the saved state and the databases are in place.
        purchaseManager.connect(this);
    }
}
