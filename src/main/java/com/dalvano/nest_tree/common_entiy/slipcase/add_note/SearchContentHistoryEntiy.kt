/*
 * A Room table row for a search history entry. Leaving search_id null lets Room assign the key on
 * insert.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description 搜索历史记录
 */
@Entity
class SearchContentHistoryEntiy(
    @PrimaryKey(autoGenerate = true)
    var search_id: Long? = null,
    var content: String?
) {
    override fun toString(): String {
        return "SearchContentHistoryEntiy(search_id=$search_id, content=$content)"
    }
}
