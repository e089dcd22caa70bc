/*
 * Binds book entries into a loadable list row. Each row shows the name, author and intro, a
 * discounted price in two font sizes, the original price struck through, and a cover with rounded
 * corners. The cover request sends a Referer header. The adapter registers itself as its own
 * item-click listener. A tap opens the book detail screen with the item's id in a Bundle.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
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

/**
 *book 卖书
 */
class SellBookAdapter : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.ad_common_slipcase_book), LoadMoreModule,
    OnItemClickListener {
    init {
        // Registering itself here is what routes taps to onItemClick below.
        setOnItemClickListener(this)
    }

    /**
     * A null or empty url gives null, so Glide gets a null model. Any other url is wrapped so the
     * Referer header goes with the image request.
     */
    private fun buildGlideUrl(url: String?): GlideUrl? {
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
        // The price is built as two spans: "¥ " at the number_10 size and the discount value at
        // the number_18 size. For example, 35.5 shows as "¥ " followed by a larger "35.5".
        SpannableStringUtils.with(baseViewHolder.getView(R.id.tv_book_price))
            .append("¥ ")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10),true)
            .append(dataBean.discount_price.toString())
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
            .create()
        // The original price is drawn with a line through it, e.g. a price of 59 shows as "¥ 59"
        // crossed out.
        SpannableStringUtils.with(baseViewHolder.getView(R.id.tv_book_history_price))
            .append("¥ ${dataBean.price}")
            .setStrikethrough()
            .create()


        val itemView: View = baseViewHolder.itemView
        val builder = GlideApp.with(itemView.context)
        // A null image and an empty image string both end up as load(null).
        val requestBuilder = builder.load(
            if (dataBean.image != null) {
                buildGlideUrl(
                    dataBean.image.toString()
                )
            } else {
                null
            }
        )
        // Converts 4dp to whole pixels for the device density, e.g. a density of 3.0 gives 12px
        // before RoundedCorners uses it.
        val cornerPixel4 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            itemView.context.resources.displayMetrics
        ).toInt()
        requestBuilder.transform(RoundedCorners(cornerPixel4))
            .into(baseViewHolder.getView(R.id.iv_book_cover))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's own data list. The id is passed as a string under the
        // "id" key.
        val bookInfoEntiy = adapter.data[position] as BookInfoEntiy
        val bundle = Bundle()
        bundle.putString("id","${bookInfoEntiy.id}")
        NAV.navigateWithBundle("/home/BookDetailActicity", bundle)
    }
}
