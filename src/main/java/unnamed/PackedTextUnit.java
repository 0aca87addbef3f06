/*
 * Wraps a long that packs a float value in its low 32 bits and a unit kind above them, comparing
 * and hashing by that long alone. describe turns the packed form into text through getUnitKind and
 * getValue.
 */
package unnamed;

public final class PackedTextUnit {
    public final long packedValue;

    public PackedTextUnit(long v) {
        this.packedValue = v;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PackedTextUnit)) return false;
        return this.packedValue == ((PackedTextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    /**
     * Example: kind index 1 with the float bits of 16.0 gives 16.0.sp; kind 0 prints Unspecified
     * whatever the value bits hold.
     */
    public static String describe(long v) {
        long kind = getUnitKind(v);
        if (TextUnitKind.equalsRaw(kind, 0L)) {
            return "Unspecified";
        }
        if (TextUnitKind.equalsRaw(kind, 4294967296L)) {
            return getValue(v) + ".sp";
        }
        if (TextUnitKind.equalsRaw(kind, 8589934592L)) {
            return getValue(v) + ".em";
        }
        return "Invalid";
    }

    public static final long UNSPECIFIED = UnitPacking.packValue(Float.NaN, 0L);

    public static final boolean equalsRaw(long a, long b) { return a == b; }

    // the unit kind is stored in bits 32..39, the float value in the low 32 bits
    public static final long getUnitKind(long v) {
        // An index of 3 or more throws ArrayIndexOutOfBoundsException, since unitKinds holds three
        // entries.
        int idx = (int) ((v & 0xFF00000000L) >>> 32);
        return unitKinds[idx].packedValue;
    }

    public static final float getValue(long v) {
        return Float.intBitsToFloat((int) (v & 0xFFFFFFFFL));
    }

    public static final TextUnitKind[] unitKinds = {new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L)};
}
