/*
 * Holds two shared r00 instances, each built from four float arguments in a static initializer
 * that runs once when the class loads.
 */
package unnamed;

public abstract class ColorPalette {
    public static final r00 DECELERATE_EASING;
    public static final r00 STANDARD_EASING;

    static {
        new r00(0.2F, 0.0F, 0.0F, 1.0F);
        new r00(0.3F, 0.0F, 0.8F, 0.15F);
        // The two public fields differ only in the four floats passed, in the same order.
        DECELERATE_EASING = new r00(0.05F, 0.7F, 0.1F, 1.0F);
        new r00(0.4F, 0.0F, 0.2F, 1.0F);
        new r00(0.4F, 0.0F, 1.0F, 1.0F);
        new r00(0.0F, 0.0F, 0.2F, 1.0F);
        new r00(0.0F, 0.0F, 1.0F, 1.0F);
        STANDARD_EASING = new r00(0.2F, 0.0F, 0.0F, 1.0F);
        new r00(0.3F, 0.0F, 1.0F, 1.0F);
        new r00(0.0F, 0.0F, 0.0F, 1.0F);
    }
}
