// Stand-in for xCrash xcrash (native-only: the served AAR needs libxcrash.so): catches Java crashes
// only, writes each stack trace to <files>/tombstones/tombstone_<millis>.java.xcrash, then hands
// the crash on to the previous handler. Native crashes and ANRs are not caught.
package xcrash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class XCrash {

    public static final int OK = 0;
    private static boolean sInitialized;
    private static File sLogDir;

    private XCrash() {}

    public static synchronized int init(Context context) {
        if (sInitialized) {
            return OK;
        }
        sInitialized = true;
        sLogDir = new File(context.getFilesDir(), "tombstones");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            write(thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        return OK;
    }

    public static String getLogDir() {
        return sLogDir == null ? null : sLogDir.getAbsolutePath();
    }

    private static void write(Thread thread, Throwable throwable) {
        if (!sLogDir.isDirectory() && !sLogDir.mkdirs()) {
            return;
        }
        File file = new File(sLogDir, "tombstone_" + System.currentTimeMillis() + ".java.xcrash");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            // Only the crash type, the thread name and the stack trace are written. xCrash's own
            // tombstones also carry app and device details, logcat output and other process
            // information.
            out.println("Crash type: 'java'");
            out.println("Thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (Exception ignored) {
            // the crash still goes on to the previous handler
        }
    }
}
