/*
 * Places children of the given sizes along an axis, writing their positions; spacing defaults to
 * zero.
 */
package unnamed;

public interface Arrangement {
    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
