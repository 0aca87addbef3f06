/*
 * Declares a final subclass of z61 that adds no members of its own.
 */
package unnamed;

public final class DefaultPlaceholder extends z61 {
}
