/*
 * Room DAO for SearchContentHistoryEntiy rows; it adds nothing, so every operation is inherited
 * from BaseDao.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao

import androidx.room.Dao
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.lib_base.room.BaseDao

@Dao
abstract class SearchHistoryDao:BaseDao<SearchContentHistoryEntiy>()
{

}
