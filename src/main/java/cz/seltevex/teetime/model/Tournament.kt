/*
 * A Gson-mapped tournament summary with course, federation, round count, date and registration
 * flags; fields the JSON omits keep their initial values. dateFormatted turns the date into a
 * two-line label.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.utils.tinyDateNoYear

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle

class Tournament {

    @SerializedName("IdTournament")
    @Expose
    val id = 0

    @SerializedName("Name")
    @Expose
    var name = ""

    @SerializedName("NumRounds")
    @Expose
    val numberOfRounds = 0

    @SerializedName("CourseName")
    @Expose
    val courseName = ""

    @SerializedName("Federation")
    @Expose
    val federation = ""

    @SerializedName("Date")
    @Expose
    val date: LocalDateTime? = null

    @SerializedName("Registered")
    @Expose
    val registered = false

    @SerializedName("OpenedReg")
    @Expose
    var isOpenedRegistration = false

    val dateFormatted: String?
        get() {
            // A null date yields a null label rather than an empty string.
            if (date != null) {
                val localDate: LocalDate = date.toLocalDate()
                // The first line is the day and month from tinyDateNoYear; the second is the short
                // weekday name in the JVM default locale, followed by a period.
                return "${tinyDateNoYear(localDate)}\n${date.toLocalDate().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())}."
            }
            return null
        }

}
