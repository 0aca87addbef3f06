/*
 * Snapshot record for a derived value. table maps dependency states to counts, pendingValue holds
 * the value (UNSET_MARKER until one is assigned), and hashValue is a fingerprint of those
 * dependencies. isValid decides whether the record can be reused in a snapshot: first it compares
 * the snapshot id and write count stored at its last successful check, and if those differ it
 * recomputes the fingerprint with computeHash. Reads and writes of the validation fields and of
 * table go through Snapshots.LOCK.
 */
package unnamed;

public final class StateRecord extends SnapshotRecord {


    public long snapshotId;
    public int hashValue;
    public int writeCount;

    public StateObserver table;

    public static final Object UNSET_MARKER = new Object();
    public Object pendingValue;

    public StateRecord(long snapshotId) {
        super(snapshotId);
        // A new record starts with the EMPTY table and UNSET_MARKER, so isValid returns false for
        // it until a value is copied in.
        StateObserver empty = StateObservers.EMPTY;
        empty.getClass();
        this.table = empty;
        this.pendingValue = UNSET_MARKER;
    }

    /**
     * Copies only the dependency data and value; snapshotId and writeCount keep this record's own
     * values, so the next isValid may have to recompute the hash.
     */
    @Override
    public final void assign(SnapshotRecord other) {
        other.getClass();
        StateRecord record = (StateRecord) other;
        this.table = record.table;
        this.pendingValue = record.pendingValue;
        this.hashValue = record.hashValue;
    }

    @Override
    public final SnapshotRecord create(long snapshotId) {
        return new StateRecord(snapshotId);
    }


    /**
     * Returns true only when a value is present and either the id and write count match the last
     * check or the recomputed hash equals hashValue; e.g. a record checked at write count 3 and
     * asked again at 4 is rehashed and, on a match, restamped with 4.
     */
    public final boolean isValid(Lazy lazy, Snapshot snapshot) {
        boolean valid;
        boolean stale;
        Object lock = Snapshots.LOCK;


        synchronized (lock) {


            stale = (this.snapshotId != snapshot.getId() || this.writeCount != snapshot.getWriteCount());
        }
        // computeHash runs outside the lock and only when stale, because the short-circuit skips
        // it otherwise.
        valid = (pendingValue != UNSET_MARKER && (!stale || hashValue == computeHash(lazy, snapshot)));

        // Restamping after a successful hash match lets later checks against the same snapshot
        // state skip the recomputation.
        if (valid && stale) {

            synchronized (lock) {
                this.snapshotId = snapshot.getId();
                this.writeCount = snapshot.getWriteCount();
            }
        }
        return valid;
    }


    /**
     * Starts at 7 and, for each dependency with a count of 1, mixes in the identity and id of its
     * readable record; a Lazy dependency first mixes in the identity hashes of its own
     * dependencies. One non-Lazy dependency whose record has identity hash X and id N gives (7*31
     * + X)*31 + Long.hashCode(N).
     */
    public final int computeHash(Lazy lazy, Snapshot snapshot) {
        StateObserver observed;
        synchronized (Snapshots.LOCK) {
            observed = this.table;
        }
        // An empty table returns 7 without notifying any observer.
        if (observed.size == 0) {
            return 7;
        }
        int h = 7;
        ObserverList observers = DerivedStateObservers.current();
        Object[] startObservers = observers.content;
        int observerCount = observers.size;
        // Each current observer gets start before the scan, and the finally block calls done on
        // each one even if the scan throws.
        for (int index = 0; index < observerCount; index++) {
            ((DerivedStateObserver) startObservers[index]).start();
        }
        try {

            Object[] keys = observed.keys;
            int[] values = observed.values;
            long[] metadata = observed.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {

                int group = 0;
                while (true) {
                    // Each metadata long packs the control bytes of eight slots, lowest byte
                    // first, and slot index is group*8 + slot.
                    long word = metadata[group];
                    // A group is scanned only when this masked word differs from the constant with
                    // every byte's top bit set.
                    if (((((~word) << 7) & word) & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Gives 8 for every group before lastGroup and 7 for lastGroup itself,
                        // where the complement is -1 and the shift yields 1; e.g. a metadata
                        // length of 3 scans slots 0 to 14.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A control byte below 128, with its top bit clear, marks a slot whose
                            // key and count are read.
                            if ((255 & word) < 128) {
                                int index = (group << 3) + slot;
                                Object obj = keys[index];
                                int count = values[index];
                                DerivedState derivedState = (DerivedState) obj;

                                // Only entries whose count is exactly 1 contribute to the hash.
                                if (count == 1) {
                                    SnapshotRecord record;
                                    if (derivedState instanceof Lazy) {
                                        Lazy deriveState = (Lazy) derivedState;
                                        // Takes the Lazy dependency's current record for this
                                        // snapshot; its own table is walked with the same group
                                        // scan, and its keys are mixed in regardless of their
                                        // counts.
                                        StateRecord current = deriveState.currentRecord((StateRecord) Snapshots.readable(deriveState.first, snapshot), snapshot, false, deriveState.calculation);
                                        record = current;
                                        StateObserver table = current.table;
                                        Object[] derivedStateArray = table.keys;
                                        long[] dependencyMetadata = table.metadata;
                                        int dependencyLastGroup = dependencyMetadata.length - 2;
                                        if (dependencyLastGroup >= 0) {


                                            int dependencyGroup = 0;
                                            while (true) {
                                                long dependencyWord = dependencyMetadata[dependencyGroup];
                                                if (((((~dependencyWord) << 7) & dependencyWord) & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    int dependencySlots = 8 - (~(dependencyGroup - dependencyLastGroup) >>> 31);
                                                    for (int dependencySlot = 0; dependencySlot < dependencySlots; dependencySlot++) {
                                                        if ((dependencyWord & 255) < 128) {
                                                            int dependencyIndex = (dependencyGroup << 3) + dependencySlot;
                                                            DerivedState dependency = (DerivedState) derivedStateArray[dependencyIndex];

                                                            h = (h * 31) + System.identityHashCode(dependency);
                                                        }
                                                        dependencyWord >>= 8;
                                                    }
                                                    if (dependencySlots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (dependencyGroup == dependencyLastGroup) {
                                                    break;
                                                }
                                                dependencyGroup++;
                                            }
                                        }
                                    } else {
                                        record = Snapshots.readable(derivedState.firstRecord(), snapshot);
                                    }
                                    // Mixing both record identity and id means a different record
                                    // or id normally changes the fingerprint and makes isValid
                                    // fail.
                                    h = ((h * 31) + System.identityHashCode(record)) * 31 + Long.hashCode(record.id);
                                }
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            return h;
        } finally {
            Object[] doneObservers = observers.content;
            int doneCount = observers.size;
            for (int index = 0; index < doneCount; index++) {
                ((DerivedStateObserver) doneObservers[index]).done();
            }
        }
    }
}
