/*
 * Unchecked exception offering the four usual constructors, so callers can attach a message, a
 * cause, both or neither without declaring it.
 */
package unnamed;

/**
 * Exception type thrown when a problem is detected.
 */
public final class ProcessingException extends RuntimeException {
    public ProcessingException() {
        super();
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
