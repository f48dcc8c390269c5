/*
 * Immutable value for one selectable country: an identifier, a string resource id for its name,
 * and a flag string. Two Country objects are equal only when all three fields match. hashCode
 * combines the same fields, so instances work as map keys or set members.
 */
package app.plates;

public final class Country {
    private final String identifier;
    private final int nameResId;
    private final String flag;

    public Country(String identifier, int nameResId, String flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flag, "flag");
        this.identifier = identifier;
        this.nameResId = nameResId;
        this.flag = flag;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Country)) {
            return false;
        }
        Country that = (Country) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.identifier, that.identifier) && this.nameResId == that.nameResId && kotlin.jvm.internal.Intrinsics.areEqual(this.flag, that.flag);
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in the same field order that
        // equals checks.
        return (((this.identifier.hashCode() * 31) + this.nameResId) * 31) + this.flag.hashCode();
    }

    public String toString() {
        return "Country(identifier=" + this.identifier + ", nameResId=" + this.nameResId + ", flag=" + this.flag + ')';
    }
}
