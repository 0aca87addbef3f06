/*
 * Holds pending requests grouped in RingBuffers inside a hash table so they can all be cancelled
 * at once. cancelAll walks each table slot marked as in use, then each request in that slot's
 * buffer, cancelling its call and marking its state cancelled and inactive.
 */
package unnamed;

public final class RequestCanceller extends AbstractCanceller {
    public final RequestMap pendingRequests;

    public RequestCanceller() {
        RequestMap empty = RequestMaps.empty;
        this.pendingRequests = new RequestMap();
    }

    @Override
    public final void cancelAll() {
        RequestTable requestTable = this.pendingRequests;
        int[] hashes = requestTable.hashes;
        Object[] values = requestTable.values;
        long[] control = requestTable.control;
        int length = control.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long group = control[i];
                if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(i - length) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is in use when its byte is below 128, and its value sits at index
                        // i*8+slot, so i 1, slot 2 reads index 10.
                        if ((group & 255) < 128) {
                            int index = (i << 3) + slot;
                            int hash = hashes[index];
                            RingBuffer ringBuffer = (RingBuffer) values[index];
                            int size = ringBuffer.size;
                            for (int k = 0; k < size; k++) {
                                PendingRequest pendingRequest = (PendingRequest) ringBuffer.items[k];
                                // A request with no call still has its state updated.
                                if (pendingRequest.call != null) {
                                    pendingRequest.call.cancel();
                                }
                                // The call is nulled, so a later cancelAll does not cancel the
                                // same call again.
                                pendingRequest.call = null;
                                RequestState requestState = (RequestState) pendingRequest.holder.state;
                                requestState.cancelled = true;
                                requestState.active = false;
                                // refresh runs only after both flags are set, so it sees the
                                // cancelled, inactive state.
                                requestState.refresh();
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (i == length) {
                    return;
                }
                i++;
            }
        }
    }
}
