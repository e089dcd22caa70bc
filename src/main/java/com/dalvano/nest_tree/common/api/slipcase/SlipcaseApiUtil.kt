/*
 * Hands out the slipcase Retrofit service interfaces, each built through the RetrofitHelper
 * singleton against the same base URL. Every property is a custom getter, so create runs again on
 * each read and this object stores no instance. Which host a call reaches is not decided here,
 * because the base URL is identical for all eight services.
 */
package com.dalvano.nest_tree.common.api.slipcase

import com.dalvano.nest_tree.common.api.slipcase.impl.GroupInfoApi
import com.dalvano.nest_tree.common.api.slipcase.impl.LoginApi
import com.dalvano.nest_tree.common.api.slipcase.impl.MyBuyApi
import com.dalvano.nest_tree.common.api.slipcase.impl.NoteApi
import com.dalvano.nest_tree.common.api.slipcase.impl.RecoveryApi
import com.dalvano.nest_tree.common.api.slipcase.impl.ShoppingCartApi
import com.dalvano.nest_tree.common.api.slipcase.impl.SlipcaseHomeApi
import com.dalvano.nest_tree.common.api.slipcase.impl.UserInfoApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

object SlipcaseApiUtil {

    /**
     * Shared by all eight getters, so changing it moves every service below at once.
     */
    private val baseUrl = "https://app.example/"


    @JvmStatic
    val loginApi: LoginApi
        get() = RetrofitHelper.getInstance().create(baseUrl, LoginApi::class.java)

    @JvmStatic
    val userInfoApi: UserInfoApi
        get() = RetrofitHelper.getInstance().create(baseUrl, UserInfoApi::class.java)

    @JvmStatic
    val recoveryApi: RecoveryApi
        get() = RetrofitHelper.getInstance().create(baseUrl, RecoveryApi::class.java)

    @JvmStatic
    val slipcaseHomeApi: SlipcaseHomeApi
        get() = RetrofitHelper.getInstance().create(baseUrl, SlipcaseHomeApi::class.java)

    @JvmStatic
    val groupInfoApi: GroupInfoApi
        get() = RetrofitHelper.getInstance().create(baseUrl, GroupInfoApi::class.java)

    @JvmStatic
    val noteApi: NoteApi
        get() = RetrofitHelper.getInstance().create(baseUrl, NoteApi::class.java)

    @JvmStatic
    val shoppingCartApi: ShoppingCartApi
        get() = RetrofitHelper.getInstance().create(baseUrl, ShoppingCartApi::class.java)

    @JvmStatic
    val myBuyApi: MyBuyApi
        get() = RetrofitHelper.getInstance().create(baseUrl, MyBuyApi::class.java)

}
