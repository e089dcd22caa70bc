// Stand-in for xander performance com.xander.performance (not served): with checkUI, main-thread
// messages slower than the threshold are logged (logcat tag globalTag) and appended to a log file
// in the cache dir; when that file passes the max size it is offered to the uploader and dropped.
// IPC, FPS and thread checks are recorded but not done.
package com.xander.performance;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class PERF {

    public interface IssueSupplier<T> {
        T get();
    }

    public interface LogFileUploader {
        boolean upload(File logFile);
    }

    private static Builder sBuilder;

    private PERF() {}

    public static void init(Builder builder) {
        sBuilder = builder;
        if (builder.checkUI) {
            Looper.getMainLooper().setMessageLogging(new android.util.Printer() {
                private long start;

                @Override
                public void println(String x) {
                    if (x.startsWith(">>>>>")) {
                        start = SystemClock.uptimeMillis();
                    } else if (x.startsWith("<<<<<") && start > 0) {
                        long cost = SystemClock.uptimeMillis() - start;
                        if (cost > builder.uiBlockThreshold) {
                            report("UI blocked " + cost + "ms: " + x);
                        }
                    }
                }
            });
        }
    }

    private static void report(String message) {
        Builder builder = sBuilder;
        Log.w(builder.globalTag, message);
        File dir = builder.cacheDirSupplier != null ? builder.cacheDirSupplier.get() : null;
        if (dir == null) {
            return;
        }
        File log = new File(dir, "perf.log");
        try (FileWriter writer = new FileWriter(log, true)) {
            writer.write(System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException e) {
            return;
        }
        Integer max = builder.maxCacheSizeSupplier != null ? builder.maxCacheSizeSupplier.get() : null;
        if (max != null && log.length() > max) {
            LogFileUploader uploader = builder.uploaderSupplier != null ? builder.uploaderSupplier.get() : null;
            if (uploader != null) {
                uploader.upload(log);
            }
            log.delete();
        }
    }

    public static class Builder {
        boolean checkUI;
        long uiBlockThreshold;
        boolean checkIPC;
        boolean checkFps;
        long fpsInterval;
        boolean checkThread;
        String globalTag = "PERF";
        IssueSupplier<File> cacheDirSupplier;
        IssueSupplier<Integer> maxCacheSizeSupplier;
        IssueSupplier<LogFileUploader> uploaderSupplier;

        public Builder checkUI(boolean check, long blockThresholdMillis) {
            checkUI = check;
            uiBlockThreshold = blockThresholdMillis;
            return this;
        }

        public Builder checkIPC(boolean check) {
            checkIPC = check;
            return this;
        }

        public Builder checkFps(boolean check, long intervalMillis) {
            checkFps = check;
            fpsInterval = intervalMillis;
            return this;
        }

        public Builder checkThread(boolean check) {
            checkThread = check;
            return this;
        }

        public Builder globalTag(String tag) {
            globalTag = tag;
            return this;
        }

        public Builder cacheDirSupplier(IssueSupplier<File> supplier) {
            cacheDirSupplier = supplier;
            return this;
        }

        public Builder maxCacheSizeSupplier(IssueSupplier<Integer> supplier) {
            maxCacheSizeSupplier = supplier;
            return this;
        }

        public Builder uploaderSupplier(IssueSupplier<LogFileUploader> supplier) {
            uploaderSupplier = supplier;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
