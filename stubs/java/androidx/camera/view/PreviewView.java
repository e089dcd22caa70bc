/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/** Where the preview would be drawn; with no lens it stays blank. */
public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        // Points are view coordinates divided by the view size, with no mapping through the camera
        // sensor transform.
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
