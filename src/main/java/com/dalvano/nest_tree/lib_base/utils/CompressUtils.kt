/*
 * Compresses one image asynchronously with Luban, using the context from ContextProvider, writing
 * into a new directory under the external app pictures path and handing errors and the result file
 * on to the caller's listener.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.text.TextUtils
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.blankj.utilcode.util.PathUtils
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import java.io.File

object CompressUtils {

    private fun makeOutputPath(fileName: String): String {
        // The directory name joins a fixed prefix with the current time in milliseconds, so each
        // call gets its own folder; the path is returned whether or not mkdirs created it.
        val tempFile = File(PathUtils.getExternalAppPicturesPath(), "fileName" + System.currentTimeMillis() + ".jpg")
        return if (tempFile.mkdirs()) {
            tempFile.path
        } else {
            tempFile.path
        }
    }

    fun compressAsnyToFile(
        path: String,
        fileName: String,
        listener: top.zibin.luban.OnCompressListener
    ) {
        Luban.with(ContextProvider.getInstance().context)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(makeOutputPath(fileName))
            .filter(
                CompressionPredicate { path -> !TextUtils.isEmpty(path) }
            )
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                // onStart is not forwarded, so the caller only hears onError and onSuccess.
                override fun onStart() {
                }

                override fun onError(e: Throwable?) {
                    listener.onError(e)
                }

                override fun onSuccess(file: File?) {
                    listener.onSuccess(file)
                }
            })
            .launch()
    }
}
