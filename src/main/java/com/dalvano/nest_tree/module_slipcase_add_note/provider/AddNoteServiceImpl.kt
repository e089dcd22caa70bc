/*
 * Exposes, through an ARouter route, an AddNoteService that reads every stored book info record
 * through DBManager and returns them as the bookshelf list. init must run before getBookRackList,
 * because mContext is lateinit and reading it earlier throws. Each call queries the database again
 * and replaces the cached bookRackList.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.service.note.AddNoteService
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager

@Route(path = "/add_note//provider/AddNoteServiceImpl")
class AddNoteServiceImpl : AddNoteService {
    private lateinit var mContext: Context
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    private var bookRackList: MutableList<BookInfoEntiy?>? = ArrayList()

    override fun init(context: Context?) {
        // A null context fails here with a NullPointerException, not later at the first database
        // read.
        this.mContext = context!!
    }

    override fun getBookRackList(): MutableList<BookInfoEntiy?>? {
        return loadBookRackList()
    }

    private fun loadBookRackList(): MutableList<BookInfoEntiy?>? {
        bookRackList =
            DBManager.obtain(mContext).getAllBookInfo() as MutableList<BookInfoEntiy?>?
        // a null entry at the head of the list stands for the "add" slot
        if (bookRackList?.size!! <= 0 || bookRackList?.contains(null) != true) {
            bookRackList?.add(0, null)
        }
        val message = "getBookRackList:" + bookRackList?.size
        return bookRackList
    }
}
