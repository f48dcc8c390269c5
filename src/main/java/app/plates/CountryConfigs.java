/*
 * Fixed lookup from a country code to its CountryConfig, held in a static map that is built once
 * and read through Companion.getConfig.
 */
package app.plates;

import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.StringResIds;

import java.util.Map;

public abstract class CountryConfigs {
    public final static Companion Companion = new Companion(null);

    /**
     * Keys are the uppercase codes DE, AT and CH, the same form as AppState's default "DE". Any
     * other code, including lowercase, makes getConfig return null.
     */
    private final static Map configs = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("DE", new CountryConfig(IconResIds.flagGermany, "germany_1000.png", StringResIds.stringResAdminCityDe, StringResIds.stringResStateDe, "D", false)), kotlin.TuplesKt.to("AT", new CountryConfig(IconResIds.flagAustria, "austria_1000.png", StringResIds.stringResAdminCityAt, StringResIds.stringResStateAt, "A", true)), kotlin.TuplesKt.to("CH", new CountryConfig(IconResIds.flagSwitzerland, "switzerland_1000.png", StringResIds.stringResAdminCityCh, StringResIds.stringResStateCh, "", true)));

    public final static class Companion {
        private Companion() {
        }

        public CountryConfig getConfig(String isoCode) {
            return (CountryConfig) getConfigs().get(isoCode);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static Map getConfigs() {
        return configs;
    }
}
