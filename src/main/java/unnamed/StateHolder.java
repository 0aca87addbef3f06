/*
 * Mutable holder of eight public fields with no behavior of its own.
 */
package unnamed;

public final class StateHolder {
    public Object value;
    public rl0 source;
    public iw handle;
    public boolean active;
    public boolean ready;
    public eq1 queue;
    public ep1 state;
    public boolean dirty;
}
