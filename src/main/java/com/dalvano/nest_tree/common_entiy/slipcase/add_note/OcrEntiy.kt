package com.dalvano.nest_tree.common_entiy.slipcase.add_note

/**
 * @Description 文字识别的 access_token
 */
data class OcrEntiy(
    var access_token: String? = null
)
