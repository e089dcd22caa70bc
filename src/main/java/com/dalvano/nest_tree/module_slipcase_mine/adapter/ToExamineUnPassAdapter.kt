/*
 * Shows up to three books that failed examination in the item_recovery layout. Each row has a
 * condition label from the type code, to which an optional remark is appended in a second style,
 * plus name, ISBN, recovery price and cover. Cover taps go to the child-click listener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBookBean
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToExamineUnPassAdapter:BaseQuickAdapter<RecoveryOrderDetailBookBean,BaseViewHolder>(R.layout.item_recovery) {
    init {
        addChildClickViewIds(R.id.img_image)
    }
    /**
     * 防盗链
     */
    private fun buildImageUrl(url: String): GlideUrl? {
        // An empty url gives null, so Glide makes no request.
        return if (TextUtils.isEmpty(url)) {
            null
        } else GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }

    override fun convert(helper: BaseViewHolder, item: RecoveryOrderDetailBookBean) {
        val view = helper.getView<TextView>(R.id.tv_type)
        view.visibility=View.VISIBLE
        // Starts empty, so a type outside 1 to 4 leaves the label blank or shows only the remark
        // part.
        var c_type=""
        if(item.type==1){
            c_type="品相：全新"
        }else if(item.type==2){
            c_type="品相：良好"
        }else if(item.type==3){
            c_type="品相：一般"
        }else if(item.type==4){
            c_type="品相：不合格"
        }

        // With no remark the plain label is set. Otherwise, for example type 3 with remark "A",
        // SpannableStringUtils builds "品相：一般" in common_text_color at the number_12 size, followed
        // by "(A)" in text_color_hint.
        if(TextUtils.isEmpty(item.remark)){
            view.text=c_type
        }else{
            SpannableStringUtils.with(view).append(c_type)
                .setForegroundColor(ResLoaderUtils.getResources().getColor(R.color.common_text_color))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12),true)
                .append(
            "("+item.remark+")"
        ).setForegroundColor(ResLoaderUtils.getResources().getColor(R.color.text_color_hint)).create()

        }

        helper.setText(R.id.tv_book_name, item.book_name)
        helper.setText(R.id.tv_isbn, "ISBN："+item.isbn)
        helper.setText(R.id.tvPrice, "￥" + item.recovery_price)
        Glide.with(context).load(buildImageUrl(item.image)).into(helper.getView<ImageView>(R.id.img_image))
    }
    override fun getItemCount(): Int {
        // Rows are capped at 3, so items past the third are never bound.
        return if (data.size <= 3) {
            super.getItemCount()
        } else 3
    }


}
