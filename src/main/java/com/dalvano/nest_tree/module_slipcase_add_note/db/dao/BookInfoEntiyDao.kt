/*
 * Room DAO for BookInfoEntiy rows; it declares nothing itself, so its operations come from
 * BaseDao.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao

import androidx.room.Dao
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.room.BaseDao

@Dao
abstract class BookInfoEntiyDao : BaseDao<BookInfoEntiy>()
{

}
