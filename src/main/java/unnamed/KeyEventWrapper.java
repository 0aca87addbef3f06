/*
 * Holds one KeyEvent as an immutable value: equality goes through pw0.F, while hashing and
 * printing go through the wrapped event itself.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    public final boolean equals(Object obj) {
        // Equal only to another KeyEventWrapper whose wrapped events satisfy pw0.F.
        if (obj instanceof KeyEventWrapper) {
            return pw0.F(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
        }
        return false;
    }

    /**
     * A wrapper built with a null event throws NullPointerException here, though toString still
     * prints it.
     */
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
