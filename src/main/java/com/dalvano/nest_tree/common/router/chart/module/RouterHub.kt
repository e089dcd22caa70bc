/*
 * Route path constants for the chart module, grouped by feature. MainRouter builds on modulePath,
 * giving /chart/main/MainActivity, while the other groups use their own root such as /common/ or
 * /mine/, so their paths carry no chart prefix. Each constant is assembled at compile time by
 * string templates.
 */
package com.dalvano.nest_tree.common.router.chart.module

object RouterHub {
    const val moduleName = "chart"
    const val modulePath = "/$moduleName/"

    object MainRouter{
        const val basePath = modulePath+"main/"
        const val mainActivityPath="${basePath}MainActivity"//主页面
    }

    object CommonRouter{
        const val basePath = "/common/"
        const val browserActivityPath="${basePath}CommonBrowserActivity"
    }

    object RecommedRouter{
        const val basePath = "/recommed/"
        const val testActivityPath="${basePath}RecommedTestActivity"
        const val fragmentPath ="${basePath}RecommedFragment"
    }
    object TemplateRouter{
        const val basePath = "/template/"
        const val templateFragmentPath="${basePath}TemplateFragment"
    }
    object MakeRouter{
        const val basePath = "/make/"
        const val makeFragmentPath = "${basePath}MakeFragment"
    }
    object MineRouter{
        const val basePath = "/mine/"
        const val mineFragmentPath = "${basePath}MineFragment"
    }
}
