/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> setLinearZoom(float linearZoom);

    ListenableFuture<Void> setZoomRatio(float ratio);
}
