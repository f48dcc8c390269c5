package app.plates;

import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.StringResIds;

import java.util.Map;

public abstract class CountryConfigs {
    public final static Companion Companion = new Companion(null);

    /**
     * Keys are upper-case codes, the same form AppState stores. getConfig returns null for any
     * other key. AT and CH are proOnly.
     */
    private final static Map configs = j5.i0_2.j(i5.q_2.a("DE", new CountryConfig(IconResIds.flagGermany, "germany_1000.png", StringResIds.stringResAdminCityDe, StringResIds.stringResStateDe, "D", false)), i5.q_2.a("AT", new CountryConfig(IconResIds.flagAustria, "austria_1000.png", StringResIds.stringResAdminCityAt, StringResIds.stringResStateAt, "A", true)), i5.q_2.a("CH", new CountryConfig(IconResIds.flagSwitzerland, "switzerland_1000.png", StringResIds.stringResAdminCityCh, StringResIds.stringResStateCh, "", true)));

    public final static class Companion {
        private Companion() {
        }

        public CountryConfig getConfig(String isoCode) {
            return (CountryConfig) getConfigs().get(isoCode);
        }

        public Companion(y5.j_2 marker) {
            this();
        }
    }

    public static Map getConfigs() {
        return configs;
    }
}
