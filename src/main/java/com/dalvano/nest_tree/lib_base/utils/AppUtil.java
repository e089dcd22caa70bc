/*
 * Small lookups: an object's identity hash and the app's installed version name.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the app and its objects.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * The object's identity hash code, to tell instances apart in logs; 0 for null.
     */
    public static int getHashCode(Object object) {
        // Uses the identity hash, ignoring any overridden hashCode, so equal but distinct objects
        // print different values.
        return System.identityHashCode(object);
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
