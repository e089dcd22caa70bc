/*
 * Loads one page of a special subject's detail and shows it. loadSubjectPage builds a sorted map
 * of time, page, page_size and id, signs it, and subscribes through addDisposable. On success the
 * response is parsed into specialsubjectentiy, kept on the presenter, and passed to
 * showSpecialSubject.
 */
package com.dalvano.nest_tree.module_slipcase_home.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.SpecialSubjectEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_home.impl.SpecialSubjectImpl
import java.util.SortedMap
import java.util.TreeMap

class SpecialSubjectPresenter : AppPresenter<SpecialSubjectImpl>() {
    /**
     * Written only by onSuccess; accessing it before any successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var specialsubjectentiy: SpecialSubjectEntiy

    fun loadSubjectPage(page_number: Int, subject_id: String) {
        // 获取当前时间戳
        val currenttime: String = DataTimeUtils.getCurrentTime()
        // 排序参数 (按字母顺序排序)
        val params: SortedMap<String, Any?> = TreeMap()
        params["time"] = currenttime
        params["page"] = page_number
        params["page_size"] = "10"
        // The subject id is sent under the key id. Page size is fixed at the string 10, as in the
        // other presenters.
        params["id"] = subject_id
        val observable2 =
            SlipcaseApiUtil.slipcaseHomeApi.fetchSpecialRecommendDetail(
                params, EncryptionUtil.signParamsWithTime(params)
            )
        addDisposable(observable2, object : BaseObserver<Any>(getView()) {
            override fun onSuccess(respond: Any) {
                // The cast throws if parseEntity returns null or another type, so the view only
                // receives a real SpecialSubjectEntiy.
                specialsubjectentiy = JsonUtils.parseEntity(
                    respond.toString(),
                    SpecialSubjectEntiy::class.java
                ) as SpecialSubjectEntiy
                getView()!!.showSpecialSubject(specialsubjectentiy)
            }

            // Empty override, so messages sent here are not displayed.
            override fun showMessage(msg: String?) {}
        })
    }
}
