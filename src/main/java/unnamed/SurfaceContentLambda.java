/*
 * Captured composable body that either passes its eight stored values to UiComponents.surface with
 * the given composer or skips its group when the composer allows it.
 */
package unnamed;

public final class SurfaceContentLambda implements BinaryOperation {
    /**
     * Stores each argument in the field of the same name; the last argument lands in
     * $interactionSource.
     */
    public SurfaceContentLambda(Modifier $modifier, ButtonColors $buttonColors, MutableValue $shape, BorderStroke $borderStroke, Elevation $elevation, long $contentPadding, float $content, ComposableLambda interactionSource) {
        this.$modifier = $modifier;
        this.$buttonColors = $buttonColors;
        this.$shape = $shape;
        this.$borderStroke = $borderStroke;
        this.$elevation = $elevation;
        this.$contentPadding = $contentPadding;
        this.$content = $content;
        this.$interactionSource = interactionSource;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int canCoalesce = ((Number) changedArg).intValue();
        // Bit 0 of the changed flags is passed as-is, and the second argument is true unless the
        // low two bits equal 2; e.g. changed 2 gives (0, false) and changed 3 gives (1, true).
        if (composer.shouldExecute(canCoalesce & 1, (canCoalesce & 3) != 2)) {
            ComposableLambda interactionSource = this.$interactionSource;

            UiComponents.surface($modifier,
                    $buttonColors,
                    $shape,
                    $borderStroke,
                    $elevation,
                    $contentPadding,
                    $content,
                    interactionSource, composer, 384);
        } else {
            // When shouldExecute returns false, the composer jumps past this group instead of
            // emitting the surface again.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final ButtonColors $buttonColors;
    public final MutableValue $shape;
    public final BorderStroke $borderStroke;
    public final Elevation $elevation;
    public final long $contentPadding;
    public final float $content;
    public final ComposableLambda $interactionSource;
}
