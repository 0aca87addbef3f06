/*
 * Alignment whose offset formula multiplies by 1 + -1, so d returns 0 for any sizes. For example,
 * outer 100 and inner 40 give round(0 * 30) = 0.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends mr {

    @Override
    public final int d(int outerSize, int innerSize, k01 layoutDirection) {
        return Math.round((1.0F + -1.0F) * ((outerSize - innerSize) / 2.0F));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        // e3.p is compared with itself, so any two instances are equal as long as uj.equals is
        // reflexive; hashCode is the same fixed value for every instance.
        uj vertical = e3.p;
        return vertical.equals(vertical);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0F);
    }

    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + e3.p + ")";
    }
}
