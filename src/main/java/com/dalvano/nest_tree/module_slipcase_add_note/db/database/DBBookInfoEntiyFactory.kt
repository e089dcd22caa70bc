/*
 * Defines a Room database, at schema version 1, whose only entity is BookInfoEntiy, stored in its
 * own file. It is handed out as one lazily built instance through getInstance. Room generates the
 * implementation of the DAO accessor. getMigration exposes a migration from version 1 to 2 that
 * adds a search_id column to the search_history table.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.BookInfoEntiyDao

@Database(
    entities = [BookInfoEntiy::class],
    version = 1,
    exportSchema = false
)
abstract class DBBookInfoEntiyFactory : RoomDatabase() {
    abstract fun bookInfoEntiyDao(): BookInfoEntiyDao

    companion object{
        private val dbName="DBBookInfoEntiyFactory.db"
        @Volatile
        private var instance:DBBookInfoEntiyFactory?=null
        /**
         * The companion object's lock makes the null check and the build one step, so concurrent
         * first callers get the same instance.
         */
        @Synchronized
        fun getInstance(context: Context): DBBookInfoEntiyFactory {
            if (instance==null){
                instance=buildDatabase(context)
            }
            return instance!!
        }

        /**
         * Each call opens a new database object; only getInstance caches one.
         */
        fun buildDatabase(context: Context):DBBookInfoEntiyFactory{
            return Room.databaseBuilder(context, DBBookInfoEntiyFactory::class.java, dbName).build()
        }

        private val migration=object :Migration(1,2){
            override fun migrate(db: SupportSQLiteDatabase) {
                // DEFAULT 0 gives existing rows a value, so the NOT NULL constraint holds right
                // after the column is added.
                db.execSQL("ALTER TABLE search_history  ADD COLUMN search_id INTEGER NOT NULL DEFAULT 0")
            }
        }
        fun getMigration():Migration{
            return migration
        }

    }
}
