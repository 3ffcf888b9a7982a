/*
 * Defines the Room database for courses, countries, regions, profiles, favorite courses and
 * golfers, with one DAO per data area. Callers obtain the single shared instance through
 * getInstance, which builds it on the first call and returns the same object afterward.
 */
package cz.seltevex.teetime.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cz.seltevex.teetime.data.dao.CountryDao
import cz.seltevex.teetime.data.dao.CourseDao
import cz.seltevex.teetime.data.dao.FavoriteCourseDao
import cz.seltevex.teetime.data.dao.FriendDao
import cz.seltevex.teetime.data.dao.UserDao
import cz.seltevex.teetime.model.*

@Database(entities = [Course::class, Country::class, Region::class, Profile::class, FavoriteCourse::class, Golfer::class], version = 20210729, exportSchema = false)
abstract class TeeTimeDatabase : RoomDatabase() {

    abstract val courseDao: CourseDao
    abstract val countryDao: CountryDao
    abstract val userDao: UserDao
    abstract val favoriteCourseDao: FavoriteCourseDao
    abstract val friendDao: FriendDao

    companion object {

        /**
         * Upgrades a version 20210408 database to 20210729 by adding a nullable phone column to
         * profile_table. Existing profiles get NULL there.
         */
        val MIGRATION_to_20210729 = object : Migration(20210408, 20210729){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE profile_table ADD COLUMN phone TEXT")
            }
        }

        fun getInstance(context: Context): TeeTimeDatabase {
            // INSTANCE is read and assigned inside the companion's lock, so concurrent first calls
            // cannot build two databases. The application context keeps the singleton from holding
            // on to a shorter-lived context.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // Only the 20210408 upgrade path is registered. An upgrade from any other
                    // version has no migration path, so Room drops and recreates the tables and
                    // the stored data is lost.
                    instance = Room.databaseBuilder(
                            context.applicationContext,
                            TeeTimeDatabase::class.java,
                            "teetime_database"
                    )
                        .addMigrations(MIGRATION_to_20210729)
                        .fallbackToDestructiveMigration()
                            .build()
                    INSTANCE = instance
                }
                return instance
            }
        }

        // Database instance
        @Volatile
        private var INSTANCE: TeeTimeDatabase? = null

    }

}
