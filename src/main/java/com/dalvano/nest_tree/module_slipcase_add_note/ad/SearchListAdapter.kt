/*
 * Binds book search results to list rows showing name, author, press, publish year and a rounded
 * cover image, and handles taps on those rows. A tap passes the book's id straight to the
 * registered OnBookClickListener. Meanwhile, a pooled background thread looks the book up by id
 * through DBManager and inserts it only if no matching row exists. The adapter registers itself as
 * its own item-click listener when it is built. setOnSelectedBookClickListener has to be called
 * before any row is tapped, because onItemClick dereferences the listener with !!.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Description: add_note_adapter
 */
class SearchListAdapter() : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(
    R.layout.ad_book_info), LoadMoreModule, OnItemClickListener {
    /**
     * Stays null until setOnSelectedBookClickListener is called.
     */
    private var listener: OnBookClickListener? = null
    /**
     * The database lookup and insert in onItemClick run on this shared pool rather than on the
     * thread that delivers the click.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    init {
        // Routing the adapter's own item clicks to onItemClick here means callers only supply an
        // OnBookClickListener.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: BookInfoEntiy) {
        // The publish year gets " 出版" appended, so a publish_year of "2019" is shown as "2019 出版".
        holder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_book_author, item.author_name)
            .setText(R.id.tv_book_press, item.press)
            .setText(R.id.tv_book_pub_date, item.publish_year + " 出版")
        // Asking for the original size stops Glide from downscaling to the view's bounds before
        // the corner transform runs.
        val options = RequestOptions()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        // Converts a 4dp corner radius to pixels for this screen; at a density of 3.0 that is 12
        // px.
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f,
            holder.itemView.context.resources.displayMetrics
        ).toInt()
        GlideApp.with(holder.itemView.context)
            .applyDefaultRequestOptions(options).load(item.book_pic)
            .transform(RoundedCorners(radiusPx))
            .into(holder.getView<ImageView>(R.id.iv_book_conver))

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data list, so it has to match a row that is still
        // present.
        val entiy = adapter.data[position] as BookInfoEntiy
        val bookId=entiy.book_id.toString()
        // Store the selected book locally unless it is already saved
        threadPool.execute {

            // The id is matched as a string, which is why book_id is converted before the thread
            // starts.
            val databeEntiyList=
                DBManager
                    .obtain(context)
                    .queryBookInfo(value = bookId)
            // A non-empty result means the book is already stored, so the task returns early and a
            // repeat tap inserts no duplicate.
            if(databeEntiyList!!.size>0){
                val list = DBManager
                    .obtain(context)
                    .queryBookInfo(value = bookId)
                ActivityManager
                    .getTopActivity()
                    .runOnUiThread { "" + list.toString() }
                return@execute
            }
            // Reached only when no row with this id was found.
            DBManager
                .obtain(context)
                .insertBookInfo(entiy)
        }
        "" + entiy.book_id
        // Runs at once on the click thread, without waiting for the background insert, so the
        // receiver cannot assume the book is saved yet.
        listener!!.onBookClick(entiy.book_id)
    }

    fun setOnSelectedBookClickListener(listener: OnBookClickListener) {
        this.listener = listener
    }



    /**
     * bindId receives the tapped entry's book_id.
     */
    interface OnBookClickListener {
        fun onBookClick(bindId: Long)
    }
}
