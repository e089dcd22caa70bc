/*
 * Lists book search results with name, author, press, year and a cover image, with load-more
 * paging supplied through LoadMoreModule. Covers are fetched through Glide with a fixed Referer
 * header attached to each request. Tapping a book queues a background task that inserts the book
 * into the local database when no row with its id exists. Without waiting for that task, the tap
 * then posts an EventMessage with code 2000 carrying the book and finishes the current activity.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description :选择录入图书信息的adapter
 * @property threadPool ThreadPool
 */
class ChooseNoteBookAdapter : BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.ad_book_info)
    , OnItemClickListener, LoadMoreModule {

    /**
     * Obtained once in init and reused for the database work of every click.
     */
    private val threadPool: ThreadManager.ThreadPool

    init {
        setOnItemClickListener(this)
        threadPool = ThreadManager.getThreadPool()
    }


    /**
     * 创建 GlideUrl，用于包含 Referer 头部的加载
     * @param imageUrl String
     * @return GlideUrl?
     */
    private fun createGlideUrl(imageUrl: String): GlideUrl? {
        // An empty URL yields null, and that null is then handed to Glide as the load model.
        if (TextUtils.isEmpty(imageUrl)) return null

        return GlideUrl(
            imageUrl,
            LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build()
        )
    }


    override fun convert(
        holder: BaseViewHolder,
        item: BookInfoEntiy
    ) {
        holder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_book_author, item.author_name)
            .setText(R.id.tv_book_press, item.press)
            .setText(R.id.tv_book_pub_date, item.publish_year + " 出版")

        // SIZE_ORIGINAL on both sides asks Glide to decode the image at its own pixel size rather
        // than the size of the target view.
        val options = RequestOptions().override(
            Target.SIZE_ORIGINAL,
            Target.SIZE_ORIGINAL
        )
        val bookPic = item.book_pic
        GlideApp.with(holder.itemView.context).applyDefaultRequestOptions(options)
            .load(if (bookPic != null) createGlideUrl(bookPic) else null)
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        holder.itemView.context.resources
                            .displayMetrics
                    ).toInt()
                )
            )
            .into(holder.getView<View>(R.id.iv_book_conver) as ImageView)

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookInfoEntiy = adapter.data[position] as BookInfoEntiy

        val bookId: String = bookInfoEntiy.book_id.toString()

        //将用户选择书籍的信息保存到本地数据库中
        threadPool.execute {
            // The lookup and insert run on the pool, so they may finish after the event below has
            // been sent and the activity has closed.
            val result = DBManager.obtain(context).queryBookInfo(value = bookId)

            // A non-empty result means a book with this id is already stored, so nothing is
            // inserted and duplicate rows by id are avoided.
            if (result!!.size > 0) {
                //存在书籍信息
                DBManager.obtain(context).queryBookInfo(value = bookId)
                ActivityManager.getCurrentActivity().runOnUiThread {

                }
            } else {
                //当前选中的书籍在书籍列表中不存在
                //插入到本地数据库
                DBManager.obtain(context).insertBookInfo(bookInfoEntiy)
            }
        }


        //发送EventBus
        val eventMessage = EventMessage<BookInfoEntiy>(2000)
        eventMessage.setData(bookInfoEntiy)

        EventBusUtils.sendEvent(eventMessage)

        // Runs after the post, so the chosen book has already been handed to EventBusUtils by the
        // time this screen closes.
        ActivityManager.finishCurrentActivity()
    }

}
