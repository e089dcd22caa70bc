/*
 * Defines a Room database, at schema version 1, that holds UcropEntiy rows in its own file. It is
 * reached through one lazily built instance from getInstance, and Room's generated code implements
 * ucropEntiyDao. Unlike the other database factories, it defines no migration.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao

/**
 * Description: DBFactory
 */
@Database(
    entities = [UcropEntiy::class],
    version = 1,
    exportSchema = false
)
abstract class DBUcropEntiyFactory : RoomDatabase() {
    abstract fun ucropEntiyDao(): UcropEntiyDao

    companion object{
        private val dbName="DBUcropEntiyFactory.db"
        @Volatile
        private var instance:DBUcropEntiyFactory?=null
        /**
         * The lock on the companion object ensures only one caller builds the instance.
         */
        @Synchronized
        fun getInstance(context: Context): DBUcropEntiyFactory {
            if (instance==null){
                instance=buildDatabase(context)
            }
            return instance!!
        }

        /**
         * Returns a fresh, uncached database object each time it is called.
         */
        fun buildDatabase(context: Context):DBUcropEntiyFactory{
            return Room.databaseBuilder(context, DBUcropEntiyFactory::class.java, dbName).build()
        }

    }
}
