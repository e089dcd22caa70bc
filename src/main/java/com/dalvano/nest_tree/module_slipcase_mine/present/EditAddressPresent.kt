/*
 * Backs the edit-address screen with four signed requests: the region list for an assId, the
 * detail of one address by id, an update of that address, and its deletion. Every method follows
 * the same path: it builds a key-sorted map of time, token and its own fields, signs it with
 * signParamsWithTime, and sends it with an observer through addDisposable. Region and detail
 * responses are parsed into beans for the view, while update and delete only send a view signal.
 * All view calls go through getView()?., so a null view is skipped.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present

import android.content.Context
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressDetailBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_mine.impl.EditAddressViewImpl
import com.orhanobut.logger.Logger
import java.util.ArrayList

class EditAddressPresent(context: Context) : AppPresenter<EditAddressViewImpl>() {
    fun loadProvinces(token: String?,assId:String?) {
        // This is the same request as the add screen's region load; keys sort to accesstoken,
        // assId, time.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
                Pair("time", DataTimeUtils.currentTime()),
                Pair("accesstoken", token),
                Pair("assId",assId)

        )

        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                // msg is not shown; each of the four requests in this class only logs a fixed
                // entry on error.
                Logger.e("onError", "onError")

            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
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

    fun deleteAddress(token: String?,id:String?){
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
                Pair("time", DataTimeUtils.currentTime()),
                Pair("accesstoken", token),
                Pair("id",id)

        )

        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")

            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // A successful delete is reported through onSaveSuccess; the response body is only
                // logged.
                getView()?.onSaveSuccess()
            }
        }
        addDisposable(
                SlipcaseApiUtil.recoveryApi
                        .deleteReceiveAddress(
                                params,
                                EncryptionUtil.signParamsWithTime(params)
                        ),
                baseObserver
        )
    }

    fun loadAddressDetail(token: String?,id:String?){
        // This method and deleteAddress send only time, token and id, so the sorted key order is
        // accesstoken, id, time.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
                Pair("time", DataTimeUtils.currentTime()),
                Pair("accesstoken", token),
                Pair("id",id)

        )

        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                Logger.e("onError", "onError")

            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // The response is logged, then its text is parsed as a single
                // UserReceiveAddressDetailBean rather than as a list.
                val addressDetailBean: UserReceiveAddressDetailBean =
                        JsonUtils.fromJson(respond.toString(), UserReceiveAddressDetailBean::class.java)!!
                getView()?.showAddressDetail(addressDetailBean)
            }
        }
        addDisposable(
                SlipcaseApiUtil.recoveryApi
                        .fetchReceiveAddressDetail(
                                params,
                                EncryptionUtil.signParamsWithTime(params)
                        ),
                baseObserver
        )
    }

    fun updateAddress(
            token: String?,
            id: String?,
            addressee: String?,
            mobile: String?,
            province: String?,
            city: String?,
            area: String?,
            street: String?,
            detail_address: String?,
            type: String?
    ) {
        // Carries the same fields as addAddress on the add screen plus id, which selects the
        // address to overwrite; keys sort alphabetically from accesstoken to type.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
                Pair("time", DataTimeUtils.currentTime()),
                Pair("accesstoken", token),
                Pair("id", id),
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
                // As with adding, success only hides loading; the view gets no updated detail
                // back.
                getView()?.hideLoading()
            }
        }
        addDisposable(
                SlipcaseApiUtil.recoveryApi
                        .editReceiveAddress(
                                params,
                                EncryptionUtil.signParamsWithTime(params)
                        ),
                baseObserver
        )
    }
}
