package unnamed;

import java.util.Arrays;

/**
 * Growable int array. Only the first size entries of content are meaningful; the capacity can be
 * larger.
 */
public final class IntList {
    public int size;
    public int[] content;

    public IntList() {
        // The default capacity is 16.
        this(16);
    }

    public final void add(int element) {
        ensureCapacity(this.size + 1);
        int[] iArr = this.content;
        int i = this.size;
        iArr[i] = element;
        this.size = i + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] iArr = this.content;
        if (iArr.length < capacity) {
            // Grows to the larger of the requested capacity and 1.5 times the current length.
            // Length 16 becomes 24; length 1 asked for 2 becomes 2, because 1*3/2 is 1.
            this.content = Arrays.copyOf(iArr, Math.max(capacity, (iArr.length * 3) / 2));
        }
    }

    public final int get(int index) {
        if (index >= 0 && index < this.size) {
            return this.content[index];
        }
        // The fallback 0 is returned only if indexOutOfBounds returns.
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public final void removeAt(int index) {
        if (index >= 0) {
            int i2 = this.size;
            if (index < i2) {
                int[] iArr = this.content;
                int i = iArr[index];
                // Removing the last element only shrinks size. Otherwise the later elements shift
                // left by one.
                if (index != i2 - 1) {
                    ArrayCopies.copyInto(iArr, iArr, index, index + 1, i2);
                }
                // The old value beyond the new size stays in the array uncleared.
                this.size--;
                return;
            }
        }
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
    }

    // Returns the last element without removing it.
    public final int last() {
        int i = this.size;
        if (i != 0) {
            return this.content[i - 1];
        }
        Errors.noSuchElement("IntList is empty.");
        return 0;
    }

    public final void set(int index, int element) {
        if (index >= 0 && index < this.size) {
            int[] iArr = this.content;
            int i = iArr[index];
            iArr[index] = element;
            return;
        }
        Preconditions.indexOutOfBounds("Index must be between 0 and size");
    }

    public IntList(int initialCapacity) {
        // Capacity 0 shares the empty array. copyOf never writes to it, so the first add allocates
        // a fresh one.
        this.content = initialCapacity == 0 ? EmptyArrays.INTS : new int[initialCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList other2 = (IntList) other;
            // Only the first size elements are compared, so capacity differences are ignored and
            // two empty lists are equal.
            if (other2.size == this.size) {
                final int[] iArr = this.content;
                final int[] iArr2 = other2.content;
                IntSpan span = CoroutineContextFactory.until(0, this.size);
                final int first = span.first;
                final int last = span.last;
                if (first <= last) {
                    for (int i = first; iArr[i] == iArr2[i]; i++) {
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
        final int[] iArr = this.content;
        int result = 0;
        for (int i = 0; i < size; i++) {
            // Each element times 31 is summed, so order does not change the hash: [1, 2] and [2,
            // 1] both give 93.
            result += Integer.hashCode(iArr[i]) * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Produces "[1, 2, 3]", or "[]" when empty.
        int maxSize = this.size;
        final int[] iArr = this.content;
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        for (int i = 0; i < maxSize; i++) {
            int element = iArr[i];
            if (i != -1) {
                if (i != 0) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(element);
            } else {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
