/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

/** A use case bound to the camera: preview, capture or analysis. */
public abstract class UseCase {
}
