/*
 * Hooks into application start-up as an ApplicationLifecycle implementation that AutoService
 * registers as a service provider. On API 25 (N_MR1) and above, onCreate fetches the
 * ShortcutManager first and then publishes a launcher shortcut with the id "scan" that opens
 * ScanningActivity. The attach and terminate callbacks do nothing.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.dalvano.nest_tree.lib_base.app.ApplicationLifecycle
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.act.ScanningActivity
import com.google.auto.service.AutoService

@AutoService(ApplicationLifecycle::class)
class NoteApplication : ApplicationLifecycle {

    /**
     * Assigned only in onCreate on N_MR1 or later; getNewShortcutInfo relies on it already being
     * set.
     */
    private  var mShortcutManager: ShortcutManager? = null

    /**
     * 创建动态快捷方式的图标和文案
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun getNewShortcutInfo(application: Application) {
        val info = ShortcutInfo.Builder(application,"scan")
            .setShortLabel("sacn")
            .setLongLabel("扫一扫")
            .setIcon(Icon.createWithResource(application, R.mipmap.ic_shortcut_sacn))
           .setIntent(Intent().apply {
                action = Intent.ACTION_MAIN
                setClass(application,ScanningActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            .build()
        // Assigning dynamicShortcuts replaces every dynamic shortcut published earlier with this
        // single one.
        mShortcutManager!!.dynamicShortcuts = listOf(info)/*动态添加快捷方式*/
    }



    override fun onCreate(application: Application) {
        // ShortcutManager and ShortcutInfo exist only from API 25, so both the lookup and the
        // shortcut build sit behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mShortcutManager = application.getSystemService(ShortcutManager::class.java)
            getNewShortcutInfo(application)
        }
    }
    override fun onAttachBaseContext(context: Context) {

    }

    override fun onTerminate(application: Application) {

    }



}
