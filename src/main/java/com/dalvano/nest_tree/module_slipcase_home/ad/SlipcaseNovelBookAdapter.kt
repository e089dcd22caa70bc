/*
 * Binds book entries to a shared book card layout and opens a book detail route when a card is
 * tapped. The library calls convert for each visible row. It fills the name, author and intro,
 * builds a two-size price and a struck-through second price, then loads the cover with rounded
 * corners. The adapter registers itself as its own item click listener at construction, so taps
 * reach onItemClick, which reads the tapped entry from the adapter's data list and passes its id
 * in a Bundle. LoadMoreModule turns on the library's paging support for this list.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_home.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SlipcaseNovelBookAdapter :
    BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(
        R.layout.ad_common_slipcase_book
    ), LoadMoreModule, OnItemClickListener {
    init {
        // Done in init so the listener is in place before any row is bound; without it onItemClick
        // never fires.
        setOnItemClickListener(this)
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
        // The currency sign and the number are appended as separate spans so each gets its own
        // size from an integer resource.
        SpannableStringUtils.with(baseViewHolder.getView<TextView>(R.id.tv_book_price))
            .append("¥ ")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
            .append("${dataBean.price}")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
            .create()

        // Only discount_price is struck through here, while price above is the large figure.
        SpannableStringUtils
            .with(baseViewHolder.getView<TextView>(R.id.tv_book_history_price))
            .append("¥ ${dataBean.discount_price}")
            .setStrikethrough()
            .create()
        // The corner radius is 4dp converted to pixels and truncated by toInt, so a density of 2.0
        // gives 8px.
        GlideApp.with(baseViewHolder.itemView.context)
            .load(dataBean.image)
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4F,
                        baseViewHolder.itemView.context.resources.displayMetrics
                    ).toInt()
                )
            )
            .into(
                baseViewHolder.getView<ImageView>(R.id.iv_book_cover)
            )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        (adapter.data[position] as BookInfoEntiy).let {
            val bundle = Bundle()
            // The id is put in as a string, so a null id would arrive as the text "null".
            bundle.putString("id", "${it.id}")
            NAV.navigateWithBundle("/home/BookDetailActicity", bundle)
        }
    }


}
