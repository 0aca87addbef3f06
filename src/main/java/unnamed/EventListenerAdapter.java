/*
 * A modifier node that passes every event it receives, unchanged, to the block given at
 * construction.
 */
package unnamed;

public final class EventListenerAdapter extends ModifierNode implements EventCallback {
    public final Block callback;

    public EventListenerAdapter(Block block) {
        super();
        this.callback = block;
    }

    @Override
    public final void onEvent(Event event) {
        this.callback.invoke(event);
    }
}
