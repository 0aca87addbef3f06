/*
 * When invoked with a km0 and an int flag word, it either hands padding, modifier and an rh0 built
 * from elevation and content on to mr.c, or calls Q on the composer when N declines.
 */
package unnamed;

public final class ContentLambda implements rl0 {
    public final long padding;
    public final aj2 modifier;
    public final float elevation;
    public final ku content;

    public ContentLambda(long padding, aj2 modifier, float elevation, ku content) {
        this.padding = padding;
        this.modifier = modifier;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object g(Object composerArg, Object changed) {
        km0 composer = (km0) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // N gets the lowest flag bit and whether the two low bits differ from 2; e.g. flags 2
        // gives N(0, false) and flags 3 gives N(1, true).
        if(composer.N(changedFlags & 1, (changedFlags & 3) != 2)){
            ku barContent = es.c0(-1767363041, new rh0(elevation, content), composer);
            mr.c(padding, modifier, barContent, composer, 384);
        } else {
            composer.Q();
        }
        return jo2.a;
    }
}
