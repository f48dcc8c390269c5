/*
 * Supplies the catalogue of licence-plate country codes, each paired with a string resource for
 * its name and a display string, and returns it either whole or filtered by code prefix. Both
 * public methods rebuild the list through getCountries on every call, then sort a copy with a
 * Collator for the current default locale. The final order therefore follows the names as shown in
 * the user's language, not the codes or the order they are declared in. No mutable state is kept:
 * callers go through INSTANCE and pass a Context so that name resources can be resolved.
 */
package app.country;

import android.content.Context;

import com.welbelia.kennzeichen.R;
import app.plates.Country;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Holds no fields besides INSTANCE, so every result is computed fresh from the hard-coded table
 * and the Context passed in.
 */
public final class CountryRepository {
    /**
     * Created eagerly when the class is first loaded; this is the only way callers outside the
     * class can obtain a repository.
     */
    public static final CountryRepository INSTANCE = new CountryRepository();

    /**
     * Private so INSTANCE stays the single object; the class has no per-instance state, so nothing
     * needs initialising here.
     */
    private CountryRepository() {
    }

    /**
     * Comparator body for getSortedCountries: resolves both name resources into strings and lets
     * the Collator decide their order, returning a negative, zero or positive int in the usual
     * Comparator sense.
     */
    private static int compareByLocalizedName(Context context, Collator collator, Country left, Country right) {
        // Names are looked up on every comparison rather than cached, so sorting n countries costs
        // on the order of n log n getString calls, and the text depends on the Context's current
        // resource configuration.
        String leftName = context.getString(left.getNameResId());
        String rightName = context.getString(right.getNameResId());
        // A Collator is used instead of String.compareTo because plain comparison orders by UTF-16
        // code unit: a name starting with "Ö" would land after every name starting with "Z",
        // whereas a German collator places it among the "O" names.
        return collator.compare(leftName, rightName);
    }

