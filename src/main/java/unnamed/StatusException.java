/*
 * Final StatusError subtype that passes its code and message to the parent.
 */
package unnamed;

public final class StatusException extends StatusError {
    public StatusException(int code, String message) {
        super(code, message);
    }
}
