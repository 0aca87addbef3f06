/*
 * A DataSink with two behaviours chosen by variant. Variant 0 forwards to another DataSink and
 * turns any IOException into a call to the FailureHandler; after that it is marked closed, and
 * later writes just discard their bytes. Variant 1 writes straight to the HttpStreamCodec
 * connection's buffered sink and wraps that sink's timeout in a ForwardingIoTimeout, so close can
 * detach it and move the codec to state 3. Each public method switches on variant, so the
 * constructor used fixes the behaviour for the object's whole life.
 */
package unnamed;

import java.io.IOException;

public final class BufferedSinkWrapper implements DataSink {
    /**
     * Set on the first IOException in variant 0, or on close in variant 1, where it makes close
     * idempotent and makes later writes fail.
     */
    public boolean closed;
    public final int variant;
    public final Object owner;
    public final Object delegate;

    public BufferedSinkWrapper(HttpStreamCodec owner) {
        this.variant = 1;
        this.owner = owner;
        // The forwarding wrapper lets close swap its delegate for IoTimeout.NONE, so the real sink
        // timeout stops applying once this body is finished.
        this.delegate = new ForwardingIoTimeout(((BufferedDataSink) owner.connection.sink).sink.timeout());
    }

    @Override
    public final IoTimeout timeout() {
        return this.variant == 0 ? ((DataSink) this.delegate).timeout() : ((ForwardingIoTimeout) this.delegate);
    }

    @Override
    public final void close() {
        switch (this.variant) {
            case 0:
                try {
                    // Keeps the IOException handler valid for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((DataSink) this.delegate).close();
                } catch (IOException e) {
                    // Once a failure is reported, later writes skip their bytes instead of
                    // touching the broken delegate again.
                    this.closed = true;
                    ((FailureHandler) this.owner).onFailure(e);
                }
                return;
            default: {
                HttpStreamCodec codec = (HttpStreamCodec) this.owner;
                if (!this.closed) {
                    // The flag is set before flushing, so a second close does nothing.
                    this.closed = true;
                    ((BufferedDataSink) codec.connection.sink).flush();
                    ForwardingIoTimeout forwarding = (ForwardingIoTimeout) this.delegate;
                    IoTimeout timeout = forwarding.delegate;
                    // The original timeout is detached first and then has its deadline and timeout
                    // cleared, so the connection keeps no leftover limit from this body.
                    forwarding.delegate = IoTimeout.NONE;
                    timeout.clearDeadline();
                    timeout.clearTimeout();
                    codec.state = 3;
                }
                return;
            }
        }
    }

    @Override
    public final void flush() {
        switch (this.variant) {
            case 0:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((DataSink) this.delegate).flush();
                } catch (IOException e) {
                    this.closed = true;
                    ((FailureHandler) this.owner).onFailure(e);
                }
                return;
            default:
                if (!this.closed) {
                    ((BufferedDataSink) ((HttpStreamCodec) this.owner).connection.sink).flush();
                }
                return;
        }
    }

    @Override
    public final void write(long byteCount, SegmentBuffer source) {
        switch (this.variant) {
            case 0:
                if (this.closed) {
                    // Bytes are still consumed from source, so the caller sees them as written
                    // even though the delegate has already failed.
                    source.skip(byteCount);
                } else {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((DataSink) this.delegate).write(byteCount, source);
                    } catch (IOException e) {
                        this.closed = true;
                        ((FailureHandler) this.owner).onFailure(e);
                    }
                }
                return;
            default:
                if (!this.closed) {
                    // A byteCount larger than source holds is rejected before anything reaches the
                    // connection sink.
                    BoundsChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    ((BufferedDataSink) ((HttpStreamCodec) this.owner).connection.sink).write(byteCount, source);
                } else {
                    // In variant 1, writing after close is a state error, while variant 0 quietly
                    // drops the data.
                    Preconditions.illegalState("closed");
                }
                return;
        }
    }

    public BufferedSinkWrapper(DataSink delegate, FailureHandler owner) {
        this.variant = 0;
        this.delegate = delegate;
        this.owner = owner;
    }
}
