/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

/**
 * Taking a picture writes what the lens sees into the output file. There is no lens here: the
 * picture is the image file named by the system property {@link #PICTURE_PROPERTY} (set by whoever
 * holds the "camera", e.g. a test); without it the capture fails as a camera error.
 */
public final class ImageCapture extends UseCase {
    public static final String PICTURE_PROPERTY = "standin.camera.picture";
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private final int flashMode;

    private ImageCapture(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    /**
     * The flash mode has no effect: the picture file is copied as it is, whatever getFlashMode
     * returns.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        new Thread(() -> {
            String picture = System.getProperty(PICTURE_PROPERTY);
            try {
                if (picture == null) {
                    throw new IOException("no camera picture available");
                }
                File out = options.file;
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                Files.copy(new File(picture).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(out))));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException("Capture failed: " + e.getMessage(), e)));
            }
        }).start();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /**
         * The capture mode is dropped here, whereas CameraX uses it to trade capture latency
         * against image quality.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }
}
