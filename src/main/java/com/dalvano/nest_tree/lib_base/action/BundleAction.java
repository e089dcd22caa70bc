/*
 * Typed reads by key from a page's argument Bundle, which getBundle returns and which may be null.
 * BaseFragment implements this interface over its fragment arguments.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

//BUNDLE传值的动作接口
public interface BundleAction {

    /**
     * A single instance shared by all implementers, because interface fields are static and final.
     */
    @Nullable
    Bundle EMPTY_BUNDLE = new Bundle();

    /**
     * The default parameter is an int even though the result is a long; the double and float
     * variants do the same.
     */
    long getLongOrDefault(String key, int defValue);

    double getDoubleOrDefault(String key, int defValue);

    double getDouble(String key);

    float getFloatOrDefault(String key, int defValue);

    @Nullable
    Bundle getBundle();

    ArrayList<Integer> getIntegerArrayList(String key);

    <S extends Serializable> S getSerializable(String key);

    boolean getBoolean(String key, boolean deaValue);

    int getInt(String key, int deaValue);

    boolean hasKey(String key);

    ArrayList<String> getStringArrayList(String key);

    long getLong(String key);

    int getIntValue(String key);

    <P extends Parcelable> P getParcelable(String key);

    float getFloat(String key);

    String getString(String key);
}
