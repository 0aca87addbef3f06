/*
 * Holds one shared default indicator color, built once from four float components.
 */
package unnamed;

public abstract class DefaultIndicatorStyle {

    public static final ColorValue defaultIndicatorColor = new ColorValue(0.1f, 0.1f, 0f, 1f);
}
