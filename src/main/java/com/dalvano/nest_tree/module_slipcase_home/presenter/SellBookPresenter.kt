/*
 * Runs a signed, paged search over library books and hands each parsed page to a SellBookImpl
 * view. loadSellBooks builds a sorted, time-stamped map with a fixed page size of 10, signs it and
 * registers the request. On success the response is parsed into SellBookEntiy, stored in
 * sellbookentiy and shown. Failures lead to no view call from this class.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.SellBookEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SellBookImpl
import java.util.SortedMap

class SellBookPresenter: AppPresenter<SellBookImpl>() {
    /**
     * Holds the last parsed page; reading it before the first successful search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellbookentiy: SellBookEntiy

    /**
     * search_name is non-null and sent as given; page_number is not range-checked here.
     */
    fun loadSellBooks(search_name: String, page_number: Int){
        val paramsMap: SortedMap<String, Any?> = sortedMapOf()
        paramsMap["time"] = DataTimeUtils.getCurrentTime()
        paramsMap["page"] = page_number
        paramsMap["page_size"] = "10"
        paramsMap["search_name"] = search_name
        val sign =
                EncryptionUtil.signParamsWithTime(paramsMap)
        addDisposable(
                SlipcaseApiUtil.slipcaseHomeApi.searchLibraryBooks(paramsMap, sign),
                object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {

                         // The field is assigned before the view call, so it keeps the page even
                         // if the non-null view access that follows throws because no view is
                         // attached.
                         sellbookentiy =
                                JsonUtils.fromJson(
                                        respond.toString(),
                                        SellBookEntiy::class.java
                                ) as SellBookEntiy
                        (view as SellBookImpl?)!!.showSellBooks(sellbookentiy)

                    }

                    override fun showMessage(msg: String?){
                    }

                })
    }
}
