package unnamed;

/**
 * Supplies a selection handle offset by asking the source state on every call, passing the reverse
 * flag fixed at construction.
 */
public final class SelectionOffsetProvider implements OffsetProvider {
    public final SelectionHandleState source;
    public final boolean reverse;

    public SelectionOffsetProvider(SelectionHandleState source, boolean reverse) {
        this.source = source;
        this.reverse = reverse;
    }

    @Override
    public long offset() {
        return source.handleOffset(reverse);
    }
}
