/*
 * Writable ValueHolder that adds setValue to the read access it inherits.
 */
package unnamed;

public interface MutableValue extends ValueHolder {
    void setValue(Object value);
}
