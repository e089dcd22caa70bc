/*
 * Shows up to three books that passed examination, using the item_recovery layout, and adds a
 * condition label above name, ISBN, recovery price and cover. The condition text comes from the
 * item's type code. Cover taps go to the child-click listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBookBean
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToExaminePassAdapter:BaseQuickAdapter<RecoveryOrderDetailBookBean,BaseViewHolder>(R.layout.item_recovery) {
    init {
        addChildClickViewIds(R.id.img_image)
    }

    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // Empty url maps to null, so no request is sent.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }

    override fun convert(helper: BaseViewHolder, item: RecoveryOrderDetailBookBean) {
        val viewById = helper.getView<TextView>(R.id.tv_type)
        // tv_type is made visible on every bind, because it is not shown in the shared layout's
        // other uses in these adapters.
        viewById.visibility=View.VISIBLE
        // Codes 1 to 4 map to the four condition labels. For any other type the text is not set in
        // this call, so a reused row keeps its earlier label.
        if(item.type==1){
            viewById.text = "品相：全新"
        }else if(item.type==2){
            viewById.text = "品相：良好"
        }else if(item.type==3){
            viewById.text = "品相：一般"
        }else if(item.type==4){
            viewById.text = "品相：不合格"
        }
        helper.setText(R.id.tv_book_name, item.book_name)
        helper.setText(R.id.tv_isbn, "ISBN："+item.isbn)
        helper.setText(R.id.tvPrice, "￥" + item.recovery_price)
        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.img_image))
    }
    override fun getItemCount(): Int {
        // With more than 3 items only 3 rows are reported, for example 6 items give 3; otherwise
        // the base count is used.
        return if (data.size <= 3) {
            super.getItemCount()
        } else 3
    }

}
