/*
 * Backs the country picker. It looks up a code's flag through the shared country configs, and it
 * publishes a chosen code to the app-wide state while raising a pending flag.
 */
package app.countrypicker.ui;

import androidx.lifecycle.ViewModel;

import app.plates.AppState;

import app.plates.CountryConfig;

import app.plates.CountryConfigs;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeViewModel
    extends ViewModel{
    private boolean pending;
    public final boolean getPending() {
        return this.pending;
    }
    public final Integer getFlagResourceId(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        CountryConfig countryConfig = CountryConfigs.Companion.getConfig(countryCode);
        // An unknown code has no config, so the caller gets null rather than a flag id.
        if(countryConfig != null) {
            return countryConfig.getFlagResourceId();
        }
        return null;
    }
    public final void selectCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // This flag is set before the code is published and is cleared only through setPending, so
        // the caller must reset it.
        this.pending = true;
        AppState.Companion.getInstance().getCountryCodeData().setValue(countryCode);
    }
    public final void setPending(boolean pending) {
        this.pending = pending;
    }
}
