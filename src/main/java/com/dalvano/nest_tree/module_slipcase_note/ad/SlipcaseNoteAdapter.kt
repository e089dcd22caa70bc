/*
 * Shows book entries as note cells with rounded cover images and opens a screen when a cell is
 * tapped. A null entry is drawn as the add-note cell, with a camera image and blank texts. Any
 * other entry loads its cover through a request that carries a Referer header, and shows the book
 * name and note count. The adapter registers itself as its click listener at construction. Taps at
 * position 0 open note search, and taps elsewhere open the detail screen with the tapped entry.
 */
package com.dalvano.nest_tree.module_slipcase_note.ad

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_note.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.Permission

class SlipcaseNoteAdapter() :
    BaseQuickAdapter<BookInfoEntiy?, BaseViewHolder>(R.layout.ad_item_note),
    OnItemClickListener {

    init {
        // Registering here means callers need no setup for taps to work.
        setOnItemClickListener(this)
    }

    // A null item is the leading "add note" cell showing the camera icon
    override fun convert(baseViewHolder: BaseViewHolder, item: BookInfoEntiy?) {
        if (item == null) {
            // The corner radius is 4dp converted to pixels, so on a screen density of 3 it becomes
            // 12 px, with toInt dropping any fraction.
            GlideApp.with(ContextProvider.getInstance().getContext())
                .load(ResLoaderUtils.getDrawable(R.mipmap.ic_slipcase_note_camera))
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f,
                            baseViewHolder.itemView.context.resources.displayMetrics
                        ).toInt()
                    )
                ).into(baseViewHolder.getView(R.id.iv_note_book_convert))
            // Cells are recycled, so the texts are cleared to stop a cell keep a previous book's
            // name and count.
            baseViewHolder.setText(R.id.tv_note_book_intro, "")
                .setText(R.id.tv_note_sum, "")
        } else {
            GlideApp.with(ContextProvider.getInstance().getContext())
                .applyDefaultRequestOptions(RequestOptions().centerCrop().placeholder(R.mipmap.ic_slipcase_note_home_conver_default_image))
                .load(
                    item.book_pic
                        ?.let {
                            // A null or empty book_pic leaves load with null instead of a URL.
                            buildGlideUrl(it)
                        }
                )
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f,
                            baseViewHolder.itemView.context.resources.displayMetrics
                        ).toInt()
                    )
                ).into(baseViewHolder.getView(R.id.iv_note_book_convert))
            // A total of 5 is shown as "5条 笔记".
            baseViewHolder.setText(R.id.tv_note_book_intro, item.book_name)
                .setText(R.id.tv_note_sum, item.total.toString() + "条 笔记")
        }
    }


    /**
     * Returns null for an empty string, so no request is built for a blank address.
     */
    private fun buildGlideUrl(url: String): GlideUrl? {
        return if (url.isEmpty()) null else GlideUrl(
            url,
            LazyHeaders.Builder()
                .addHeader("Referer", "https://book.douban.com")
                .build()
        )
    }

    @Permission(Manifest.permission.CAMERA)
    fun goCamera(content : Context){

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position 0 is treated as the add-note cell whatever its item holds, so the null entry is
        // expected to come first.
        if (position==0){
            NAV.navigate("/add_note/NoteSearchActivity")
        }else{
            val bundle = Bundle()
            // The cast requires a non-null BookInfoEntiy at every position after 0.
            bundle.putParcelable("slipcase_add_note_to_deatils",adapter.data[position] as BookInfoEntiy)
            // The adapter's context must be an AppCompatActivity for this cast to succeed.
            NAV.openFromActivityWithBundle(context as AppCompatActivity, "/add_note/NoteDeatilActivity",0,0,bundle)
        }
    }


}
