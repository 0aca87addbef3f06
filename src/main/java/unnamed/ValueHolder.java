/*
 * Single-method interface that exposes a value through getValue.
 */
package unnamed;

public interface ValueHolder {
   Object getValue();
}
