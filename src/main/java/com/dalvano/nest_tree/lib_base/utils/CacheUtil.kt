/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * the external one as well. getCacheSize walks both trees summing file lengths and passes the byte
 * total to formatSize; clearAllCache deletes both trees depth-first, the root directories
 * included.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

//清除缓存中全部的内容
fun clearAllCache(context: Context) {
    deleteDir(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        deleteDir(context.externalCacheDir)
    }
}
/**
 * Deletes children before the directory itself, since File.delete removes only empty directories;
 * the first child that fails stops the walk with false and leaves the rest in place, and null
 * gives false.
 */
private fun deleteDir(dir: File?): Boolean {
    if (dir == null) return false
    if (dir.isDirectory) {
        val children = dir.list()
        children?.forEach {
            val success = deleteDir(File(dir, it))
            if (!success) {
                return false
            }
        }
    }
    return dir.delete()
}
//Get the Cache size
fun getCacheSize(context: Context): String {
    var cacheSize = getDirSize(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        cacheSize = cacheSize + getDirSize(context.externalCacheDir)
    }
    return formatSize(cacheSize)
}
//Recursively get the cache amount
private fun getDirSize(dir: File?): Long {
    if (dir == null) {
        return 0
    }
    var size = 0L
    dir.listFiles()?.forEach {
        size += if (it.isDirectory) {
            getDirSize(it)
        } else {
            it.length()
        }
    }
    return size
}
//Format the cache with a unit
fun formatSize(cacheSize: Long): String {
    val kb = 1024.0
    // The first unit whose value stays below 1024 wins, rounded half up to two places: 1536 bytes
    // is 1536/1024 = 1.5, shown as 1.50KB.
    if (cacheSize / kb < 1) {
        return BigDecimal(cacheSize).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "B"
    }
    val mb = kb * 1024.0
    if (cacheSize / mb < 1) {
        return BigDecimal(cacheSize / kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
    }
    val gb = mb * 1024.0
    if (cacheSize / gb < 1) {
        return BigDecimal(cacheSize / mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
    }
    val tb = gb * 1024.0
    if (cacheSize / tb < 1) {
        return BigDecimal(cacheSize / gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
    }
    return BigDecimal(cacheSize / tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
}
