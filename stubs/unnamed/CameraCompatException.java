// Stands in for CameraX's CameraAccessExceptionCompat: a camera error the app can handle.
package unnamed;

public class CameraCompatException extends Exception {
    public CameraCompatException(Exception cause) {
        // Keeps no reason code, unlike CameraX's exception, which has getReason.
        super(cause.getMessage(), cause);
    }
}
