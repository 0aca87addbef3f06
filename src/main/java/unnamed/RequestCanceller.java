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
        int[] iArr = requestTable.hashes;
        Object[] objArr = requestTable.values;
        long[] jArr = requestTable.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Skips a group of eight control bytes when none marks a filled slot. The last
                // group scans 7 bytes and then ends the loop.
                if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                    int i2 = 8 - (~(i - length) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            int i5 = iArr[i4];
                            RingBuffer ringBuffer = (RingBuffer) objArr[i4];
                            int i6 = ringBuffer.size;
                            for (int i7 = 0; i7 < i6; i7++) {
                                PendingRequest pendingRequest = (PendingRequest) ringBuffer.items[i7];
                                if (pendingRequest.call != null) {
                                    pendingRequest.call.cancel();
                                }
                                // The call is dropped after cancel, so a later cancelAll does not
                                // cancel it again.
                                pendingRequest.call = null;
                                RequestState requestState = (RequestState) pendingRequest.holder.state;
                                requestState.cancelled = true;
                                requestState.active = false;
                                // The state is marked cancelled and inactive before refresh, so
                                // refresh sees both flags.
                                requestState.refresh();
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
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
