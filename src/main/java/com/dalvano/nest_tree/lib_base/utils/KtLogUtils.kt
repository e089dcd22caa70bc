/*
 * Wraps the Logger library: the settings fields feed a PrettyFormatStrategy that initLogger
 * installs as the sole adapter, and every log method checks debugEnabled before passing the
 * message on. Format setters store a value and rebuild the adapter at once, while setDebug only
 * flips the flag.
 */
package com.dalvano.nest_tree.lib_base.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object KtLogUtils {
    /**
     * 是否显示线程信息
     */
    private var showThreadInfo = false

    /**
     * 日志TAG
     */
    private var logTag = "BcLog"

    /**
     * 设置是否显示log信息
     */
    private var debugEnabled = true

    /**
     * 方法个数
     */
    private var methodCount = 3

    /**
     * 方法偏移
     */
    private var methodOffset = 2

    /**
     * Runs on first access to the object, so the default format is installed before any log method
     * can print.
     */
    init {
        initLogger()
    }

    /**
     * 初始化log
     */
    private fun initLogger() {
        // Clearing first leaves exactly one adapter after each rebuild; without it every setter
        // call would add another adapter and each message would print once per adapter.
        Logger.clearLogAdapters()
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(showThreadInfo) // 是否显示线程信息
            .methodCount(methodCount) // 显示方法个数
            .methodOffset(methodOffset) // 方法偏移
            .tag(logTag) // 全局Logtag
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    /**
     * 日志级别：V
     */
    fun logVerbose(msg: String?) {
        if (debugEnabled) {
            Logger.d(msg)
        }
    }

    /**
     * 日志级别：E
     */
    fun logError(msg: String?) {
        if (debugEnabled) {
            // msg must not be null here because of the !!, and an empty argument array fills the
            // varargs.
            Logger.e(msg!!, *arrayOfNulls(0))
        }
    }

    /**
     * 日志级别：E
     */
    fun logErrorWithThrowable(msg: String?, throwable: Throwable?) {
        if (debugEnabled) {
            Logger.e(throwable, msg!!, *arrayOfNulls(0))
        }
    }

    /**
     * 日志级别：W
     */
    fun logWarning(msg: String?) {
        if (debugEnabled) {
            Logger.i(msg!!, *arrayOfNulls(0))
        }
    }

    /**
     * 日志级别：I
     */
    fun logInfo(msg: String?) {
        if (debugEnabled) {
            Logger.i(msg!!, *arrayOfNulls(0))
        }
    }

    /**
     * 设置是否输出日志
     */
    fun setDebug(isDebug: Boolean) {
        // No rebuild is needed because the flag is read on each log call rather than built into
        // the adapter.
        debugEnabled = isDebug
    }

    /**
     * 是否显示线程信息
     */
    fun setShowThreadInfo(isShowThread: Boolean) {
        showThreadInfo = isShowThread
        initLogger()
    }

    /**
     * 设置日志TAG
     */
    fun setLogTag(logTag: String) {
        this.logTag = logTag
        initLogger()
    }

    /**
     * 设置方法个数
     */
    fun setMethodCount(methodCount: Int) {
        this.methodCount = methodCount
        initLogger()
    }

    /**
     * 设置方法偏移
     */
    fun setMethodOffset(methodOffset: Int) {
        this.methodOffset = methodOffset
        initLogger()
    }

    /**
     * 按照Json格式输出日志，日志级别：I
     */
    fun logJson(msg: String?) {
        if (debugEnabled) {
            Logger.json(msg)
        }
    }

}
