package unnamed;

public abstract class TextLayoutUtils {
    public static final String SEPARATOR = cd2.A(0x0A, "H");

    public static long computeLayoutSize(aj2 style, s30 density, dk0 constraints){
        e8 layout = createLayout(style, density, constraints, 1, false);
        return ((long)t12.d(layout.a.a()) << 32) | (t12.d(layout.f) & 0xFFFFFFFFL);
    }

    public static final e8 createLayout(aj2 style, s30 density, dk0 constraints, int maxLines, boolean flag){
        String s = vr.x0(es.n0(0, maxLines), "\n", null, null, new z62(0x0A), 30);
        h8 p = new h8(s, style, lb0.f, lb0.f, constraints, density, flag);
        long v3 = mx.b(0, 0, 0, 0, 15);
        return new e8(p, maxLines, 1, v3);
    }
}
