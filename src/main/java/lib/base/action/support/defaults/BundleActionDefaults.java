/*
 * Static getters that read typed values from the Bundle a BundleAction exposes; each checks first
 * for a null bundle and falls back to a default. Primitive getters come in pairs: the OrDefault
 * form takes the fallback, and the short form passes zero or false to it. Object getters return
 * null when there is no bundle; when a bundle exists, the Bundle itself decides what a missing key
 * gives.
 */
package lib.base.action.support.defaults;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalvano.nest_tree.lib_base.action.BundleAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bodies of {@link BundleAction}'s getters: each reads the action's bundle and gives the default
 * (0, false or null) when the bundle or the key is missing.
 */
public final class BundleActionDefaults {

    private BundleActionDefaults() {
    }

    /**
     * The fallback is an int widened to long, so only whole-number defaults can be given; 5 comes
     * back as 5L.
     */
    public static long getLongOrDefault(BundleAction action, String key, int defValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defValue : bundle.getLong(key, defValue);
    }

    /**
     * As with the long getter, the int fallback is widened, here to double.
     */
    public static double getDoubleOrDefault(BundleAction action, String key, int defValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defValue : bundle.getDouble(key, defValue);
    }

    /**
     * With the zero default, a stored 0.0 and an absent key read the same; hasKey tells them
     * apart.
     */
    public static double getDouble(BundleAction action, String key) {
        return getDoubleOrDefault(action, key, 0);
    }

    public static float getFloatOrDefault(BundleAction action, String key, int defValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defValue : bundle.getFloat(key, defValue);
    }

    public static float getFloat(BundleAction action, String key) {
        return getFloatOrDefault(action, key, 0);
    }

    public static long getLong(BundleAction action, String key) {
        return getLongOrDefault(action, key, 0);
    }

    public static int getInt(BundleAction action, String key, int defValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defValue : bundle.getInt(key, defValue);
    }

    /**
     * Passes 0 as the fallback to getInt.
     */
    public static int getIntValue(BundleAction action, String key) {
        return getInt(action, key, 0);
    }

    public static boolean getBoolean(BundleAction action, String key, boolean defValue) {
        Bundle bundle = action.getBundle();
        return bundle == null ? defValue : bundle.getBoolean(key, defValue);
    }

    public static boolean getBoolean(BundleAction action, String key) {
        return getBoolean(action, key, false);
    }

    /**
     * Returns false both when there is no bundle and when the key is absent, so it separates a
     * stored zero or false from the getters' defaults.
     */
    public static boolean hasKey(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle != null && bundle.containsKey(key);
    }

    public static String getString(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        // Null here only covers a missing bundle; a missing key yields whatever Bundle.getString
        // returns.
        return bundle == null ? null : bundle.getString(key);
    }

    public static ArrayList<Integer> getIntegerArrayList(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(key);
    }

    public static ArrayList<String> getStringArrayList(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    /**
     * The cast is unchecked, so a value of a different Serializable type fails with
     * ClassCastException only where the caller assigns the result to S.
     */
    @SuppressWarnings("unchecked")
    public static <S extends Serializable> S getSerializable(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    /**
     * The caller's assignment fixes P, and nothing here checks the value against it.
     */
    public static <P extends Parcelable> P getParcelable(BundleAction action, String key) {
        Bundle bundle = action.getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }
}
