/*
 * Decides whether the calling process is the app's default process by matching its pid and the
 * name from ApplicationInfo against the running-process list.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

object ProcessUtils {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getProcessName(context: Context): String {
        val pkgInfo = context.packageManager.getApplicationInfo(context.packageName,0);
        // This is the manifest process name for the application, not the name of the process
        // making the call.
        return pkgInfo.processName
    }

    fun getRunningAppProcesses2(context: Context): List<ActivityManager.RunningAppProcessInfo> {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pifs = am.runningAppProcesses
        return pifs
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val procName = getProcessName(context)
        return procName.let { isProcessRunning(context, pid, it) }
    }

    fun isProcessRunning(context: Context,processId: Int,processName: String): Boolean{
        // True only when one entry matches both the pid and the name.
        return getRunningAppProcesses2(context).any { it.pid == processId && it.processName == processName  }
    }

}
