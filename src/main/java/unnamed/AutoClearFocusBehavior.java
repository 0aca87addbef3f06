/*
 * Wraps one int as an immutable value, and equality, hash and text form all depend only on that
 * int, so two instances holding the same number are interchangeable.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            AutoClearFocusBehavior other = (AutoClearFocusBehavior) obj;
            if (this.value == other.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return p2.h("AutoClearFocusBehavior(value=", this.value, ")");
    }
}
