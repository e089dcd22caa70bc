/*
 * Binds each bought book of an order to one item_mybuydata row: a cover loaded with a fixed
 * Referer header, the book name, a category label, the discounted price, the quantity and a
 * book-currency amount. BaseQuickAdapter calls convert for each row it binds and reuses holders,
 * so every view is set again on each call.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListDataGoodsBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The untyped list is cast to a list of OrderListDataGoodsBean as it is handed to the base class,
 * which then owns it as its data.
 */
internal class MyBuyDataAdapter(data: List<*>?): BaseQuickAdapter<OrderListDataGoodsBean, BaseViewHolder>(R.layout.item_mybuydata, data as MutableList<OrderListDataGoodsBean>?) {

    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // An empty url yields null, so Glide is given no model and makes no network request.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }

    override fun convert(helper: BaseViewHolder, item: OrderListDataGoodsBean) {

        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.img_image))
        helper.setText(R.id.tv_book_name, item.book_name)

        // With a sub-type, top "文学" and sub "小说" show as "文学(小说)"; an empty sub-type shows only
        // the top name.
        if (!TextUtils.isEmpty(item.son_type_name)) {
            helper.setText(R.id.tv_type_name, item.top_type_name + "(" + item.son_type_name + ")")
        } else {
            helper.setText(R.id.tv_type_name, item.top_type_name)
        }
        helper.setText(R.id.tv_discount_price,"￥"+item.discount_price)
        helper.setText(R.id.tv_buy_number,"x"+item.buy_number)
        helper.setText(R.id.tv_book_currency,"+"+item.book_currency+"书币")
    }


}
