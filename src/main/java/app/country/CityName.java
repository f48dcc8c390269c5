/*
 * A CityName is an immutable value tying a name string to a lang string and a cityposrowid int.
 * Equality and hashing cover all three fields.
 */
package app.country;

import kotlin.jvm.internal.Intrinsics;

public final class CityName {

    private final String name;

    /**
     * lang has no getter, so only equals, hashCode and toString read it.
     */
    private final String lang;

    private final int cityposrowid;

    /**
     * name and lang must be non-null, and checkNotNullParameter throws otherwise.
     */
    public CityName(String name, String lang, int cityposrowid) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.name = name;
        this.lang = lang;
        this.cityposrowid = cityposrowid;
    }

    public final int getCityposrowid() {
        return cityposrowid;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityName)) {
            return false;
        }
        CityName cityName = (CityName) other;
        if (!Intrinsics.areEqual(this.name, cityName.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, cityName.lang)) {
            return false;
        }
        return this.cityposrowid == cityName.cityposrowid;
    }

    /**
     * For example, name "a" (hash 97), lang "b" (hash 98) and cityposrowid 5 give (97*31+98)*31+5
     * = 96260.
     */
    @Override
    public int hashCode() {
        return ((this.name.hashCode() * 31 + this.lang.hashCode()) * 31) + this.cityposrowid;
    }

    @Override
    public String toString() {
        return "CityName(name=" + this.name + ", lang=" + this.lang + ", cityposrowid=" + this.cityposrowid + ")";
    }
}
