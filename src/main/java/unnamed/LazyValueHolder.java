package unnamed;

/**
 * Supplies the value produced through Lazy2 from the initializer, ignoring the scope passed to
 * getValue.
 */
public final class LazyValueHolder implements ValueProvider {
    public final Lazy2 lazyValue;

    public LazyValueHolder(cl0 initializer) {
        lazyValue = new Lazy2(initializer);
    }

    @Override
    public final Object getValue(ValueScope valueScope) {
        return lazyValue.getValue();
    }
}
