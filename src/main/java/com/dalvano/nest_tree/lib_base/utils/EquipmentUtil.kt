/*
 * Answers two yes/no questions about the device from live system state: whether telephony reports
 * a SIM, and whether the screen size class reaches large. Nothing is cached; every call reads
 * fresh values.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager

/**
 * Device facts used to choose the login flow.
 */
object EquipmentUtil {

    /**
     * True when a SIM card is inserted and usable.
     */
    @JvmStatic
    fun hasSimCard(context: Context): Boolean {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            ?: return false
        val state = manager.simState
        // Any state other than absent or unknown counts as present, so a locked or not-ready SIM
        // still returns true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }

    /**
     * True on a tablet: a screen of size class large or bigger.
     */
    @JvmStatic
    fun isPad(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
