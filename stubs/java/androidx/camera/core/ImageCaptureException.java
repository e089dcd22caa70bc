/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * Carries no error code, unlike CameraX, whose constructor takes one and whose
     * getImageCaptureError returns it.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
