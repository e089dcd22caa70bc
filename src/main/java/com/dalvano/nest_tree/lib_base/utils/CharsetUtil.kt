/*
 * Names charsets as string constants for APIs that take a charset name.
 */
package com.dalvano.nest_tree.lib_base.utils

object CharsetUtil {
    //UTF-8字符集
    const val UTF_8 = "UTF-8"

    // ISO-8859-1字符集
    const val ISO_8859_1 = "ISO8859_1"

    // GBK字符集
    const val GBK = "GBK"
}
