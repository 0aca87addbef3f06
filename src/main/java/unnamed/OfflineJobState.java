/*
 * Immutable snapshot of an offline job: run flags, target and done counts, the current id and a
 * message. Instances are built directly, from a target plus a defaults mask, or by copy, which
 * keeps the old value of each field whose mask bit is set. Equality, hashing and toString cover
 * all eight fields, and the two strings are compared null-safely.
 */
package unnamed;

public final class OfflineJobState {
    public final boolean running;
    public final boolean paused;
    public final boolean yielding;
    public final boolean loadingPlan;
    public final int target;
    public final int done;
    public final String currentId;
    public final String message;

    public OfflineJobState(boolean running, boolean paused, boolean yielding, boolean loadingPlan, int target, int done, String currentId, String message) {
        this.running = running;
        this.paused = paused;
        this.yielding = yielding;
        this.loadingPlan = loadingPlan;
        this.target = target;
        this.done = done;
        this.currentId = currentId;
        this.message = message;
    }

    /** Every field at its default: not running, nothing done, no message. */
    public OfflineJobState() {
        this(false, false, false, false, 0, 0, null, null);
    }

    /**
     * Bit 1 of defaultsMask clears running and bit 16 forces target to 0; every other field takes
     * its default. With mask 0 and target 50, the job is running with target 50 and done 0.
     */
    public OfflineJobState(int target, int defaultsMask) {
        this((defaultsMask & 1) == 0, false, false, false, (defaultsMask & 16) != 0 ? 0 : target, 0, null, null);
    }

    /**
     * Each mask bit keeps an old field: 1 running, 2 paused, 4 yielding, 8 loadingPlan, 32 done,
     * 64 currentId, 128 message. A clear bit takes the argument instead, except for running, which
     * becomes false. target is always kept. With mask 2, paused comes from state, running is false
     * and the rest come from the arguments.
     */
    public static OfflineJobState copy(OfflineJobState state, boolean paused, boolean yielding, boolean loadingPlan, int done, String currentId, String message, int mask) {
        boolean newRunning = (mask & 1) != 0 ? state.running : false;
        boolean newPaused = (mask & 2) != 0 ? state.paused : paused;
        boolean newYielding = (mask & 4) != 0 ? state.yielding : yielding;
        boolean newLoadingPlan = (mask & 8) != 0 ? state.loadingPlan : loadingPlan;
        int newTarget = state.target;
        int newDone = (mask & 32) != 0 ? state.done : done;
        String newCurrentId = (mask & 64) != 0 ? state.currentId : currentId;
        String newMessage = (mask & 128) != 0 ? state.message : message;
        state.getClass();

        return new OfflineJobState(newRunning, newPaused, newYielding, newLoadingPlan, newTarget, newDone, newCurrentId, newMessage);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineJobState)) {
            return false;
        }

        OfflineJobState that = (OfflineJobState) other;
        if (this.running != that.running) return false;
        if (this.paused != that.paused) return false;
        if (this.yielding != that.yielding) return false;
        if (this.loadingPlan != that.loadingPlan) return false;
        if (this.target != that.target) return false;
        if (this.done != that.done) return false;
        if (!NullSafe.equal(this.currentId, that.currentId)) return false;
        if (!NullSafe.equal(this.message, that.message)) return false;

        return true;
    }

    public final int hashCode() {
        // Combines the fields in declaration order: the four booleans first, then target and done,
        // then the two string hashes, with null counting as 0.
        int result = BooleanHashing.withBoolean(BooleanHashing.withBoolean(BooleanHashing.withBoolean(Boolean.hashCode(this.running) * 31, 31, this.paused), 31, this.yielding), 31, this.loadingPlan);
        result = IntHashing.withInt(this.target, result, 31);
        result = IntHashing.withInt(this.done, result, 31);
        String currentId = this.currentId;
        result = (result + (currentId == null ? 0 : currentId.hashCode())) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    public final String toString() {
        return "OfflineJob(running=" + this.running + ", paused=" + this.paused + ", yielding=" + this.yielding + ", loadingPlan=" + this.loadingPlan + ", target=" + this.target + ", done=" + this.done + ", currentId=" + this.currentId + ", message=" + this.message + ")";
    }
}