    /**
     * License plate country codes with their name resources and flag emoji, grouped by continent.
     */
    private List getCountries() {
        // Allocates a new Country for every entry on each call and returns a fixed-size list from
        // listOf, so callers must not try to add to or remove from it. Each entry gives the plate
        // code matched by searchCountries, the name resource used for sorting, and a display
        // string. Declaration order only shows through when two names compare equal, because the
        // later sortedWith call keeps equal elements in their original order. A new entry needs a
        // matching R.string resource, or the reference will not compile.
        return kotlin.collections.CollectionsKt.listOf(
                // EUROPE
                new Country("A", R.string.country_a, "\uD83C\uDDE6\uD83C\uDDF9"),
                new Country("AL", R.string.country_al, "\uD83C\uDDE6\uD83C\uDDF1"),
                new Country("AND", R.string.country_and, "\uD83C\uDDE6\uD83C\uDDE9"),
                new Country("ARM", R.string.country_arm, "\uD83C\uDDE6\uD83C\uDDF2"),
                new Country("AZ", R.string.country_az, "\uD83C\uDDE6\uD83C\uDDFF"),
                new Country("B", R.string.country_b, "\uD83C\uDDE7\uD83C\uDDEA"),
                new Country("BG", R.string.country_bg, "\uD83C\uDDE7\uD83C\uDDEC"),
                new Country("BIH", R.string.country_bih, "\uD83C\uDDE7\uD83C\uDDE6"),
                new Country("BY", R.string.country_by, "\uD83C\uDDE7\uD83C\uDDFE"),
                new Country("CH", R.string.country_ch, "\uD83C\uDDE8\uD83C\uDDED"),
                new Country("CY", R.string.country_cy, "\uD83C\uDDE8\uD83C\uDDFE"),
                new Country("CZ", R.string.country_cz, "\uD83C\uDDE8\uD83C\uDDFF"),
                new Country("D", R.string.country_d, "\uD83C\uDDE9\uD83C\uDDEA"),
                new Country("DK", R.string.country_dk, "\uD83C\uDDE9\uD83C\uDDF0"),
                new Country("E", R.string.country_e, "\uD83C\uDDEA\uD83C\uDDF8"),
                new Country("EST", R.string.country_est, "\uD83C\uDDEA\uD83C\uDDEA"),
                new Country("F", R.string.country_f, "\uD83C\uDDEB\uD83C\uDDF7"),
                new Country("FIN", R.string.country_fin, "\uD83C\uDDEB\uD83C\uDDEE"),
                new Country("FL", R.string.country_fl, "\uD83C\uDDF1\uD83C\uDDEE"),
                new Country("GB", R.string.country_gb, "\uD83C\uDDEC\uD83C\uDDE7"),
                new Country("GE", R.string.country_ge, "\uD83C\uDDEC\uD83C\uDDEA"),
                new Country("GR", R.string.country_gr, "\uD83C\uDDEC\uD83C\uDDF7"),
                new Country("H", R.string.country_h, "\uD83C\uDDED\uD83C\uDDFA"),
                new Country("HR", R.string.country_hr, "\uD83C\uDDED\uD83C\uDDF7"),
                new Country("I", R.string.country_i, "\uD83C\uDDEE\uD83C\uDDF9"),
                new Country("IRL", R.string.country_irl, "\uD83C\uDDEE\uD83C\uDDEA"),
                new Country("IS", R.string.country_is, "\uD83C\uDDEE\uD83C\uDDF8"),
                new Country("L", R.string.country_l, "\uD83C\uDDF1\uD83C\uDDFA"),
                new Country("LT", R.string.country_lt, "\uD83C\uDDF1\uD83C\uDDF9"),
                new Country("LV", R.string.country_lv, "\uD83C\uDDF1\uD83C\uDDFB"),
                new Country("M", R.string.country_m, "\uD83C\uDDF2\uD83C\uDDF9"),
                new Country("MC", R.string.country_mc, "\uD83C\uDDF2\uD83C\uDDE8"),
                new Country("MD", R.string.country_md, "\uD83C\uDDF2\uD83C\uDDE9"),
                new Country("ME", R.string.country_me, "\uD83C\uDDF2\uD83C\uDDEA"),
                new Country("MK", R.string.country_mk, "\uD83C\uDDF2\uD83C\uDDF0"),
                new Country("N", R.string.country_n, "\uD83C\uDDF3\uD83C\uDDF4"),
                new Country("NL", R.string.country_nl, "\uD83C\uDDF3\uD83C\uDDF1"),
                new Country("P", R.string.country_p, "\uD83C\uDDF5\uD83C\uDDF9"),
                new Country("PL", R.string.country_pl, "\uD83C\uDDF5\uD83C\uDDF1"),
                new Country("RO", R.string.country_ro, "\uD83C\uDDF7\uD83C\uDDF4"),
                new Country("RS", R.string.country_rs, "\uD83C\uDDF7\uD83C\uDDF8"),
                new Country("S", R.string.country_s, "\uD83C\uDDF8\uD83C\uDDEA"),
                new Country("SK", R.string.country_sk, "\uD83C\uDDF8\uD83C\uDDF0"),
                new Country("SLO", R.string.country_slo, "\uD83C\uDDF8\uD83C\uDDEE"),
                new Country("SM", R.string.country_sm, "\uD83C\uDDF8\uD83C\uDDF2"),
                new Country("TR", R.string.country_tr, "\uD83C\uDDF9\uD83C\uDDF7"),
                new Country("UA", R.string.country_ua, "\uD83C\uDDFA\uD83C\uDDE6"),
                new Country("V", R.string.country_v, "\uD83C\uDDFB\uD83C\uDDE6"),

                // ASIA
                new Country("AFG", R.string.country_afg, "\uD83C\uDDE6\uD83C\uDDEB"),
                new Country("BGD", R.string.country_bgd, "\uD83C\uDDE7\uD83C\uDDE9"),
                new Country("BRN", R.string.country_brn, "\uD83C\uDDE7\uD83C\uDDF3"),
                new Country("BTN", R.string.country_btn, "\uD83C\uDDE7\uD83C\uDDF9"),
                new Country("CL", R.string.country_cl, "\uD83C\uDDF1\uD83C\uDDF0"),
                new Country("CN", R.string.country_cn, "\uD83C\uDDE8\uD83C\uDDF3"),
                new Country("HK", R.string.country_hk, "\uD83C\uDDED\uD83C\uDDF0"),
                new Country("IL", R.string.country_il, "\uD83C\uDDEE\uD83C\uDDF1"),
                new Country("IND", R.string.country_ind, "\uD83C\uDDEE\uD83C\uDDF3"),
                new Country("IR", R.string.country_ir, "\uD83C\uDDEE\uD83C\uDDF7"),
                new Country("JOR", R.string.country_jor, "\uD83C\uDDEF\uD83C\uDDF4"),
                new Country("J", R.string.country_j, "\uD83C\uDDEF\uD83C\uDDF5"),
                new Country("K", R.string.country_k, "\uD83C\uDDF0\uD83C\uDDED"),
                new Country("KGZ", R.string.country_kgz, "\uD83C\uDDF0\uD83C\uDDEC"),
                new Country("KSA", R.string.country_ksa, "\uD83C\uDDF8\uD83C\uDDE6"),
                new Country("KWT", R.string.country_kwt, "\uD83C\uDDF0\uD83C\uDDFC"),
                new Country("KZ", R.string.country_kz, "\uD83C\uDDF0\uD83C\uDDFF"),
                new Country("LAO", R.string.country_lao, "\uD83C\uDDF1\uD83C\uDDE6"),
                new Country("MAL", R.string.country_mal, "\uD83C\uDDF2\uD83C\uDDFE"),
                new Country("MDV", R.string.country_mdv, "\uD83C\uDDF2\uD83C\uDDFB"),
                new Country("MNG", R.string.country_mng, "\uD83C\uDDF2\uD83C\uDDF3"),
                new Country("MYA", R.string.country_mya, "\uD83C\uDDF2\uD83C\uDDF2"),
                new Country("NEP", R.string.country_nep, "\uD83C\uDDF3\uD83C\uDDF5"),
                new Country("OM", R.string.country_om, "\uD83C\uDDF4\uD83C\uDDF2"),
                new Country("PK", R.string.country_pk, "\uD83C\uDDF5\uD83C\uDDF0"),
                new Country("PSE", R.string.country_pse, "\uD83C\uDDF5\uD83C\uDDF8"),
                new Country("Q", R.string.country_q, "\uD83C\uDDF6\uD83C\uDDE6"),
                new Country("RC", R.string.country_rc, "\uD83C\uDDF9\uD83C\uDDFC"),
                new Country("RI", R.string.country_ri, "\uD83C\uDDEE\uD83C\uDDE9"),
                new Country("RL", R.string.country_rl, "\uD83C\uDDF1\uD83C\uDDE7"),
                new Country("ROK", R.string.country_rok, "\uD83C\uDDF0\uD83C\uDDF7"),
                new Country("SGP", R.string.country_sgp, "\uD83C\uDDF8\uD83C\uDDEC"),
                new Country("SYR", R.string.country_syr, "\uD83C\uDDF8\uD83C\uDDFE"),
                new Country("T", R.string.country_t, "\uD83C\uDDF9\uD83C\uDDED"),
                new Country("TJ", R.string.country_tj, "\uD83C\uDDF9\uD83C\uDDEF"),
                new Country("TM", R.string.country_tm, "\uD83C\uDDF9\uD83C\uDDF2"),
                new Country("UAE", R.string.country_uae, "\uD83C\uDDE6\uD83C\uDDEA"),
                new Country("UZ", R.string.country_uz, "\uD83C\uDDFA\uD83C\uDDFF"),
                new Country("VN", R.string.country_vn, "\uD83C\uDDFB\uD83C\uDDF3"),
                new Country("YEM", R.string.country_yem, "\uD83C\uDDFE\uD83C\uDDEA"),

                // AMERICA
                new Country("AG", R.string.country_ag, "\uD83C\uDDE6\uD83C\uDDEC"),
                new Country("ARU", R.string.country_aru, "\uD83C\uDDE6\uD83C\uDDFC"),
                new Country("BDS", R.string.country_bds, "\uD83C\uDDE7\uD83C\uDDE7"),
                new Country("BOL", R.string.country_bol, "\uD83C\uDDE7\uD83C\uDDF4"),
                new Country("BR", R.string.country_br, "\uD83C\uDDE7\uD83C\uDDF7"),
                new Country("BZ", R.string.country_bz, "\uD83C\uDDE7\uD83C\uDDFF"),
                new Country("C", R.string.country_c, "\uD83C\uDDE8\uD83C\uDDFA"),
                new Country("CDN", R.string.country_cdn, "\uD83C\uDDE8\uD83C\uDDE6"),
                new Country("CHL", R.string.country_chl, "\uD83C\uDDE8\uD83C\uDDF1"),
                new Country("CO", R.string.country_co, "\uD83C\uDDE8\uD83C\uDDF4"),
                new Country("CR", R.string.country_cr, "\uD83C\uDDE8\uD83C\uDDF7"),
                new Country("DOM", R.string.country_dom, "\uD83C\uDDE9\uD83C\uDDF4"),
                new Country("EC", R.string.country_ec, "\uD83C\uDDEA\uD83C\uDDE8"),
                new Country("ES", R.string.country_es, "\uD83C\uDDF8\uD83C\uDDFB"),
                new Country("GCA", R.string.country_gca, "\uD83C\uDDEC\uD83C\uDDF9"),
                new Country("GUY", R.string.country_guy, "\uD83C\uDDEC\uD83C\uDDFE"),
                new Country("HN", R.string.country_hn, "\uD83C\uDDED\uD83C\uDDF3"),
                new Country("JA", R.string.country_ja, "\uD83C\uDDEF\uD83C\uDDF2"),
                new Country("MEX", R.string.country_mex, "\uD83C\uDDF2\uD83C\uDDFD"),
                new Country("NIC", R.string.country_nic, "\uD83C\uDDF3\uD83C\uDDEE"),
                new Country("PA", R.string.country_pa, "\uD83C\uDDF5\uD83C\uDDE6"),
                new Country("PE", R.string.country_pe, "\uD83C\uDDF5\uD83C\uDDEA"),
                new Country("PY", R.string.country_py, "\uD83C\uDDF5\uD83C\uDDFE"),
                new Country("RA", R.string.country_ra, "\uD83C\uDDE6\uD83C\uDDF7"),
                new Country("RH", R.string.country_rh, "\uD83C\uDDED\uD83C\uDDF9"),
                new Country("SME", R.string.country_sme, "\uD83C\uDDF8\uD83C\uDDF7"),
                new Country("TT", R.string.country_tt, "\uD83C\uDDF9\uD83C\uDDF9"),
                new Country("UY", R.string.country_uy, "\uD83C\uDDFA\uD83C\uDDFE"),
                new Country("USA", R.string.country_usa, "\uD83C\uDDFA\uD83C\uDDF8"),
                new Country("YV", R.string.country_yv, "\uD83C\uDDFB\uD83C\uDDEA"),

                // AFRICA
                new Country("ANG", R.string.country_ang, "\uD83C\uDDE6\uD83C\uDDF4"),
                new Country("BEN", R.string.country_ben, "\uD83C\uDDE7\uD83C\uDDEF"),
                new Country("BF", R.string.country_bf, "\uD83C\uDDE7\uD83C\uDDEB"),
                new Country("BI", R.string.country_bi, "\uD83C\uDDE7\uD83C\uDDEE"),
                new Country("BW", R.string.country_bw, "\uD83C\uDDE7\uD83C\uDDFC"),
                new Country("CAM", R.string.country_cam, "\uD83C\uDDE8\uD83C\uDDF2"),
                new Country("CI", R.string.country_ci, "\uD83C\uDDE8\uD83C\uDDEE"),
                new Country("COM", R.string.country_com, "\uD83C\uDDF0\uD83C\uDDF2"),
                new Country("CV", R.string.country_cv, "\uD83C\uDDE8\uD83C\uDDFB"),
                new Country("DJI", R.string.country_dji, "\uD83C\uDDE9\uD83C\uDDEF"),
                new Country("DZ", R.string.country_dz, "\uD83C\uDDE9\uD83C\uDDFF"),
                new Country("EAK", R.string.country_eak, "\uD83C\uDDF0\uD83C\uDDEA"),
                new Country("EAT", R.string.country_eat, "\uD83C\uDDF9\uD83C\uDDFF"),
                new Country("EAU", R.string.country_eau, "\uD83C\uDDFA\uD83C\uDDEC"),
                new Country("EAZ", R.string.country_eaz, "\uD83C\uDDF9\uD83C\uDDFF"),
                new Country("ER", R.string.country_er, "\uD83C\uDDEA\uD83C\uDDF7"),
                new Country("ET", R.string.country_et, "\uD83C\uDDEA\uD83C\uDDF9"),
                new Country("GAB", R.string.country_gab, "\uD83C\uDDEC\uD83C\uDDE6"),
                new Country("WAG", R.string.country_wag, "\uD83C\uDDEC\uD83C\uDDF2"),
                new Country("GHA", R.string.country_gha, "\uD83C\uDDEC\uD83C\uDDED"),
                new Country("GQ", R.string.country_gq, "\uD83C\uDDEC\uD83C\uDDF6"),
                new Country("GUI", R.string.country_gui, "\uD83C\uDDEC\uD83C\uDDF3"),
                new Country("GUB", R.string.country_gub, "\uD83C\uDDEC\uD83C\uDDFC"),
                new Country("LAR", R.string.country_lar, "\uD83C\uDDF1\uD83C\uDDFE"),
                new Country("LB", R.string.country_lb, "\uD83C\uDDF1\uD83C\uDDF7"),
                new Country("LS", R.string.country_ls, "\uD83C\uDDF1\uD83C\uDDF8"),
                new Country("MA", R.string.country_ma, "\uD83C\uDDF2\uD83C\uDDE6"),
                new Country("MEL", R.string.country_mel, "\uD83C\uDDEA\uD83C\uDDF8"),
                new Country("MOC", R.string.country_moc, "\uD83C\uDDF2\uD83C\uDDFF"),
                new Country("MS", R.string.country_ms, "\uD83C\uDDF2\uD83C\uDDFA"),
                new Country("MW", R.string.country_mw, "\uD83C\uDDF2\uD83C\uDDFC"),
                new Country("NAM", R.string.country_nam, "\uD83C\uDDF3\uD83C\uDDE6"),
                new Country("NIG", R.string.country_nig, "\uD83C\uDDF3\uD83C\uDDEA"),
                new Country("NGR", R.string.country_ngr, "\uD83C\uDDF3\uD83C\uDDEC"),
                new Country("RCA", R.string.country_rca, "\uD83C\uDDE8\uD83C\uDDEB"),
                new Country("RCB", R.string.country_rcb, "\uD83C\uDDE8\uD83C\uDDEC"),
                new Country("RIM", R.string.country_rim, "\uD83C\uDDF2\uD83C\uDDF7"),
                new Country("RMM", R.string.country_rmm, "\uD83C\uDDF2\uD83C\uDDF1"),
                new Country("RSA", R.string.country_rsa, "\uD83C\uDDFF\uD83C\uDDE6"),
                new Country("RWA", R.string.country_rwa, "\uD83C\uDDF7\uD83C\uDDFC"),
                new Country("SD", R.string.country_sd, "\uD83C\uDDF8\uD83C\uDDE9"),
                new Country("SEN", R.string.country_sen, "\uD83C\uDDF8\uD83C\uDDF3"),
                new Country("SLE", R.string.country_sle, "\uD83C\uDDF8\uD83C\uDDF1"),
                new Country("SOM", R.string.country_som, "\uD83C\uDDF8\uD83C\uDDF4"),
                new Country("SSD", R.string.country_ssd, "\uD83C\uDDF8\uD83C\uDDF8"),
                new Country("STP", R.string.country_stp, "\uD83C\uDDF8\uD83C\uDDF9"),
                new Country("SWZ", R.string.country_swz, "\uD83C\uDDF8\uD83C\uDDFF"),
                new Country("SY", R.string.country_sy, "\uD83C\uDDF8\uD83C\uDDE8"),
                new Country("TCH", R.string.country_tch, "\uD83C\uDDF9\uD83C\uDDE9"),
                new Country("TG", R.string.country_tg, "\uD83C\uDDF9\uD83C\uDDEC"),
                new Country("TN", R.string.country_tn, "\uD83C\uDDF9\uD83C\uDDF3"),
                new Country("WSA", R.string.country_wsa, "\uD83C\uDDEA\uD83C\uDDED"),
                new Country("Z", R.string.country_z, "\uD83C\uDDFF\uD83C\uDDF2"),
                new Country("ZW", R.string.country_zw, "\uD83C\uDDFF\uD83C\uDDFC"),

                // OCEANIA
                new Country("AUS", R.string.country_aus, "\uD83C\uDDE6\uD83C\uDDFA"),
                new Country("FJI", R.string.country_fji, "\uD83C\uDDEB\uD83C\uDDEF"),
                new Country("FSM", R.string.country_fsm, "\uD83C\uDDEB\uD83C\uDDF2"),
                new Country("KIR", R.string.country_kir, "\uD83C\uDDF0\uD83C\uDDEE"),
                new Country("MH", R.string.country_mh, "\uD83C\uDDF2\uD83C\uDDED"),
                new Country("NAU", R.string.country_nau, "\uD83C\uDDF3\uD83C\uDDF7"),
                new Country("NCL", R.string.country_ncl, "\uD83C\uDDF3\uD83C\uDDE8"),
                new Country("NZ", R.string.country_nz, "\uD83C\uDDF3\uD83C\uDDFF"),
                new Country("PAL", R.string.country_pal, "\uD83C\uDDF5\uD83C\uDDFC"),
                new Country("PNG", R.string.country_png, "\uD83C\uDDF5\uD83C\uDDEC"),
                new Country("PYF", R.string.country_pyf, "\uD83C\uDDF5\uD83C\uDDEB"),
                new Country("SLB", R.string.country_slb, "\uD83C\uDDF8\uD83C\uDDE7"),
                new Country("TO", R.string.country_to, "\uD83C\uDDF9\uD83C\uDDF4"),
                new Country("TUV", R.string.country_tuv, "\uD83C\uDDF9\uD83C\uDDFB"),
                new Country("VU", R.string.country_vu, "\uD83C\uDDFB\uD83C\uDDFA"),
                new Country("WS", R.string.country_ws, "\uD83C\uDDFC\uD83C\uDDF8")
        );
    }

