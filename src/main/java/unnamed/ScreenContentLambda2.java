/*
 * Holds every argument for one dg1.b call and, when invoked with a km0, replays that call with the
 * stored values and a flag word derived from flags.
 */
package unnamed;

public final class ScreenContentLambda2 implements rl0 {
    public final g90 owner;
    public final ds2 state;
    public final db1 theme;
    public final r72 shape;
    public final long offsetX;
    public final long offsetY;
    public final eh0 elevation;
    public final ku palette;
    public final int flags;

    public ScreenContentLambda2(g90 owner, ds2 state, db1 theme, r72 shape, long offsetX, long offsetY, eh0 elevation, ku palette, int flags) {
        this.owner = owner;
        this.state = state;
        this.theme = theme;
        this.shape = shape;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.elevation = elevation;
        this.palette = palette;
        this.flags = flags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        km0 currentComposer = (km0) composer;
        // The low bit is forced on before js.a0; e.g. flags 4 becomes 5 and flags 5 stays 5.
        int updatedFlags = js.a0(this.flags | 1);
        dg1.b(owner, state, theme, shape, offsetX, offsetY, elevation, palette, currentComposer, updatedFlags);
        return jo2.a;
    }
}
