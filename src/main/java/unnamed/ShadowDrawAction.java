/*
 * Draw callback that draws the receiver's content first, then a rectangle over it with the stored
 * paint, size, position and style, and returns the unit value.
 */
package unnamed;

public final class ShadowDrawAction implements Invokable {
    public final PaintSource graphicsLayer;
    public final long packedSize;
    public final long packedPosition;
    public final DrawingStyle shape;

    public ShadowDrawAction(SolidPaint graphicsLayer, long packedSize, long packedPosition, DrawingStyle shape) {
        this.graphicsLayer = graphicsLayer;
        this.packedSize = packedSize;
        this.packedPosition = packedPosition;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object receiver) {
        CanvasScope drawScope = (CanvasScope) receiver;
        // The content goes first, so the rectangle is drawn on top of it.
        drawScope.drawContent();

        CanvasDrawing.drawRectangle(drawScope, graphicsLayer, packedSize, packedPosition, 0.0f, shape, 104);
        return UnitValue.INSTANCE;
    }
}
