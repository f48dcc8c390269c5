/*
 * Turns a plate code into a display name by searching the current PlateRepository and keeping the
 * hit whose identifier matches an official id. resolveName is a default method, so an implementer
 * gets this lookup without overriding anything.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

import app.plates.Favorite;
import app.plates.PlateRepository;

import kotlin.jvm.internal.Intrinsics;

public interface PlateNameResolver {
    default String resolveName(String code, String officialId) {
        return NameLookup.lookupName(this, code, officialId);
    }

    public static abstract class NameLookup {
        /**
         * Returns the plate name of the first search hit whose identifier equals officialId,
         * in search order. Returns "" when there is no repository instance, nothing matches, or
         * the value is null.
         */
        public static String lookupName(PlateNameResolver resolver, String code, String officialId) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(officialId, "officialId");
            // Read on each call, so the result follows whichever repository is current at lookup
            // time.
            PlateRepository repo = PlateRepository.companion.getCurrentRepository();

            if (repo != null) {
                List<Favorite> results = repo.searchPlates(code);

                if (!results.isEmpty()) {
                    List<Favorite> filtered = new ArrayList<>();

                    for (Favorite item : results) {
                        // areEqual tolerates null, so a hit with a null identifier never matches
                        // the non-null officialId.
                        if (Intrinsics.areEqual(item.getIdentifier(), officialId)) {
                            filtered.add(item);
                        }
                    }

                    if (!filtered.isEmpty()) {
                        String name = filtered.get(0).getPlate().getName();
                        return name != null ? name : "";
                    }
                }
            }
            return "";
        }
    }
}
