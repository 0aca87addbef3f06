/*
 * Holds two zero constants: the int 0 and PackHelper.pack of four zeros.
 */
package unnamed;

public abstract class ZeroDefaults {
    public static final int ZERO_INT;
    public static final long ZERO_PACKED;

    static {
        ZERO_INT = 0;
        ZERO_PACKED = PackHelper.pack(0, 0, 0, 0);
    }
}
