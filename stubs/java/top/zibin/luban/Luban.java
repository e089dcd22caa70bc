// Stand-in for Luban top.zibin.luban (not served): compresses each loaded image on a worker thread
// into a JPEG (quality 60, long side at most 1280 px) in the target dir, and reports on the main
// thread. Images the filter rejects, or of at most ignoreBy KB, are handed back unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int MAX_SIDE = 1280;

    private Luban() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final List<Object> items = new ArrayList<>(sources);
            for (final Object source : items) {
                EXECUTOR.execute(() -> {
                    post(() -> { if (listener != null) listener.onStart(); });
                    try {
                        File result = compress(source);
                        post(() -> { if (listener != null) listener.onSuccess(result); });
                    } catch (Throwable e) {
                        post(() -> { if (listener != null) listener.onError(e); });
                    }
                });
            }
        }

        private void post(Runnable runnable) {
            MAIN.post(runnable);
        }

        private File compress(Object source) throws IOException {
            if (source == null) {
                throw new IOException("no image to compress");
            }
            String path = source instanceof Uri ? ((Uri) source).getPath() : source.toString();
            File file = source instanceof File ? (File) source : source instanceof String ? new File((String) source) : null;
            if (predicate != null && !predicate.apply(path)) {
                return file != null ? file : new File(path);
            }
            if (file != null && file.length() <= ignoreSizeKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // The bitmap is saved as decoded and is not turned by its EXIF orientation. Luban
                // rotates a JPEG source upright before compressing, so a photo taken sideways can
                // come out turned here.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private InputStream open(Object source) throws IOException {
            if (source instanceof Uri) {
                InputStream in = context.getContentResolver().openInputStream((Uri) source);
                if (in == null) throw new IOException("cannot open " + source);
                return in;
            }
            return new java.io.FileInputStream(source.toString());
        }
    }
}
