/*
 * Offers colour swatches for a note's text-and-background style, with each swatch filled from its
 * item's font_color. A click stores the position and rebinds all rows so the chosen swatch is
 * drawn at 1.2 times size. When a listener is set and the item has both colours, the click reports
 * back_color and font_color together.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.dalvano.nest_tree.common_entiy.slipcase.ColorBean
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

/**
 * description :侧口录颜色背景选择Adapter
 */
class FontBackgroundAdapter :
    BaseQuickAdapter<ColorBean.DataBean?, BaseViewHolder>(R.layout.ad_font_background),
    OnItemClickListener {

    /**
     * -1 leaves every swatch at normal scale until the first click.
     */
    var selectedPosition = -1

    var callBackListener: onItemCallBackListener? = null

    fun animateScale(view: ShapeableImageView, startScale: Float, endScale: Float) {
        view.pivotX = (view.width / 2).toFloat() // 设置缩放中心为控件中心
        view.pivotY = view.height.toFloat() // 设置缩放中心为控件底部

        // 创建动画组合
        val animatorSet = AnimatorSet()

        // 创建缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)

        // 设置动画时长和插值器
        animatorSet.duration = 1000
        animatorSet.interpolator = DecelerateInterpolator()

        // 添加动画到组合中
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)

        // 启动动画
        animatorSet.start()
    }


    /**
     *处理颜色与View的绑定
     * @param holder BaseViewHolder
     * @param item DataBean? 实体类
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: ColorBean.DataBean?) {
        val imageView = holder.itemView.findViewById<ShapeableImageView>(R.id.shape_iv)

        //处理选中缩放
        if (selectedPosition == holder.bindingAdapterPosition) {
            imageView.scaleX = 1.2f
            imageView.scaleY = 1.2f
            imageView.setBackgroundColor(Color.parseColor(item!!.font_color))
        } else {
            imageView.scaleX = 1.0f
            imageView.scaleY = 1.0f
            imageView.setBackgroundColor(Color.parseColor(item!!.font_color))
        }

    }

    /**
     * 设置回调监听器
     * @param listener onItemCallBackListener
     */
    fun setNonNullCallBackListener(listener: onItemCallBackListener) {
        callBackListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        // A full refresh is needed so the previous selection returns to scale 1.0.
        notifyDataSetChanged()

        val dataBean = adapter.data[position] as ColorBean.DataBean
        // A missing listener is tolerated here. The callback is skipped silently in that case, and
        // also when either colour is null.
        if (callBackListener != null) {
            val fontColor = dataBean.font_color
            if (fontColor != null) {
                val backColor = dataBean.back_color
                if (backColor != null) {
                    // The background colour is passed first and the font colour second, matching
                    // the interface's parameter order.
                    callBackListener!!.onColorsSelected(backColor, fontColor)
                }
            }
        }
    }

    /**
     * A single method delivers both colours in one call, so the pair cannot arrive separately.
     */
    interface onItemCallBackListener {
        /*
         *回调字体颜色和背景色
         * @param backColor 背景色
         * @param fontColor 字体色
         */
        fun onColorsSelected(backColor: String, fontColor: String)
    }

    init {
        setOnItemClickListener(this)
    }
}
