/*
 * Composable body that provides content colors from a palette and draws the actions area and the
 * optional trailing content. The dark flag chooses between the palette's dark and light colors.
 * One color is provided around the actions content, and a second one around the trailing content,
 * but only when trailing is non-null.
 */
package unnamed;

public final class SurfaceContent implements BinaryOperation {
    public final SurfaceColors palette;
    public final boolean dark;
    public final BinaryOperation trailing;
    public final ComposableLambda actions;

    public SurfaceContent(SurfaceColors palette, boolean dark, BinaryOperation trailing, ComposableLambda actions) {
        this.palette = palette;
        this.dark = dark;
        this.trailing = trailing;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // When the composer reports unchanged inputs, the whole body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.startRestartGroup(-864293207);
            composer.endRestartGroup(false);
            LocalKey factory = TonalPalettes.contentColor;
            // Content color for the actions area; for example, lightContent when dark is false.
            long secondary = this.dark ? this.palette.darkContent : this.palette.lightContent;
            ProvidedBinding provider = factory.provides(new ColorValue(secondary));
            LocalProviders.provide(provider, CoroutineContextFactory.composableLambda(-893579015, new ActionsContent(this.trailing, this.actions, 2), composer), composer, 56);
            // The two branches open groups with different keys, so the composer can tell whether
            // trailing content was present on the previous pass.
            if (this.trailing != null) {
                composer.startRestartGroup(-863394951);
                long onSecondaryContainer = this.dark ? this.palette.darkTrailing : this.palette.lightTrailing;
                LocalProviders.provide(factory.provides(new ColorValue(onSecondaryContainer)), CoroutineContextFactory.composableLambda(-782441013, new TrailingContent(2, this.trailing), composer), composer, 56);
                composer.endRestartGroup(false);
            } else {
                composer.startRestartGroup(-863072055);
                composer.endRestartGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
