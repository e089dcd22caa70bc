/*
 * Defines a Room database, at schema version 1, that holds SearchContentHistoryEntiy rows in its
 * own file. The search history DAO is reached through a single lazily created instance from
 * getInstance. getMigration supplies a migration from version 1 to 2 that adds an integer
 * search_id column to search_history. The builder shown here is given no migrations.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.SearchHistoryDao

/**
 * Description: DBFactory
 */
@Database(
    entities = [SearchContentHistoryEntiy::class],
    version = 1,
    exportSchema = false
)
abstract class DBSearchContentHistoryFactory : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object{
        private val dbName="DBSearchContentHistoryFactory.db"
        @Volatile
        private var instance:DBSearchContentHistoryFactory?=null
        /**
         * Synchronizing on the companion object makes concurrent first calls build only one
         * database.
         */
        @Synchronized
        fun getInstance(context: Context): DBSearchContentHistoryFactory {
            if (instance==null){
                instance=buildDatabase(context)
            }
            return instance!!
        }

        /**
         * Skips the cache entirely, so calling this directly opens a second database object on the
         * same file.
         */
        fun buildDatabase(context: Context):DBSearchContentHistoryFactory{
            return Room.databaseBuilder(context, DBSearchContentHistoryFactory::class.java, dbName).build()
        }

        private val migration=object :Migration(1,2){
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing history rows receive search_id 0, which satisfies the NOT NULL
                // constraint on the new column.
                db.execSQL("ALTER TABLE search_history  ADD COLUMN search_id INTEGER NOT NULL DEFAULT 0")
            }
        }
        fun getMigration():Migration{
            return migration
        }

    }
}
