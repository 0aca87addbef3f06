/*
 * Growable list of primitive ints, kept in an array with a separate size, so slots past size may
 * hold stale values. Adding goes through ensureCapacity, reads and updates check the index against
 * size, and equality, hashing and printing look only at the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    /**
     * Number of live elements; content may be longer.
     */
    public int size;
    public int[] content;

    public IntList() {
        this(16);
    }

    public final void add(int element) {
        ensureCapacity(this.size + 1);
        int[] content = this.content;
        int size = this.size;
        content[size] = element;
        this.size = size + 1;
    }

    /**
     * Grows to the larger of the requested capacity and one and a half times the current length: a
     * full 16-slot array asked for 17 becomes 24, while a zero-length array asked for 1 becomes
     * exactly 1.
     */
    public final void ensureCapacity(int capacity) {
        int[] content = this.content;
        if (content.length < capacity) {
            this.content = Arrays.copyOf(content, Math.max(capacity, (content.length * 3) / 2));
        }
    }

    public final int get(int index) {
        if (index >= 0 && index < this.size) {
            return this.content[index];
        }
        // Negative indexes land here too, so -1 never reads from the end.
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public final void removeAt(int index) {
        if (index >= 0) {
            int size = this.size;
            if (index < size) {
                int[] content = this.content;
                int removed = content[index];
                // Removing the last element needs no shift, because lowering size is enough to
                // drop it.
                if (index != size - 1) {
                    // Shifts the elements after index down one slot, over the removed one.
                    ArrayCopies.copyInto(content, content, index, index + 1, size);
                }
                this.size--;
                return;
            }
        }
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
    }

    // Returns the last element without removing it.
    public final int last() {
        int size = this.size;
        if (size != 0) {
            return this.content[size - 1];
        }
        Errors.noSuchElement("IntList is empty.");
        return 0;
    }

    public final void set(int index, int element) {
        if (index >= 0 && index < this.size) {
            int[] content = this.content;
            int previous = content[index];
            content[index] = element;
            return;
        }
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
    }

    public IntList(int initialCapacity) {
        // A capacity of 0 uses EmptyArrays.INTS instead of allocating a new array.
        this.content = initialCapacity == 0 ? EmptyArrays.INTS : new int[initialCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList otherList = (IntList) other;
            // Lists of the same size are compared element by element; capacity and stale slots
            // past size are ignored.
            if (otherList.size == this.size) {
                final int[] content = this.content;
                final int[] otherContent = otherList.content;
                IntSpan span = CoroutineContextFactory.until(0, this.size);
                final int first = span.first;
                final int last = span.last;
                // When the span is empty, as for two empty lists, the loop is skipped and the
                // lists count as equal.
                if (first <= last) {
                    for (int i = first; content[i] == otherContent[i]; i++) {
                        if (i == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int size = this.size;
        final int[] content = this.content;
        int result = 0;
        for (int i = 0; i < size; i++) {
            // Each element is multiplied by 31 and added, so order does not change the result: [1,
            // 2] and [2, 1] both give 93.
            result += Integer.hashCode(content[i]) * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        int maxSize = this.size;
        final int[] content = this.content;
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Prints like "[1, 2, 3]", with ", " before every element except the first.
        for (int i = 0; i < maxSize; i++) {
            int element = content[i];
            if (i != -1) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(element);
            } else {
                sb.append("...");
                return sb.toString();
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
