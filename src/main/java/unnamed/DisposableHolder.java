/*
 * Manages one disposable handle across a lifecycle. acquire asks the factory for a new h60 keyed
 * by ComposeSupport.holderKey, pause does nothing, and release calls a() on the held handle and
 * drops it.
 */
package unnamed;

public final class DisposableHolder implements ComposeLifecycleObserver {
    public final Block factory;
    public h60 holder;

    public DisposableHolder(Block block) {
        this.factory = block;
    }

    @Override
    public final void acquire() {
        this.holder = (h60) this.factory.invoke(ComposeSupport.holderKey);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void release() {
        h60 disposableHandle = this.holder;
        if (disposableHandle != null) {
            disposableHandle.a();
        }
        // Clearing the field makes a second release a no-op until the next acquire.
        this.holder = null;
    }
}
