/*
 * Holds an overflow configuration with no fields. Every instance equals every other, hashCode is a
 * fixed value built from OverflowType.Clip and zeros, and toString reports the clip type with zero
 * line and cross-axis minimums. measureOverflowItems queries each non-null item for its intrinsic
 * size under the given constraints.
 */
package unnamed;

public final class FlowLayoutOverflowState {
    public final void measureOverflowItems(MeasurableItem mainStart, MeasurableItem optionalEnd, long constraints) {
        // The constraints are turned horizontal first; each item's width is then asked at the
        // resulting max width, and its height at that width.
        long childConstraints = ConstraintsOps.orient(constraints, LayoutOrientation.Horizontal);
        if (mainStart != null) {
            int maxWidth = ConstraintsBits.maxWidth(childConstraints);
            int width = mainStart.intrinsicWidthFor(maxWidth);
            int height = mainStart.intrinsicHeightFor(width);
            new PackedIntSize(PackedIntSize.pack(width, height));
        }
        if (optionalEnd != null) {
            int maxWidth = ConstraintsBits.maxWidth(childConstraints);
            int width = optionalEnd.intrinsicWidthFor(maxWidth);
            int height = optionalEnd.intrinsicHeightFor(width);
            new PackedIntSize(PackedIntSize.pack(width, height));
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlowLayoutOverflowState)) return false;
        return true;
    }

    public final int hashCode() {
        int result = IntHashing.withInt(0, OverflowType.Clip.hashCode() * 31, 31);
        return Integer.hashCode(0) + result;
    }

    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
