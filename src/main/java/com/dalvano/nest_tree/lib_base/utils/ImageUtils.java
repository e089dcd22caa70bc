/*
 * Turns views into bitmaps, stacks bitmaps into one, writes a bitmap to app-specific storage as
 * JPEG, and reads any file back as a Base64 string. The methods chain naturally: the path returned
 * by saveBitmap can be passed to imageToBase64. Failures come back as return values ("" from
 * saveBitmap, null from imageToBase64), not as exceptions.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Bitmaps of views, saving them as image files, and image files as Base64.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Draws the view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        // Before layout getWidth is 0, so the measured size is used instead. A view measured 300×0
        // gives a 300×1 bitmap, because createBitmap rejects zero sizes.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Stacks the bitmaps top to bottom, left-aligned, on one bitmap as wide as the widest, filled
     * with the colour {@code background} ("#RRGGBB"). Null when the list is empty.
     */
    public static Bitmap mergeBitmaps(String background, java.util.List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        // The result is as wide as the widest bitmap and as tall as all of them together. For
        // example, 100×40 and 80×60 give 100×100, with a 20×60 strip of background beside the
        // second.
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        // parseColor throws IllegalArgumentException for a string it cannot read.
        canvas.drawColor(android.graphics.Color.parseColor(background));
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return merged;
    }

    /**
     * Saves the bitmap as a JPEG named {@code namePrefix} plus the current time, in the app's
     * pictures folder. Returns the file's path, or "" when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String namePrefix) {
        Context context = ContextProvider.getInstance().getContext();
        // getExternalFilesDir returns null when external storage is unavailable; the fallback is
        // the internal files folder, so the file always lands in the app's own storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The millisecond timestamp keeps successive saves with the same prefix apart.
        File file = new File(dir, namePrefix + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The file's bytes as Base64 without line breaks, or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
