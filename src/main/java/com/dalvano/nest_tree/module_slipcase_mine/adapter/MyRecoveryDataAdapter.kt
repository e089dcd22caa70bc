/*
 * Lists books on a recovery order with ISBN, name, recovery price and cover, but shows no more
 * than three rows. Taps on the row container and on the cover go to the base adapter's child-click
 * listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListDataBookBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyRecoveryDataAdapter: BaseQuickAdapter<RecoveryPlaceOrderListDataBookBean,BaseViewHolder>(R.layout.item_myrecoverydata) {
    init {
        addChildClickViewIds(R.id.rl,R.id.img_image)
    }
    override fun getItemCount(): Int {

        // Caps the count: with 5 items this returns 3, so items past the third are never bound;
        // with 2 items the base count is returned.
        return if (data.size <= 3) {
            super.getItemCount()
        } else 3
    }
    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // An empty url gives null, so Glide gets no model and makes no request.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }
    override fun convert(helper: BaseViewHolder, item: RecoveryPlaceOrderListDataBookBean) {
        helper.setText(R.id.tv_isbn,"ISBN："+item.isbn)
        helper.setText(R.id.tv_book_name,item.book_name)
        helper.setText(R.id.tvPrice,"￥"+item.recovery_price)
        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.img_image))


    }




}
