/*
 * Layout node carrying an int variant. At construction it packs the given width and height into
 * one long for n0, d0 reports Integer.MIN_VALUE for every variant, and l0 places nothing.
 */
package unnamed;

public final class LayoutVariantNode extends cr1 {
    public final int variant;

    public LayoutVariantNode(int width, int height, int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1:
                // Width goes in the high 32 bits and height in the low 32; the mask stops a
                // negative height from filling the high half with ones. E.g. width 3, height 5
                // gives 0x0000000300000005.
                n0((((long) height) & 4294967295L) | (((long) width) << 32));
                return;
            case 2:
                n0((((long) height) & 4294967295L) | (((long) width) << 32));
                return;
            default:
                n0((((long) height) & 4294967295L) | (((long) width) << 32));
                return;
        }
    }

    private final void applyStroke(long width, float p1, nl0 strokeColor) {
    }
    private final void applyFill(long width, float p1, nl0 fillColor) {
    }
    private final void applyShadow(long width, float p1, nl0 shadowColor) {
    }

    @Override
    public final int d0(h3 line) {
        switch (this.variant) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void l0(long position, float zIndex, nl0 layerBlock) {
    }
}
