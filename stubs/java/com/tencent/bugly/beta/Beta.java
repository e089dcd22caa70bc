// Stand-in for Bugly upgrade com.tencent.bugly.beta (native-only, update service): there is no
// update server, so every check finds no new version; a manual, non-silent check says so in a toast.
package com.tencent.bugly.beta;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public final class Beta {

    private Beta() {}

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence && Bugly.applicationContext != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show());
        }
    }
}
