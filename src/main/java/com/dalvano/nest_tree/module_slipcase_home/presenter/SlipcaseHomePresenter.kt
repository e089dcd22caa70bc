/*
 * Drives the slipcase home screen: each get method builds a TreeMap of request parameters stamped
 * with the current time, asks EncryptionUtil for a signature over them, and registers the signed
 * API call with addDisposable together with an observer. The observers parse the response and push
 * it to the view as a SlipcaseHomeImpl, and the home list and advert observers also keep the
 * parsed result in bookTag and advert. downloadFile resumes a partial file in the download
 * directory from its current length. The HandlerAction methods all forward to
 * HandlerActionDefaults with this presenter.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import lib.base.action.support.defaults.HandlerActionDefaults
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.lib_base.action.HandlerAction
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SlipcaseHomeImpl
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.TreeMap

class SlipcaseHomePresenter<T> : AppPresenter<SlipcaseHomeImpl>(),
    HandlerAction {
    /**
     * Null until HomeListObserver gets its first successful response; overwritten on each later
     * one.
     */
    var bookTag: BookTagEntiy? = null
    /**
     * Null until AdvertListObserver gets a successful response; overwritten on each later one.
     */
    var advert: AdvertEntiy? = null


    /**
     * 获取数据
     */
    fun getBannerList() {
        // TreeMap keeps keys sorted, so params iterate as page, page_size, time whatever the
        // insertion order; the same map is sent together with its signature.
        val params: MutableMap<String, Any?> = TreeMap()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["page"] = 1
        params["page_size"] = "10"
        val signParam = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(SlipcaseApiUtil.slipcaseHomeApi.listSpecialRecommend(params, signParam),
            object : BaseObserver<Any>(view) {
                // A null list from parseList throws at !! before showBanners is reached;
                // showMessage below discards errors.
                override fun onSuccess(respond: Any) {
                    val json = respond.toString()
                    val bannerEntiyList = JsonUtils.parseList(json, BannerEntiy::class.java)
                    for (banner in bannerEntiyList!!) {
                        val image = banner.image
                        System.out.println()
                    }
                    (this@SlipcaseHomePresenter.view as SlipcaseHomeImpl).showBanners(bannerEntiyList)
                }

                override fun showMessage(msg: String?) {}
            })
    }

    fun getHomeList() {
        val params: MutableMap<String, Any> = TreeMap()
        params["time"] = DataTimeUtils.getCurrentTime()
        // The first page is requested, with 10 as page_size.
        val pageIndex = 10
        params["page"] = 1
        params["page_size"] = pageIndex
        // book_type_id is sent as the string "0", while page and page_size are numbers in this
        // request.
        params["book_type_id"] = "0"
        val signParam = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.listBooks(params, signParam),
            HomeListObserver(this, view)
        )
    }

    fun getAdvertList() {
        // pageIndex is sent as page_size after conversion to the string "10".
        val pageIndex = 10
        val params: MutableMap<String, Any> = TreeMap()

        params["time"] = DataTimeUtils.getCurrentTime()
        params["page"] = 1
        params["page_size"] = pageIndex.toString()
        val signParam = EncryptionUtil.instance.signParamsWithTime(params)


        // Advert data comes from fetchHotSearch; AdvertListObserver stores and shows the result.
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.fetchHotSearch(params, signParam),
            AdvertListObserver(
                this,
                view
            )
        )
    }

    fun getAppVersion() {
        val params: MutableMap<String, Any> = TreeMap()
        params["time"] = DataTimeUtils.getCurrentTime()
        // type is fixed at 2 for every version check; AppVersionObserver only logs the response.
        params["type"] = 2
        val signParam = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.checkVersion(params, signParam),
            AppVersionObserver(
                this,
                view
            )
        )
    }

    fun getRecycleActivities() {
        // The token is read at call time; the map accepts null values, so a missing token is still
        // put under accesstoken.
        val utoken = AppGlobal.SlipcaseGlobal().getUserAccessToken()//用户token
        val params: MutableMap<String, Any?> = TreeMap()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["accesstoken"] = utoken
        val signParam = EncryptionUtil.instance.signParamsWithTime(params)
        addDisposable(SlipcaseApiUtil.slipcaseHomeApi.listActivities(params, signParam),
            RecycleActivitiesObserver(this, view)
        )
    }


    /**
     * size must be the full expected byte length of the file, since it decides whether the local
     * copy is reused, restarted or resumed.
     */
    fun downloadFile(downUrl: String, size: Long) {
        val appGlobal = AppGlobal
        val destFile = File(
            appGlobal.downloadDir,
            appGlobal.apkFileName
        )
        // Example with size 1000: a 1200-byte file is recreated and downloaded from 0, a 1000-byte
        // file is shown at once, and a 400-byte file resumes at offset 400.
        var downloadedSize: Long = 0
        if (destFile.exists()) {
            downloadedSize = destFile.length()
        }
        // 本地文件比目标大则删除；大小一致则直接使用；否则从已下载的位置续传
        if (downloadedSize > size) {
            FileUtils.createFileByDeleteOldFile(destFile)
            downloadedSize = 0
        } else if (downloadedSize == size) {
            (view as SlipcaseHomeImpl).showImageFile(destFile)
            // Returning here skips the network request entirely.
            return
        }



        // downloadedSize is the offset to resume from; after the branch above it is always smaller
        // than size, and an oversized file was recreated and starts again from zero.
        addResumableFileDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.downloadFile(downUrl),
            appGlobal.downloadDir, appGlobal.apkFileName,
            downloadedSize,
            object : FileDownLoadObserver<File>() {
                // Progress and failure are ignored, so the view hears only of a completed
                // download.
                override fun onProgress(p: Int, t: Long) {}

                override fun onDownLoadFail(e: Throwable?) {}

                // file must be non-null; !! throws otherwise.
                override fun onDownLoadSuccess(file: File?) {
                    (this@SlipcaseHomePresenter.view as SlipcaseHomeImpl).showImageFile(file!!)
                }
            })
    }

    /**
     * Each HandlerAction method delegates to the matching HandlerActionDefaults function, passing
     * this presenter.
     */
    override fun removeAllCallbacks() = HandlerActionDefaults.removeAllCallbacks(this)
    override fun post(r: Runnable) { HandlerActionDefaults.post(this, r) }
    override fun postDelayed(r: Runnable, delayMillis: Long) = HandlerActionDefaults.postDelayed(this, r, delayMillis)
    override fun getHandler(): android.os.Handler = HandlerActionDefaults.getHandler(this)
    override fun postAtTime(r: Runnable, uptimeMillis: Long) = HandlerActionDefaults.postAtTime(this, r, uptimeMillis)
    override fun removeRunnable(r: Runnable) = HandlerActionDefaults.removeRunnable(this, r)
}
