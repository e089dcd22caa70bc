/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private ImageAnalysis() {
    }

    public static final class Builder {
        /**
         * The aspect ratio and backpressure strategy are ignored here, whereas CameraX applies
         * them to the analysis stream.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
