/*
 * Open-addressing hash set of primitive longs. elements holds the values and metadata holds one
 * control byte per slot, eight bytes to a long; a byte below 0x80 marks a full slot and carries
 * seven hash bits, 0x80 marks an empty slot, and 0xFF follows the last slot. contains and
 * findEmptySlot read eight bytes at a time and step by 8, 16, 24 slots and so on. equals, hashCode
 * and toString walk the groups and read only full slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {
    /**
     * Slot count, which is also the wrap-around mask for probes: positions are reduced with &
     * capacity, which needs all low bits set, as in 7 or 15.
     */
    public int capacity;
    public int size;
    /**
     * Set by initializeStorage to d32.a(capacity) minus size.
     */
    public int growthLimit;
    public long[] metadata = d32.a;
    public long[] elements = y71.a;

    /**
     * A negative capacity is rejected through yc0.h before any storage is built; 0 is accepted.
     */
    public LongSet(int initialCapacity) {
        if (initialCapacity < 0) {
            yc0.h("Capacity must be a positive value.");
            throw null;
        }
        initializeStorage(d32.d(initialCapacity));
    }

    public final boolean contains(long element) {
        // The multiply and the fold of the low half into the high half spread the hash. Its low 7
        // bits become the tag compared with control bytes, and the bits above pick the first probe
        // position.
        int hash = Long.hashCode(element) * -862048943;
        int mixed = hash ^ hash << 16;
        int hashTag = mixed & 0x7f;
        int capacity = this.capacity;
        int probeOffset = mixed >>> 7 & capacity;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int slot = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = metadata[slot] >>> shift;
            // Bytes from the next word are joined on so the group holds the eight control bytes
            // starting at probeOffset. The -(long)shift >> 63 mask zeroes the join when shift is
            // 0, because a Java long shift by 64 shifts by 0 and would OR in the whole next word.
            long group = metadata[slot + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = hashTag * 72340172838076673L ^ group;
            // XOR with the tag copied into all eight bytes zeroes each byte equal to the tag, and
            // this test sets the high bit of those bytes. It can also flag a byte that isn't
            // equal, so each candidate is checked against elements.
            long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (bits != 0L) {
                    // Trailing zeros divided by 8 give the byte position; e.g. bits 0x8000 gives
                    // 15, so byte 1 and slot probeOffset + 1.
                    index = (Long.numberOfTrailingZeros(bits) >> 3) + probeOffset & capacity;
                    if (elements[index] != element) {
                        // Clearing the lowest set bit moves on to the next candidate byte.
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & capacity;
                        break;
                    }
                    // Reached when some byte has its high bit set and bit 1 clear, as 0x80 does
                    // but the 0xFF sentinel does not. An empty slot ends the probe chain, so the
                    // element is absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Starts at hash & capacity, the path contains follows for mixed >>> 7. Returns the first slot
     * whose byte has its high bit set and bit 0 clear, such as 0x80, so the 0xFF sentinel is never
     * chosen. It keeps looping until such a byte turns up.
     */
    public final int findEmptySlot(int hash) {
        int capacity = this.capacity;
        int probeOffset = hash & capacity;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int slot = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = metadata[slot] >>> shift;
            long group = metadata[slot + 1] << 64 - shift & -(long) shift >> 63 | low;
            long emptyBits = group & ~group << 7 & 0x8080808080808080L;
            if (emptyBits != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(emptyBits) >> 3) & capacity;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & capacity;
        }
    }

    public final void initializeStorage(int requestedCapacity) {
        int newCapacity;
        if (requestedCapacity > 0) {
            // Positive requests get at least 7 slots, and 0 or less gets none.
            newCapacity = Math.max(7, d32.c(requestedCapacity));
        } else {
            newCapacity = 0;
        }
        capacity = newCapacity;
        long[] metadata;
        if (newCapacity == 0) {
            metadata = d32.a;
        } else {
            // capacity + 8 is rounded up to whole longs to cover the slots, the sentinel and spare
            // bytes so an eight-byte group read near the end stays inside the array; e.g. capacity
            // 7 gives (22 & ~7) >> 3 = 2 longs and capacity 15 gives 3.
            int length = (newCapacity + 15 & ~7) >> 3;
            metadata = new long[length];
            // Every byte becomes 0x80, marking all slots empty.
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        this.metadata = metadata;
        // write the sentinel byte after the last slot
        int sentinelSlot = newCapacity >> 3;
        long word = metadata[sentinelSlot];
        // E.g. capacity 7 puts 0xFF in bits 56 to 63 of word 0, right after slot 6.
        long sentinelMask = 255L << ((newCapacity & 7) << 3);
        metadata[sentinelSlot] = word & ~sentinelMask | sentinelMask;
        growthLimit = d32.a(capacity) - size;
        // A new zero-filled array replaces elements, so values held before aren't carried over by
        // this method.
        elements = new long[newCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongSet)) {
            return false;
        }
        LongSet otherSet = (LongSet) other;
        // With sizes equal, finding every element of this set in the other is enough to prove the
        // sets match.
        if (otherSet.size != size) {
            return false;
        }
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        // The final long only backs the spare bytes, so groups run from 0 to length - 2; e.g.
        // capacity 15 has 3 longs and walks groups 0 and 1.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // A group whose bytes all have the high bit set and bit 0 clear holds no full slot
                // and is skipped.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Only the last group gives ~0 >>> 31 = 1 and so reads 7 slots, which leaves
                    // out the sentinel; e.g. capacity 15 reads slots 0 to 7, then 8 to 14.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((0xffL & group) < 128L && !otherSet.contains(elements[(groupIndex << 3) + j])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastIndex) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int result = 0;
            while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((0xffL & group) < 128L) {
                            // Summing Long.hashCode values makes the result independent of slot
                            // order, so equal sets hash alike.
                            result = Long.hashCode(elements[(groupIndex << 3) + j]) + result;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (groupIndex == lastIndex) {
                    return result;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int count = 0;
            while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((0xffL & group) < 128L) {
                            long element = elements[(groupIndex << 3) + j];
                            if (count == -1) {
                                sb.append("...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append(", ");
                            }
                            // Values appear in slot order rather than insertion order, e.g. [3,
                            // 7].
                            sb.append(element);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
