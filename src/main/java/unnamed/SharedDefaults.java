/*
 * Exposes ViewConstructorFunction.viewConstructor as a single shared static default.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ViewConstructorFunction defaultValue = ViewConstructorFunction.viewConstructor;
}
