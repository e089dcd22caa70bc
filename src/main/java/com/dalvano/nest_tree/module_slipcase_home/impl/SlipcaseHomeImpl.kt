/*
 * View contract for the home screen, on top of the shared IBaseView callbacks. Each kind of home
 * content, from a local image file to the banner and activity lists, arrives through its own
 * method. The interface sets no order among these calls.
 */
package com.dalvano.nest_tree.module_slipcase_home.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.RecyActivityEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import java.io.File

interface SlipcaseHomeImpl: IBaseView {
    /**
     * 显示图片文件
     *
     * @param file 图片文件
     */
    fun showImageFile(file: File)

    /**
     * 显示首页广告图片
     */
    fun showAdvert(advertEntiy: AdvertEntiy)

    /**
     * 显示首页轮播图片
     */
    fun showBanners(bannerEntiy: List<BannerEntiy>)

    /**
     * 显示图书标签
     */
    fun showBookTags(bookTagEntiy:BookTagEntiy)

    /**
     * 展示回收货品信息
     */
    fun showRecyActivities(recyActivityList : List<RecyActivityEntiy>)
}
