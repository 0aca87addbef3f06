package unnamed;

public final class ResourceHandleWrapper extends OutlineShape {
    public final RoundedBox source;
    public final DrawPath resource;

    public ResourceHandleWrapper(RoundedBox source) {
        this.source = source;

        // A path is built only for non-simple boxes; otherwise resource stays null.
        if (!RoundedBoxes.isSimple(source)) {
            this.resource = DrawPaths.create();
            DrawPath.addRoundedBox(this.resource, source);
        } else {
            this.resource = null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceHandleWrapper)) return false;

        ResourceHandleWrapper wrapper = (ResourceHandleWrapper) other;
        if (!source.equals(wrapper.source)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    @Override
    public final BoxBounds toBounds() {
        // Bounds take the box's four edges and ignore corner radii.
        RoundedBox bounds = source;
        BoxBounds layoutResult = new BoxBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        return layoutResult;
    }
}
