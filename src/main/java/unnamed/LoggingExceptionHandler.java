/*
 * Passes the Throwable given to Q to qs.E along with the inherited h, then reports it handled.
 */
package unnamed;

public class LoggingExceptionHandler extends v {
    @Override
    public final boolean Q(Throwable e) {
        qs.E(h, e);
        return true;
    }

    public LoggingExceptionHandler(oz context, boolean active) {
        super(context, active);
    }
}