    /**
     * Comparator body for searchCountries, with the same logic as compareByLocalizedName: both
     * name resources are turned into text through the Context and ordered by the Collator. Any
     * change to how one list is ordered must be made in both methods, or browse and search results
     * will disagree.
     */
    private static int compareByLocalizedLabel(Context context, Collator collator, Country left, Country right) {
        // Two getString calls are made for every comparison, so the cost grows with the number of
        // matches, not with the size of the whole table.
        String leftName = context.getString(left.getNameResId());
        String rightName = context.getString(right.getNameResId());
        // With the same collator and equal resolved names this returns 0, which leaves the two
        // entries in declaration order.
        return collator.compare(leftName, rightName);
    }

    /**
     * Returns every country ordered by localized name. The default locale is read on each call, so
     * a language change takes effect the next time this runs, with no cache to clear.
     */
    public List getSortedCountries(Context context) {
        // A fresh Collator is made per call and is only captured by this call's lambda, so no
        // collator instance is shared between calls.
        Collator collator = Collator.getInstance(Locale.getDefault());
        // sortedWith copies into a new list and leaves the list from getCountries untouched. The
        // casts are needed because getCountries returns a raw List, so the lambda receives plain
        // Objects.
        return kotlin.collections.CollectionsKt.sortedWith(getCountries(), (left, right) -> compareByLocalizedName(context, collator, (Country) left, (Country) right));
    }

