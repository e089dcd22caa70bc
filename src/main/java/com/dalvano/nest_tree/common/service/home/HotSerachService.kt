package com.dalvano.nest_tree.common.service.home

import com.alibaba.android.arouter.facade.template.IProvider
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy

/**
 * Hot-search service of the home module, fetched through ARouter by its interface
 * (`ARouter.getInstance().navigation(HotSerachService::class.java)`).
 */
interface HotSerachService : IProvider {

    /**
     * Starts loading the hot searches; the result is posted on the EventBus.
     */
    fun getHotSearchList(): MutableList<HotSearchEntiy>?
}
