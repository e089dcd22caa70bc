/*
 * Queries shipping progress for one express number and hands the raw server response to
 * showLogistics without parsing it.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.module_slipcase_mine.impl.MyLogisticsViewImpl
import com.luck.picture.lib.tools.ToastUtils

class MyLogisticsPresent (context: Context) : AppPresenter<MyLogisticsViewImpl>(){
    fun queryLogistics(context: Context, token: String, expressNumber: String) {
        // Keys sort as accesstoken, express_number, time; unlike the address presenters, this
        // request goes through myBuyApi rather than recoveryApi.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
                Pair("time", DataTimeUtils.currentTime()),
                Pair("express_number", expressNumber),
                Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            ///查询物流信息
            override fun showMessage(msg: String?) {
                // Errors are toasted with the Context passed to this call, not with one stored on
                // the presenter.
                ToastUtils.s(context, msg)
            }

            override fun onSuccess(respond: Any) {
                respond.toString()
                // showLogistics receives the response object as it came in, so the view must
                // interpret its shape.
                getView()!!.showLogistics(respond)
            }
        }
        addDisposable(
                SlipcaseApiUtil.myBuyApi.getLogisticsInfo(
                        params,
                        EncryptionUtil.signParamsWithTime(params)
                ),
                baseObserver
        )
    }
}
