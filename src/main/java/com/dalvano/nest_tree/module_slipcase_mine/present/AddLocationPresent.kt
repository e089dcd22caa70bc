/*
 * Builds signed requests for the add-address screen: one fetches the region list for a given
 * assId, the other creates a receive address from the form fields. Each method puts its fields,
 * the current time and the token into a key-sorted map, signs that same map with
 * signParamsWithTime, and hands the call and an observer to addDisposable. Results reach the view
 * through getView(), which is called with ?. so that a null view is skipped.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_mine.impl.AddLocationViewImpl
import com.orhanobut.logger.Logger
import java.util.ArrayList

class AddLocationPresent(context: Context) : AppPresenter<AddLocationViewImpl>() {
    fun loadProvinces(token: String?,assId:String?) {
        // sortedMapOf keeps keys in natural string order, here accesstoken, assId, time, so the
        // map given to the signer iterates the same way on every call; null token or assId values
        // are still stored under their keys.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("accesstoken", token),
            Pair("assId",assId)

        )

        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                // The server text in msg is not passed on; only a fixed entry is logged for any
                // error.
                Logger.e("onError", "onError")

            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The raw response text is parsed as a list of ProvinceBean, and the whole list
                // goes to showProvinces.
                val provinceBeans: ArrayList<ProvinceBean> = JsonUtils.parseList(respond.toString(),
                    ProvinceBean::class.java) as ArrayList<ProvinceBean>

                getView()?.showProvinces(provinceBeans)
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi
                .listCities(
                    params,
                    EncryptionUtil.signParamsWithTime(params)
                ),
            baseObserver
        )

    }

    fun addAddress(
        addressee: String?,
        mobile: String?,
        province: String?,
        city: String?,
        area: String?,
        street: String?,
        detail_address: String?,
        type: String?,
        token: String?
    ) {
        // Ten keys sort alphabetically from accesstoken to type; every form field is sent,
        // including nulls.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("accesstoken", token),
            Pair("addressee", addressee),
            Pair("mobile", mobile),
            Pair("province", province),
            Pair("city", city),
            Pair("area", area),
            Pair("street", street),
            Pair("detail_address", detail_address),
            Pair("type", type)
        )

        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")

            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // On success this only ends the loading state; no other view call is made and the
                // response is only logged.
                getView()?.hideLoading()
            }
        }
        addDisposable(
            SlipcaseApiUtil.recoveryApi
                .createReceiveAddress(
                    params,
                    EncryptionUtil.signParamsWithTime(params)
                ),
            baseObserver
        )
    }

}
