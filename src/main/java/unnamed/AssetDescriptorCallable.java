/*
 * Wraps an already opened AssetFileDescriptor as a Callable whose call hands back that same
 * descriptor and does no I/O itself.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class AssetDescriptorCallable implements Callable {
    public final AssetFileDescriptor descriptor;

    public AssetDescriptorCallable(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Object call() {
        return this.descriptor;
    }
}
