/*
 * Two click guards: one shares a single top-level flag across every view that uses it, and the
 * other keeps a last-click time per listener.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.view.View

/**
 * 防抖点击是否处于屏蔽期
 */
var clickBlocked: Boolean = false

var clickResetRunnable: Runnable = Runnable { clickBlocked = false }

/**
 * 设置防抖点击监听器
 * @param action 点击回调（仅在防抖判断通过后触发）
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (!clickBlocked) {
                clickBlocked = true
                action(v!!)
            }
            // Runs even on blocked taps, so taps at 0, 600 and 1200 ms fire only once and unblock
            // at 2200 ms.
            removeCallbacks(clickResetRunnable)
            postDelayed(clickResetRunnable, 1000)
        }
    })
}

/**
 * 设置安全点击监听器（基于时间间隔的防抖）
 * @param action 点击回调（仅在间隔大于1500ms时触发）
 */
fun View.setSafeListener(action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            var t = System.currentTimeMillis()
            var date = (t - lastClickTime)
            // Updated on suppressed taps too, so taps 1000 ms apart fire only the first.
            lastClickTime = System.currentTimeMillis()
            if (date < 1500) {
                return
            }
            action()
        }
    })
}
