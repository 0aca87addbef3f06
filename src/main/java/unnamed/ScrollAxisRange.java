package unnamed;

public final class ScrollAxisRange {
    public final Function0 maxValue;
    public final Function0 value;

    /**
     * The first argument is value and the second is maxValue, which is the reverse of the field
     * order.
     */
    public ScrollAxisRange(Function0 function0, Function0 function02) {
        this.value = function0;
        this.maxValue = function02;
    }

    @Override
    public final String toString() {
        // Both functions are called, so their current values are printed. reverseScrolling is
        // always false.
        return "ScrollAxisRange(value=" + this.value.a() + ", maxValue=" + this.maxValue.a() + ", reverseScrolling=false)";
    }
}
