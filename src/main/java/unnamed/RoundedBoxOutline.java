/*
 * Outline for a rounded box. A draw path is built only when the box is not simple, and equality,
 * hashing and bounds all come from the source box alone, so the path never affects comparison.
 */
package unnamed;

public final class RoundedBoxOutline extends OutlineShape {
    public final RoundedBox source;
    public final DrawPath path;

    public RoundedBoxOutline(RoundedBox source) {
        this.source = source;

        // A path is built only for non-simple boxes; otherwise path stays null.
        if (!RoundedBoxes.isSimple(source)) {
            this.path = DrawPaths.create();
            DrawPath.addRoundedBox(this.path, source);
        } else {
            this.path = null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundedBoxOutline)) return false;

        RoundedBoxOutline wrapper = (RoundedBoxOutline) other;
        if (!source.equals(wrapper.source)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final BoxBounds toBounds() {
        // Uses the box's edge coordinates directly, whether or not a path was built.
        return new BoxBounds(source.left, source.top, source.right, source.bottom);
    }
}
