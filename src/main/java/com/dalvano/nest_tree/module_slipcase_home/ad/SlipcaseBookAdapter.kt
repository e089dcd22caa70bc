/*
 * Binds book entries into a loadable list row. Each row shows the name, author and intro, a
 * two-size discounted price, a struck-through original price, and a cover with rounded corners
 * fetched with a Referer header. Each time a row is attached to the window, it replays a scale-in
 * animation. A tap opens the book detail screen with the item's id. The click handler is annotated
 * with @SingleClick.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_home.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class SlipcaseBookAdapter(layoutResId: Int) :
    BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.ad_common_slipcase_book), LoadMoreModule,
    OnItemClickListener {
    init {
        // Registering itself here is what routes taps to onItemClick below.
        setOnItemClickListener(this)
    }

    private fun buildGlideUrl(url: String?): GlideUrl? {
        // A null or empty url gives null, so Glide loads a null model. Any other url carries a
        // Referer header.
        return if (TextUtils.isEmpty(url)) {
            null
        } else {
            val headers =
                LazyHeaders.Builder()
                    .addHeader("Referer", "https://book.douban.com")
                    .build()
            GlideUrl(url, headers)
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: BookInfoEntiy) {
        baseViewHolder.setText(R.id.tv_book_name,dataBean.book_name)
            .setText(R.id.tv_book_author,dataBean.author_name)
            .setText(R.id.tv_book_content,dataBean.intro)
        // Two spans make up the price: "¥ " at the number_10 size, then the discount value at the
        // number_18 size.
        SpannableStringUtils.with(baseViewHolder.getView(R.id.tv_book_price))
            .append("¥ ")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10),true)
            .append(dataBean.discount_price.toString())
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
            .create()
        // For example, a price of 59 shows as "¥ 59" with a line through it.
        SpannableStringUtils.with(baseViewHolder.getView(R.id.tv_book_history_price))
            .append("¥ ${dataBean.price}")
            .setStrikethrough()
            .create()
        // The request is tied to the adapter's context, not the row view's context.
        val builder = GlideApp.with(context)
        val requestBuilder = builder.load(
            if (dataBean.image != null) {
                buildGlideUrl(
                    dataBean.image.toString()
                )
            } else {
                null
            }
        )
        val itemView: View = baseViewHolder.itemView
        // 4dp becomes whole pixels for the screen density, e.g. 12px at a density of 3.0.
        val cornerPixel4 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            itemView.context.resources.displayMetrics
        ).toInt()
        requestBuilder.transform(RoundedCorners(cornerPixel4))
            .into(baseViewHolder.getView(R.id.iv_book_cover))
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Clearing first drops any animation still running on a recycled row before the new one
        // starts. This runs every time a row scrolls into view.
        holder.itemView.clearAnimation()
        val animation = AnimationUtils.loadAnimation(context, R.anim.recy_scale_in_scroll)
        holder.itemView.startAnimation(animation)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookInfoEntiy = adapter.data[position] as BookInfoEntiy
        val bundle = Bundle()
        bundle.putString("id", "${bookInfoEntiy.id}")
        NAV.navigateWithBundle("/home/BookDetailActicity",bundle)
    }
}
