/*
 * Shows a row of colour swatches, each filled from its item's back_color, and lets the user pick
 * one. A click stores the position in selectedPosition and rebinds every row so only the chosen
 * swatch is drawn at 1.2 times size. It then passes the chosen colour string to the registered
 * listener.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.graphics.Color
import android.view.View
import com.dalvano.nest_tree.common_entiy.slipcase.ColorBean
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView

class BackgroundAdapter : BaseQuickAdapter<ColorBean.DataBean?, BaseViewHolder>(R.layout.ad_background),
    OnItemClickListener {

    /**
     * -1 matches no row, so every swatch starts at normal size.
     */
    var selectedPosition = -1
    var callBackListener: onItemCallBackListener? = null


    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: ColorBean.DataBean?) {
        val shapTextView = holder.itemView.findViewById<ShapeTextView>(R.id.shape_round_view)
        // Both branches paint the same colour and differ only in scale. A null item fails at the
        // !!, and Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (selectedPosition == holder.bindingAdapterPosition) {
            shapTextView.scaleX = 1.2f
            shapTextView.scaleY = 1.2f
            shapTextView.shapeDrawableBuilder
                .setSolidColor(Color.parseColor(item!!.back_color))
                .intoBackground()
        } else {
            shapTextView.scaleX = 1.0f
            shapTextView.scaleY = 1.0f
            shapTextView.shapeDrawableBuilder
                .setSolidColor(Color.parseColor(item!!.back_color))
                .intoBackground()
        }
    }


    /**
     *设置回调监听器
     * @param listener onItemCallBackListener
     */
    fun setNonNullCallBackListener(listener: onItemCallBackListener) {
        callBackListener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        // A full refresh is needed because the previously selected row must also shrink back to
        // 1.0.
        notifyDataSetChanged()
        val backColor = (adapter.data[position] as ColorBean.DataBean).back_color
        backColor?.let {
            // Fires only when back_color is non-null, and expects setNonNullCallBackListener to
            // have been called before any click.
            callBackListener!!.onBackColorSelected(it)
        }
    }


    interface onItemCallBackListener {
        fun onBackColorSelected(backColor: String)
    }


}
