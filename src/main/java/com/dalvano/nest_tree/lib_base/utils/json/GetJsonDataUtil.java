/*
 * Opens the named asset, copies it into memory through a 4 KB buffer, and decodes the bytes as
 * UTF-8. A missing asset or a read error yields "" instead of an exception, which cannot be told
 * apart from an empty file.
 */
package com.dalvano.nest_tree.lib_base.utils.json;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled in the app's assets.
 */
public final class GetJsonDataUtil {

    private GetJsonDataUtil() {
    }

    /**
     * The asset's text (UTF-8), or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
