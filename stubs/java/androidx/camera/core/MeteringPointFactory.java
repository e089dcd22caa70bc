/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

/** Turns view coordinates into metering points relative to the view's size. */
public class MeteringPointFactory {
    private final float width;
    private final float height;

    /**
     * Concrete here, whereas in CameraX this class is abstract and is implemented by each view.
     */
    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
