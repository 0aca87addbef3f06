package unnamed;

import android.view.KeyEvent;

/**
 * Wraps a KeyEvent so equality and hashing go through the wrapper rather than the raw event.
 */
public final class qz0 {
    public final KeyEvent a;

    public qz0(KeyEvent keyEvent) {
        this.a = keyEvent;
    }

    public final boolean equals(Object obj) {
        // Equal only to another qz0 whose wrapped events satisfy pw0.F.
        if (obj instanceof qz0) {
            return pw0.F(this.a, ((qz0) obj).a);
        }
        return false;
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.a + ")";
    }
}
