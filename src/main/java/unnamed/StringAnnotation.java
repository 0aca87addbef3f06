/*
 * Wraps one string as a uc value that equals another instance exactly when the strings are equal
 * by content, with hash and text form taken from that string.
 */
package unnamed;

public final class StringAnnotation implements uc {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringAnnotation) {
            StringAnnotation other = (StringAnnotation) obj;
            if (this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return p2.k("StringAnnotation(value=", this.value, ")");
    }
}
