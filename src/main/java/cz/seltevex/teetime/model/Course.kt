package cz.seltevex.teetime.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

/**
 * A course as listed by GetCoursesSimple and cached in the courses table (CourseDao). Subclasses
 * (FavoriteCourse, ManagerCourse) reuse these columns in their own tables.
 * Resources and CGK data are filled at run time and never stored.
 */
@Entity(tableName = "courses")
open class Course : IBasicItem {

    @SerializedName("IdCourse")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id = 0

    @SerializedName("Name")
    @Expose
    @ColumnInfo(name = "name")
    override var name = ""

    @SerializedName("IdCountry")
    @Expose
    @ColumnInfo(name = "country_id")
    var idCountry = 0

    /**
     * 0 when the course belongs to no region.
     */
    @SerializedName("IdRegion")
    @Expose
    @ColumnInfo(name = "region_id")
    var idRegion = 0

    /**
     * Only online courses can be booked.
     */
    @SerializedName("IsOnline")
    @Expose
    var isOnline = false

    @SerializedName("Note")
    @Expose
    var note: String? = null

    /**
     * Bookable devices, downloaded on demand by ResourceProvider; empty until then.
     */
    @Ignore
    var resources: List<Resource> = listOf()

    /**
     * CGK entry matched to this course by id, or null.
     */
    @Ignore
    var cgkData: CgkData? = null

    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null
}
