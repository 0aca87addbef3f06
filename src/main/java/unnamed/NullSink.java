/*
 * Discards written bytes by skipping them in the source buffer; flush and close do nothing, and
 * timeout returns NONE.
 */
package unnamed;

public final class NullSink implements ByteSink {
    @Override
    public final void write(long byteCount, ByteChunkBuffer source) {
        source.skip(byteCount);
    }

    @Override
    public final void flush() {}

    @Override
    public final WriteTimeout timeout() {
        return WriteTimeout.NONE;
    }

    @Override
    public final void close() {}
}
