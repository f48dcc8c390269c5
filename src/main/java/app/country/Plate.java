/*
 * A Plate is an immutable record with a required name, officialId and code, nullable derivedFrom,
 * remarks and isMain, and an int type. City stores one through setPlate and hands it back from
 * getPlate. Two plates are equal only when all seven fields match.
 */
package app.country;

import kotlin.jvm.internal.Intrinsics;

public final class Plate {

    private final String code;

    private final String name;

    private final String officialId;

    private final String derivedFrom;

    private final String remarks;

    /**
     * A primitive int, so equals compares it with != and hashCode adds it directly with no null
     * case.
     */
    private final int type;

    /**
     * A nullable Integer, read through getMain. In equals, null matches only null.
     */
    private final Integer isMain;

    /**
     * The parameters run name, officialId, code, which differs from the field declaration order.
     * name, officialId and code must be non-null, and checkNotNullParameter throws otherwise.
     */
    public Plate(String name, String officialId, String code, String derivedFrom, String remarks, int type, Integer isMain) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(officialId, "officialId");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.officialId = officialId;
        this.code = code;
        this.derivedFrom = derivedFrom;
        this.remarks = remarks;
        this.type = type;
        this.isMain = isMain;
    }

    public final String getCode() {
        return code;
    }

    public final String getDerivedFrom() {
        return derivedFrom;
    }

    public final String getName() {
        return name;
    }

    public final String getOfficialId() {
        return officialId;
    }

    public final String getRemarks() {
        return remarks;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Plate)) {
            return false;
        }
        Plate plate = (Plate) other;
        if (!Intrinsics.areEqual(name, plate.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(officialId, plate.officialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, plate.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(derivedFrom, plate.derivedFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(remarks, plate.remarks)) {
            return false;
        }
        if (type != plate.type) {
            return false;
        }
        if (!Intrinsics.areEqual(isMain, plate.isMain)) {
            return false;
        }
        return true;
    }

    public final int getType() {
        return type;
    }

    public final Integer getMain() {
        return isMain;
    }

    /**
     * Builds a base-31 polynomial in constructor order: name, officialId, code, derivedFrom,
     * remarks, type, isMain. Null derivedFrom, remarks and isMain each add 0. isMain is the last
     * term and is not multiplied again. Int overflow wraps.
     */
    @Override
    public int hashCode() {
        int hash = ((name.hashCode() * 31 + officialId.hashCode()) * 31 + code.hashCode()) * 31;
        String derivedFrom = this.derivedFrom;
        int hash1 = (hash + (derivedFrom == null ? 0 : derivedFrom.hashCode())) * 31;
        String remarks = this.remarks;
        int hash2 = ((hash1 + (remarks == null ? 0 : remarks.hashCode())) * 31 + type) * 31;
        Integer isMain = this.isMain;
        return hash2 + (isMain != null ? isMain.hashCode() : 0);
    }

    /**
     * Prints the fields in constructor parameter order, and nullable fields that are unset print
     * as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Plate(name=");
        sb.append(name);
        sb.append(", officialId=");
        sb.append(officialId);
        sb.append(", code=");
        sb.append(code);
        sb.append(", derivedFrom=");
        sb.append(derivedFrom);
        sb.append(", remarks=");
        sb.append(remarks);
        sb.append(", type=");
        sb.append(type);
        sb.append(", isMain=");
        sb.append(isMain);
        sb.append(")");
        return sb.toString();
    }
}
