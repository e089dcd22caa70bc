/*
 * Loads the user's saved receive addresses. userReceiveAddressList signs a time-and-token map,
 * sends it through listReceiveAddresses, and on success parses the response text with a generic
 * Gson type before handing the list to showAddressList.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present

import android.content.Context
import android.text.TextUtils
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_mine.impl.AddressReceivingGoodsViewImpl
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.ArrayList

class AddressReceivingGoodsPresent (context: Context): AppPresenter<AddressReceivingGoodsViewImpl>() {
    fun userReceiveAddressList(token:String?){
        // Keys sort as accesstoken, time; the same map instance is both sent and signed.
        val params: MutableMap<String, String?> = sortedMapOf<String, String?>(
            Pair("time", DataTimeUtils.currentTime()),
            Pair("accesstoken", token)
        )
        val baseObserver = object : BaseObserver<Any>(getView()) {
            override fun showMessage(msg: String?) {
                // The error text in msg is not shown; only a fixed log entry is made.
                Logger.e("onError", "onError")
            }

            override fun onSuccess(respond: Any) {
                Logger.e(respond.toString())
                // An empty response text ends the callback early, so the view is left as it was
                // rather than being given an empty list.
                if (TextUtils.isEmpty(respond.toString())){
                    return
                }
                // Gson needs the full generic type to parse the address list
                val typeToken =
                        object : TypeToken<ArrayList<UserReceiveAddressListBean>>() {}
                val type = typeToken.type
                val addressListBeans: ArrayList<UserReceiveAddressListBean>? =
                        JsonUtils.fromJsonType(respond.toString(), type) as ArrayList<UserReceiveAddressListBean>?
                if (addressListBeans != null) {
                    getView()?.showAddressList(addressListBeans)
                }
            }
        }
        addDisposable(
                SlipcaseApiUtil.recoveryApi.listReceiveAddresses(
                        params,
                        EncryptionUtil.signParamsWithTime(params)
                ),
                baseObserver
        )
    }
}
