/*
 * Lists the four recognizer statuses, declared in this ordinal order.
 */
package unnamed;

public enum TextRecognizerStatus {
    UNKNOWN,
    READY,
    NO_ENGINE,
    NO_CHINESE;

    TextRecognizerStatus() {
    }
}
