/*
 * Snapshot record that holds one mutable value; copyFrom takes over another record's value, and
 * withKey makes a new record under another key with the same value.
 */
package unnamed;

public final class ValueNode extends SnapshotRecord {
    public Object value;

    public ValueNode(long key, Object value) {
        super(key);
        this.value = value;
    }

    @Override
    public final void copyFrom(SnapshotRecord other) {
        // The cast means other has to be a ValueNode; any other record type throws
        // ClassCastException.
        this.value = ((ValueNode) other).value;
    }

    @Override
    public final SnapshotRecord withKey(long key) {
        return new ValueNode(key, this.value);
    }
}
