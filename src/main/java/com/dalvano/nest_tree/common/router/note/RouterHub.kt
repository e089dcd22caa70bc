/*
 * Note module route constants; the main activity path resolves to /note/main/NoteMainActivity.
 */
package com.dalvano.nest_tree.common.router.note

object RouterHub {
    const val moduleName = "note"
    const val modulePath = "/$moduleName/"

    object MainRouter{
        const val basePath = modulePath+"main/"
        const val mainActivityPath="${basePath}NoteMainActivity"//主页面
    }
}
