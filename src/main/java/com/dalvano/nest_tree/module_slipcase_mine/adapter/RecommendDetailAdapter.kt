/*
 * Fills item_recommenddetail rows for a recommended-book list: name, author, intro, the original
 * price struck through, a discounted price with part of its text resized, and a cover loaded with
 * a fixed Referer header. Each bind sets every view again, because holders are reused.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LibrarySpecialRecommendDetailBookDataBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendDetailAdapter: BaseQuickAdapter<LibrarySpecialRecommendDetailBookDataBean, BaseViewHolder>(R.layout.item_recommenddetail) {

    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // An empty url returns null, so no image request is made.
        return if (TextUtils.isEmpty(url)) null else GlideUrl(
            url, LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }

    override fun convert(helper: BaseViewHolder, item: LibrarySpecialRecommendDetailBookDataBean) {
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvDiscountPrice = helper.getView<TextView>(R.id.tv_discount_price)
        val discountPrice="￥"+item.discount_price
        // The length picks the resized range: discount_price 12.50 gives "￥12.50" (length 6) and
        // passes 1,3; 9.90 gives "￥9.90" (length 5) and passes 1,2. Both use size 18.
        if(discountPrice.length==6){
            tvDiscountPrice.text = PsqUtils.changeTextSize(
                discountPrice,
                1, 3,
                18
            )

        }else{
            tvDiscountPrice.text = PsqUtils.changeTextSize(
                discountPrice,
                1, 2,
                18
            )
        }
        // Assigning the flags sets strike-through on the original-price text before its value is
        // filled in below.
        tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        helper.setText(R.id.tv_book_name,item.book_name)
        helper.setText(R.id.tv_author_name,item.author_name)
        helper.setText(R.id.tv_intro,item.intro)
        helper.setText(R.id.tvPrice,"￥"+item.price)
        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.image))

    }
}
