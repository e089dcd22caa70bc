/*
 * Builds the chart Retrofit service through the shared RetrofitHelper against one base URL.
 */
package com.dalvano.nest_tree.common.api.chart

import com.dalvano.nest_tree.common.api.chart.impl.RecommedApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

/**
 * 描述：各个分类下的Api
 */
object ChartApiUtil {

    private val baseUrl = "https://app.example/"


    /**
     * The getter calls create on every read and keeps no reference here.
     */
    @JvmStatic
    val recommedApi: RecommedApi
        get() = RetrofitHelper.getInstance().create(baseUrl, RecommedApi::class.java)


}
