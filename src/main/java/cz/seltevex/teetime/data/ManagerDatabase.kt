/*
 * Declares a Room database of ManagerCourse rows and hands out one shared instance, built lazily
 * while holding a lock on the companion object. Callers reach the rows through the abstract DAO
 * property, which Room implements.
 */
package cz.seltevex.teetime.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cz.seltevex.teetime.data.dao.ManagerCourseDao
import cz.seltevex.teetime.model.ManagerCourse

@Database(entities = [ManagerCourse::class], version = 1, exportSchema = false)
abstract class ManagerDatabase : RoomDatabase() {

    abstract val managerCourseDao: ManagerCourseDao

    companion object {
        @Volatile
        private var INSTANCE: ManagerDatabase? = null

        fun getInstance(context: Context): ManagerDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // Built on the application context; on a schema version change Room drops and
                    // recreates the tables instead of migrating them.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ManagerDatabase::class.java,
                        "manager_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }

                return instance
            }
        }
    }
}
