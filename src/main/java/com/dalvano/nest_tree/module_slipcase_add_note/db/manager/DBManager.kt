/*
 * Gives one shared entry point to the add-note module's book-info, crop-page and search-history
 * tables. Each method gets the matching factory instance for the held context, takes its DAO and
 * mostly returns the DAO's result unchanged. countSearchHistoryForLatest and the two delete
 * helpers each chain a read with further DAO calls. obtain hands out one shared manager until
 * clearInstance drops it.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.manager

import android.content.Context
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.lib_base.utils.AppUtil
import com.dalvano.nest_tree.module_slipcase_add_note.db.database.DBBookInfoEntiyFactory
import com.dalvano.nest_tree.module_slipcase_add_note.db.database.DBSearchContentHistoryFactory
import com.dalvano.nest_tree.module_slipcase_add_note.db.database.DBUcropEntiyFactory

class DBManager(private var context: Context) {
    companion object {
        /**
         * Written under the class lock in obtain but without it in clearInstance; Volatile makes
         * each write visible to other threads.
         */
        @Volatile
        private var instance: DBManager? = null

        /**
         * 初始化
         */
        @Synchronized
        fun obtain(context: Context): DBManager {
            // Only the first call, or the first after clearInstance, builds the manager, so the
            // context passed then serves every later lookup and contexts from later calls are
            // ignored.
            if (instance == null) {
                instance = DBManager(context)
                "第一次初始化${AppUtil.getHashCode(instance)}"   //打印hashcode
            }
            "初始化${AppUtil.getHashCode(instance)}"
            return instance!!
        }
    }

    //消除单例
    fun clearInstance() {
        // Only drops the shared reference; managers already handed out keep working, and the next
        // obtain builds a new one with its own context.
        instance = null
    }


    /**
     * 统计DB表信息
     */
    fun countBookInfo(): Int {
        return DBBookInfoEntiyFactory.getInstance(context).bookInfoEntiyDao().count()
    }

    fun countUcrop(): Int {
        return DBUcropEntiyFactory.getInstance(context).ucropEntiyDao().count()
    }

    /**
     * Loads every row just to take the list size, so it yields null rather than zero when queryAll
     * returns null.
     */
    fun countSearchHistory(): Int? {
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao().queryAll()?.size
    }


    fun countBookInfoWhere(params: String, value: String): Int {
        return DBBookInfoEntiyFactory.getInstance(context).bookInfoEntiyDao().countWhere(params, value)
    }

    /**
     * Matches on the content of the first row getAllSearchHistory returns; an empty table throws
     * IllegalArgumentException before the DAO is asked. For example, if that first row holds
     * "tree" and three rows hold "tree", the result is 3.
     */
    fun countSearchHistoryForLatest(key: String = "content"): Int {
        val historyList = getAllSearchHistory()
        if (historyList!!.isEmpty()) {
            throw IllegalArgumentException("this is history list size zero")
        }
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao()
            .countWhere(key, historyList[0].content!!)
    }

    fun countSearchHistoryWhere(params: String, value: String): Int {
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao().countWhere(params, value)
    }

    fun countUcropWhere(params: String, value: String): Int {
        return DBUcropEntiyFactory.getInstance(context).ucropEntiyDao().countWhere(params, value)
    }



    /**
     * 简单查询表信息
     */
    fun queryBookInfo(key: String = "book_id", value: String): List<BookInfoEntiy>? {
        // Defaults to the book_id column; how many rows come back is decided by the DAO's
        // queryByFieldWithLimit.
        return DBBookInfoEntiyFactory.getInstance(context).bookInfoEntiyDao().queryByFieldWithLimit(key, value)
    }

    fun querySearchHistory(keys: String = "content", value: String): List<SearchContentHistoryEntiy>? {
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao().queryByFieldWithLimit(keys, value)


    }

    fun queryUcrop(key: String = "ucrop_id", value: String): List<UcropEntiy>? {
        return DBUcropEntiyFactory.getInstance(context).ucropEntiyDao().queryByFieldWithLimit(key, value)
    }



    /**
     * 查询DB表的所有数据
     */
    fun getAllSearchHistory(): List<SearchContentHistoryEntiy>? {
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao().queryAll()
    }

    fun getAllBookInfo(): List<BookInfoEntiy>? {
        return DBBookInfoEntiyFactory.getInstance(context).bookInfoEntiyDao().queryAll()
    }

    fun getAllUcrop(): List<UcropEntiy>? {
        return DBUcropEntiyFactory.getInstance(context).ucropEntiyDao().queryAll()
    }




    /**
     * 插入表数据
     */
    fun insertBookInfo(bookInfoEntiy: BookInfoEntiy): Long {
        return DBBookInfoEntiyFactory.getInstance(context).bookInfoEntiyDao().insert(bookInfoEntiy)
    }

    /**
     * Deletes every search-history row.
     */
    fun deleteSearchHistory() {
        val dao = DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao()
        // Reads the whole list first, then deletes one row per DAO call; a null result from
        // queryAll deletes nothing.
        dao.queryAll()?.forEach { dao.delete(it) }
    }

    fun insertSearchHistory(name: String?): Long {
        // Only content is set, so the other fields keep their constructor defaults.
        val entiy = SearchContentHistoryEntiy(content = name)
        return DBSearchContentHistoryFactory.getInstance(context).searchHistoryDao().insert(entiy)
    }

    /**
     * Deletes every crop page, so the next note's crop screen starts with its own page only.
     */
    fun deleteUcrop() {
        val dao = DBUcropEntiyFactory.getInstance(context).ucropEntiyDao()
        dao.queryAll()?.forEach { dao.delete(it) }
    }

    fun insertUcrop(ucropEntiy: UcropEntiy): Long {
        return DBUcropEntiyFactory.getInstance(context).ucropEntiyDao().insert(ucropEntiy)
    }




}
