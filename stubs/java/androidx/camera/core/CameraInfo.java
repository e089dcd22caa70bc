/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
