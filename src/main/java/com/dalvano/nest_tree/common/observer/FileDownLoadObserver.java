/*
 * Turns a streamed download into a file and reports progress and outcome. saveFile and
 * saveResumableFile share write, which runs on the caller's thread and pushes progress to the main
 * thread through a Handler. onNext and onError forward the stream's result to onDownLoadSuccess
 * and onDownLoadFail.
 */
package com.dalvano.nest_tree.common.observer;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import io.reactivex.rxjava3.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * Observer of a file download. The presenter maps the response body through {@link #saveFile} or
 * {@link #saveResumableFile} on an IO thread and subscribes this observer on the main thread;
 * subclasses get {@link #onProgress}, {@link #onDownLoadSuccess} and {@link #onDownLoadFail}.
 */
public abstract class FileDownLoadObserver<T> extends DisposableObserver<T> {

    /**
     * Bound to the main looper so onProgress runs on the UI thread even though write runs
     * elsewhere.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    /**
     * @param progress percent done, 0 to 100
     * @param total    the full file size in bytes
     */
    public abstract void onProgress(int progress, long total);

    /**
     * Writes the whole body to destDir/fileName, replacing any earlier file.
     */
    public File saveFile(ResponseBody responseBody, String destDir, String fileName) throws IOException {
        return write(responseBody, destDir, fileName, 0);
    }

    /**
     * Appends the body to destDir/fileName after its first currentLength bytes, for a download
     * resumed with a Range request.
     */
    public File saveResumableFile(ResponseBody responseBody, String destDir, String fileName, long currentLength) throws IOException {
        return write(responseBody, destDir, fileName, currentLength);
    }

    private File write(ResponseBody body, String destDir, String fileName, long offset) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        // total covers the bytes already on disk plus the body. contentLength is -1 when unknown,
        // so total can be zero or negative.
        long total = offset + body.contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (offset == 0) {
                // A fresh download truncates any old file, so a longer earlier file leaves no
                // stale tail; a resumed one keeps its first offset bytes.
                out.setLength(0);
            }
            out.seek(offset);
            long written = offset;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // Integer percent of the whole file. With offset 0 and total 20000, after 8192
                // bytes it is 819200 / 20000 = 40; without a positive total it stays 0.
                int progress = total > 0 ? (int) (written * 100 / total) : 0;
                // Posts only when the percent changes, so a download of known size posts at most
                // 101 times.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mainHandler.post(() -> onProgress(progress, total));
                }
            }
        }
        return file;
    }
}
