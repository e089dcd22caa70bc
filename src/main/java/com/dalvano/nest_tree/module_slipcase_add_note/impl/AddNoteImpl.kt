/*
 * Extends IBaseView with three callbacks: note created, photo taken, and an OCR result paired with
 * its index.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface AddNoteImpl :IBaseView{
    fun onNoteCreated()

    fun onPhotoTaken()
    // 当OCR结果返回时
    fun onOcrResult(ocrToChartEntiy: OcrToChartEntiy, resultIndex: Int)
}
