/*
 * Holds suppliers for a scroll value and its maximum; toString evaluates both when called and
 * always reports reverseScrolling=false.
 */
package unnamed;

public final class ScrollAxisRange {
    public final Function0 maxValue;
    public final Function0 value;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + this.value.a() + ", maxValue=" + this.maxValue.a() + ", reverseScrolling=false)";
    }
}
