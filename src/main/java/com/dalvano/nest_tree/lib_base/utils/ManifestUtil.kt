/*
 * Reads the UMENG_CHANNEL meta-data entry from the app's own manifest, using the application
 * context held by ContextProvider.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider

/**
 * AndroidManifest.xml工具类
 */
object ManifestUtil {
    /**
     * 获取 AndroidManifest.xml 中 UMENG_CHANNEL 的值
     *
     * @return 渠道名
     */
    val channelName: String?
        get() {
            return try {
                val context = ContextProvider.getInstance().application
                val packageManager = context.packageManager
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    ContextProvider.getInstance().application.packageName, PackageManager.GET_META_DATA
                )
                // Yields null when the key is absent, whereas a missing package yields an empty
                // string from the catch, so callers can see two different empty results.
                applicationInfo.metaData.getString("UMENG_CHANNEL")
            } catch (ignored: PackageManager.NameNotFoundException) {
                ""
            }
        }
}
