/*
 * Interface joining y91 and g30 whose two callbacks do nothing by default.
 */
package unnamed;

public interface FrameClockListener extends y91, g30 {
    @Override
    default void c(long j) {
    }

    default void onInput(j01 input) {
    }
}
