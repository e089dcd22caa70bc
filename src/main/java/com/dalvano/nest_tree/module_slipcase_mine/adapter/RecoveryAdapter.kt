/*
 * Shows the books of a recovery order detail with name, ISBN, recovery price and cover. The
 * divider view v is hidden only on rows whose ISBN matches the last item's. Cover taps go to the
 * child-click listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBookBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecoveryAdapter: BaseQuickAdapter<RecoveryOrderDetailBookBean, BaseViewHolder>(R.layout.item_recovery) {
    init {
        addChildClickViewIds(R.id.img_image)
    }

    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // An empty url gives null, so Glide loads nothing.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }
    override fun convert(helper: BaseViewHolder, item: RecoveryOrderDetailBookBean) {
        helper.setText(R.id.tv_book_name, item.book_name)
        helper.setText(R.id.tv_isbn, "ISBN："+item.isbn)
        helper.setText(R.id.tvPrice, "￥" + item.recovery_price)
        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.img_image))
        // The check is by ISBN, not by position. Any row whose isbn equals the last item's,
        // including an earlier duplicate, hides its divider; every other row shows it.
        if(item.isbn == data[data.size-1].isbn){
            helper.setGone(R.id.v,true)
        }else{
            helper.setVisible(R.id.v,true)
        }
    }


}
