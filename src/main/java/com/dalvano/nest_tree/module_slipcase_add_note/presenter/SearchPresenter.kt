/*
 * Requests books related to a search text and passes the parsed list to the SearchImpl view.
 * Unlike the other note presenters, the signed map here holds only search_name and no access
 * token.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchImpl
import com.orhanobut.logger.Logger

class SearchPresenter:AppPresenter<SearchImpl>() {
    // 模糊搜索
    fun fuzzySearch(content: String?) {
        val map=sortedMapOf(
            Pair("search_name",content)
        )
        addDisposable(SlipcaseApiUtil.noteApi.searchRelatedBooks(map,
            EncryptionUtil.instance.signParamsWithTime(map)),
            object :BaseObserver<Any>(getView()){
                override fun onSuccess(respond: Any) {
                    // Logs the raw response as JSON before it is parsed into a list of
                    // FuzzySearchBean. The list must be non-null to reach the view, because it is
                    // unwrapped with !!.
                    Logger.json(respond.toString())
                    val fuzzySearchBeans = JsonUtils.fromJsonList(
                        respond.toString(),
                        FuzzySearchBean::class.java
                    )
                    this@SearchPresenter.getView()!!.showFuzzyResults(fuzzySearchBeans!!)
                }

                override fun showMessage(msg: String?) {}
            }
        )
    }
}
