/*
 * Wraps a platform DisplayCutout so that equality, hashing and text all come from the wrapped
 * object, and exposes its safe insets. On API level 30 and above the insets come from
 * CutoutHelper.safeInsets passed through SafeInsets.of, and below that SafeInsets.NONE is
 * returned.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final SafeInsets getSafeInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            return SafeInsets.of(CutoutHelper.safeInsets(this.cutout));
        }
        return SafeInsets.NONE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class class_ = object.getClass();
            // An exact class match rather than instanceof keeps equality symmetric; equals and
            // hashCode both dereference cutout, so a null cutout makes them throw.
            if (DisplayCutoutCompat.class == class_) {
                DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat)object;
                return this.cutout.equals(displayCutoutCompat.cutout);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DisplayCutoutCompat{");
        stringBuilder.append(this.cutout);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
