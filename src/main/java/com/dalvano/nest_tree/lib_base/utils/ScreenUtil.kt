/*
 * Reads pixel sizes of the default display: getScreenSize and getScreenHeight use the regular
 * metrics, and getRealScreenHeight uses the real metrics, through reflection below API 17.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException

/**
 * 获取屏幕高宽工具类
 */
object ScreenUtil {

    /**
     * 获取当前手机的屏幕像素大小
     * @param activity 页面
     * @return 返回int数组
     */
    fun getScreenSize(activity: Activity): IntArray? {
        val size = IntArray(2)
        val dm = DisplayMetrics()
        val wm = activity.windowManager
        wm.defaultDisplay.getMetrics(dm)
        size[0] = dm.widthPixels // 获得宽度像素
        size[1] = dm.heightPixels // 获得高度像素
        // Holds the width at index 0 and the height at index 1, which getScreenWidth reads; the
        // array is never null even though the return type allows it.
        return size
    }

    /**
     * 获取当前手机屏幕的像素宽[width]
     *
     * @param activity 页面
     * @return 返回屏幕像宽
     */
    fun getScreenWidth(activity: Activity): Int? {
        val screenSize = getScreenSize(activity)
        return screenSize?.get(0)
    }

    /**
     * 获取设备的屏幕可用高度
     *
     * @param context 上下文
     * @return 返回屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Regular metrics may be smaller than the physical height, which getRealScreenHeight
        // returns instead.
        return dm.heightPixels
    }


    /**
     * 获取设备的物理高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    fun getRealScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm)
        } else {
            try {
                // getRealMetrics is looked up reflectively because the public method exists only
                // from API 17.
                val mGetRawH = display.javaClass.getDeclaredMethod("getRealMetrics", DisplayMetrics::class.java)
                mGetRawH.isAccessible = true
                mGetRawH.invoke(display, dm)
            } catch (e: NoSuchMethodException) {
            } catch (e: InvocationTargetException) {
            } catch (e: IllegalAccessException) {
            }
        }
        // If reflection fails, the exceptions are swallowed and dm keeps its initial values, so
        // the result is 0.
        return dm.heightPixels
    }
}
