/*
 * Binds book offers into a loadable list row. Each row shows the name, author and intro, a
 * discount price with part of its text enlarged, a struck-through original price, and an image
 * with rounded corners. Only two child views react to taps, and both go through the adapter's own
 * child-click listener. The rl view opens the detail screen with the book id and stock_num_id. The
 * image opens a full-screen preview of the same image.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.graphics.Paint
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import cc.shinichi.library.ImagePreview
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.dalvano.nest_tree.module_slipcase_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.os.Bundle

class SlipcaseCollageAdapter
    : BaseQuickAdapter<PinBookBean, BaseViewHolder>(R.layout.ad_slipcase_collage),
    LoadMoreModule,
    OnItemChildClickListener{
    init {
        setOnItemChildClickListener(this)
        // Only taps on these two ids reach onItemChildClick. Taps elsewhere in the row are
        // ignored.
        addChildClickViewIds(R.id.rl, R.id.image)
    }
    override fun convert(baseViewHolder: BaseViewHolder, item: PinBookBean) {
        val tvPrice: TextView = baseViewHolder.getView(R.id.tvPrice)
        val tvDiscountPrice: TextView = baseViewHolder.getView(R.id.tv_discount_price)
        // Example: a discount_price of 12.50 gives "¥12.50", which has 6 characters and takes 1
        // and 3. "¥9.90" has 5 characters and takes 1 and 2. Any length other than 6 also falls to
        // 1 and 2.
        val price1 = '\u00a5'.toString() + item.discount_price
        // 按价格字符串长度决定放大的字符区间
        if (price1.length == 6)
            tvDiscountPrice.text = PsqUtils.changeTextSize(price1,1,3,18)
        else
            tvDiscountPrice.text = PsqUtils.changeTextSize(price1,1,2,18)
        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //删除线 穿过文本
        // The original price gets the same "¥" prefix with no space, unlike the discount string's
        // enlargement.
        baseViewHolder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_author_name, item.author_name)
            .setText(R.id.tv_intro, item.intro)
            .setText(
                R.id.tvPrice,
                '\u00a5'.toString() + item.price
            )
        val path: String? = item.image
        val imageView: ImageView =  baseViewHolder.getView(R.id.image)
        // The image path may be null and is passed to GlideUtil as is.
        GlideUtil.loadRoundedImage(context,path,0,true,false,4,imageView)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.clearAnimation()
        val animation =  AnimationUtils.loadAnimation(context, R.anim.recy_scale_in_scroll)
        holder.itemView.startAnimation(animation)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data list, which holds PinBookBean items.
        val entiy = adapter.data[position] as PinBookBean
        val viewId = view.id
        if (viewId == R.id.rl) {
            val bundle = Bundle()
            // The id goes through toLong before becoming a string, so it is passed as a whole
            // number. stock_num_id travels alongside it as an Int.
            bundle.putString("id", entiy.book_id.toLong().toString())
            bundle.putInt("stock_num_id",entiy.stock_num_id)
            NAV.navigateWithBundle("/home/PinBookDetailActivity", bundle)

        } else if (viewId == R.id.image) {
            // The preview is built with the adapter's context and the item's image, and start()
            // opens it.
            ImagePreview.getInstance()
                .setContext(context)
                .setImage(entiy.image)
                .start()
        }
    }
}
