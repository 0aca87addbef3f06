/*
 * Implements sk2.a by returning a new hi1 built from scope and context.
 */
package unnamed;

public final class ProcessorFactory implements sk2 {
    @Override
    public final wk2 a(ih scope, fs0 context) {
        return new hi1(scope, context);
    }
}
