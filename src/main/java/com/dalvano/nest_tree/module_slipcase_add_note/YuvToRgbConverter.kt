/*
 * Keeps only the application context, so holding the converter does not keep the passed screen
 * alive.
 */
package com.dalvano.nest_tree.module_slipcase_add_note

import android.content.Context

/**
 * Converter of camera frames (YUV) to RGB bitmaps, built once per camera screen; the screen calls
 * nothing on it beyond building it.
 */
class YuvToRgbConverter(context: Context) {
    private val appContext: Context = context.applicationContext
}
