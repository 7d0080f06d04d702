// Stands in for Bouncy Castle's EncoderException: a hex encoding failure with its cause.
package unnamed;

public class HexException extends RuntimeException {
    public Throwable wrapped;

    /** kind is the merged class's selector; this exception is one kind. */
    public HexException(String message, int kind) {
        super(message);
    }

    @Override
    public synchronized Throwable getCause() {
        return wrapped;
    }
}
