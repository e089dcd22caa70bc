package com.dalvano.nest_tree.lib_base.utils.appstore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an installed app store.
 */
public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    /**
     * True when some app on the device handles a market link for the package.
     */
    public static boolean canOpenAppStore(Context context, String packageName) {
        return marketIntent(packageName).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openAppStore(Context context, String packageName) {
        context.startActivity(marketIntent(packageName));
    }

    private static Intent marketIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the intent start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
