/*
 * Binds book entries to the same card layout as SlipcaseNovelBookAdapter, but loads covers through
 * a URL that carries a Referer header and shows the two prices the other way round. convert fills
 * the text fields and builds the two price spans. It then hands Glide either a GlideUrl or null.
 * onItemClick, registered in init, sends the tapped entry's id as a string to the book detail
 * route. LoadMoreModule turns on the library's paging support.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle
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

class SpecialSubjectAdapter : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(
    R.layout.ad_common_slipcase_book
), LoadMoreModule, OnItemClickListener {
    init {
        // Without this registration taps on cards would not reach onItemClick.
        setOnItemClickListener(this)
    }

    // Cover images are requested with a Referer header
    private fun buildGlideUrl(url: String): GlideUrl? {
        // An empty string yields null, so no GlideUrl and no header set are built for a blank
        // address.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader("Referer", "https://book.douban.com")
                .build()
        )
    }

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: BookInfoEntiy) {
        baseViewHolder.setText(
            R.id.tv_book_name,
            dataBean.book_name
        ).setText(
            R.id.tv_book_author,
            dataBean.author_name
        ).setText(
            R.id.tv_book_content,
            dataBean.intro
        )
        // Here discount_price is the large figure, with the sign and number sized separately from
        // integer resources.
        SpannableStringUtils.with(baseViewHolder.getView<TextView>(R.id.tv_book_price))
            .append("¥ ")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
            .append("${dataBean.discount_price}")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
            .create()

        // price is shown struck through, the reverse of SlipcaseNovelBookAdapter.
        SpannableStringUtils.with(baseViewHolder.getView<TextView>(R.id.tv_book_history_price))
            .append("¥ ${dataBean.price}")
            .setStrikethrough()
            .create()
        // A null image skips buildGlideUrl and passes null to load, the same as an empty string.
        // The corner radius is 4dp truncated to pixels, so a density of 3.0 gives 12px.
        GlideApp.with(baseViewHolder.itemView.context)
            .load(dataBean.image?.let { buildGlideUrl(it) })
            .transform(RoundedCorners(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    baseViewHolder.itemView.context.resources.displayMetrics
                ).toInt()
            ))
            .into(baseViewHolder.getView<ImageView>(R.id.iv_book_cover))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data[position] as BookInfoEntiy).let {
            val bundle = Bundle()
            // A null id would be sent as the text "null".
            bundle.putString("id", "${it.id}")
            NAV.navigateWithBundle("/home/BookDetailActicity", bundle)
        }
    }
}
