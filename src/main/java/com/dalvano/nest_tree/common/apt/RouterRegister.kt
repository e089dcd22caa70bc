/*
 * Feeds each listed module's generated ARouter tables to LogisticsCenter, calling its
 * register(String) by reflection with access checks lifted. For each module it forms the Root and
 * Providers class names and passes on only the classes that load, so a module absent from the
 * build is skipped without error.
 */
package com.dalvano.nest_tree.common.apt

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * 注册 ARouter 路由表，作用同 arouter-register 插件注入 LogisticsCenter.loadRouterMap 的代码：
 * 在 ARouter.init 之前把每个模块生成的 Root / Providers 表交给 LogisticsCenter.register。
 */
object RouterRegister {
    private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter\$\$"
    private val modules = listOf(
        "arouterapi", "common", "module_slipcase_main", "module_slipcase_login", "module_slipcase_home",
        "module_slipcase_recovery", "module_slipcase_note", "module_slipcase_add_note", "module_shopping_cart",
        "module_slipcase_mine", "module_slipcase_group"
    )

    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in modules) {
            for (table in listOf("${ROUTES}Root\$\$$module", "${ROUTES}Providers\$\$$module")) {
                // 只注册已编入应用的模块的表
                if (runCatching { Class.forName(table) }.isSuccess) register.invoke(null, table)
            }
        }
    }
}
