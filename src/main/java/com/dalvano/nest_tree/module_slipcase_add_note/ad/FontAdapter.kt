/*
 * Shows the font choices for a note and styles each row by its position. Rows 1 to 3 load a
 * typeface from the app's assets, and any other row uses the default typeface. The item strings
 * are not displayed; each row's text comes from a fixed label. A click records the position and
 * redraws all rows so only that row shows white text, then reports the position to the listener.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FontAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ad_common_text), OnItemClickListener {

    /**
     * Starts at 0, so the default-font row is highlighted before any click.
     */
    var selectedPosition = 0
    var callBackListener: CallBackFontTypefaceListener? = null


    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_font)

        // Typeface.createFromAsset reads the font file on every bind and throws if the asset is
        // missing.
        when (holder.absoluteAdapterPosition) {
            1 -> {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/FZHTJW.ttf")
                textView.text = "方正黑体"
            }

            2 -> {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/FZKTJW.ttf")
                textView.text = "方正楷体"
            }

            3 -> {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/SHUSONG.ttf")
                textView.text = "方正宋书"
            }

            else -> {
                // null restores the system default, because a recycled view may still carry an
                // asset font from another row.
                textView.typeface = null
                textView.text = "默认字体"
            }
        }

        textView.setTextColor(
            ResLoaderUtils.getColor(
                if (selectedPosition == holder.absoluteAdapterPosition) R.color.white else R.color.color_7B7B7B
            )
        )
    }


    /**
     * 设置回调监听器
     * @param callBackListener CallBackFontTypefaceListener 自定义回调监听器
     */
    fun setNonNullCallBackListener(callBackListener: CallBackFontTypefaceListener) {
        this.callBackListener = callBackListener
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()

        // The reported position follows the mapping in convert, so 2 means the second asset font.
        // A listener must be set before any click.
        callBackListener!!.onFontSelected(position)
    }

    interface CallBackFontTypefaceListener {
        fun onFontSelected(position: Int)
    }

    init {

        setOnItemClickListener(this)
    }
}
