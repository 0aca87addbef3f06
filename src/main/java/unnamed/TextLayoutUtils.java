/*
 * Measures sample text under a style. createLayout joins one generated entry per line with
 * newlines, wraps it in an h8 with the given density and resolver, and builds an e8 for maxLines.
 * computeLayoutSize asks for one line and packs two measures of the result.
 */
package unnamed;

public abstract class TextLayoutUtils {
    public static final String SEPARATOR = cd2.A(0x0A, "H");

    public static long computeLayoutSize(aj2 style, s30 density, dk0 resolver){
        e8 layout = createLayout(style, density, resolver, 1, false);
        // The first measure goes in the high 32 bits and the second in the low 32, masked so a
        // negative value can't spill into the upper half.
        return ((long)t12.d(layout.a.a()) << 32) | (t12.d(layout.f) & 0xFFFFFFFFL);
    }

    public static final e8 createLayout(aj2 style, s30 density, dk0 resolver, int maxLines, boolean flag){
        String text = vr.x0(es.n0(0, maxLines), "\n", null, null, new z62(0x0A), 30);
        h8 paragraph = new h8(text, style, lb0.f, lb0.f, resolver, density, flag);
        long constraints = mx.b(0, 0, 0, 0, 15);
        return new e8(paragraph, maxLines, 1, constraints);
    }
}