    /**
     * Returns the countries whose plate code starts with the query, ignoring case, sorted by
     * localized name. The match is on the code only, never on the displayed name. An empty query
     * matches every code, because every string starts with the empty string, so the result is the
     * full sorted list. A null query fails with a NullPointerException at the toUpperCase call.
     */
    public List searchCountries(String query, Context context) {
        // Built before filtering even though it is only needed for the final sort; like
        // getSortedCountries, it follows the default locale at call time.
        Collator collator = Collator.getInstance(Locale.getDefault());
        // Locale.ROOT keeps upper-casing independent of the device language. Under a Turkish
        // locale "i" would become a dotted capital İ and the query "irl" would not match "IRL";
        // with ROOT it becomes "IRL" and matches.
        String upperCaseQuery = query.toUpperCase(Locale.ROOT);

        // Keep countries whose plate code matches the query, case-insensitively
        Collection matching = new ArrayList<>();
        // Iterates a freshly built table, so countries are tested in declaration order and matches
        // are collected in that order before sorting.
        for (Object item : getCountries()) {
            Country country = (Country) item;
            // The code is upper-cased the same way as the query, so both sides are compared in one
            // case. For example, query "d" becomes "D" and matches "D", "DK", "DOM", "DJI" and
            // "DZ".
            String upperIdentifier = country.getIdentifier().toUpperCase(Locale.ROOT);
            // ignoreCase is false because both strings were already upper-cased above. This is a
            // prefix test, not a substring test: "SA" does not match "USA" or "KSA", and since no
            // code in the table begins with "SA" the method returns an empty list.
            if (kotlin.text.StringsKt.startsWith(upperIdentifier, upperCaseQuery, false)) {
                // Adds the same Country object that getCountries created, so the result holds only
                // entries from this call's freshly built table.
                matching.add(country);
            }
        }

        // Re-orders the matches by localized name, so for the query "d" the five codes come back
        // in the alphabetical order of their names in the current language, not by code. An empty
        // match list is returned as an empty list without any getString calls.
        return kotlin.collections.CollectionsKt.sortedWith(
                matching,
                (left, right) -> compareByLocalizedLabel(context, collator, (Country) left, (Country) right)
        );
    }

}
