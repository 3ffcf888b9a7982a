/*
 * Keeps the app's settings and small flags in one private SharedPreferences file and exposes them
 * as typed properties. Each getter reads straight from the preferences with a fixed default, and
 * each setter goes through the private update helper, which edits and applies in one step.
 * Nullable integers are stored with -1 as the "absent" marker, id lists as comma-joined strings,
 * the payment method by enum name and OwnGame as JSON. The nested Push and Tournament objects
 * share the same preferences instance and key space, so every key must be unique across all three
 * objects.
 */
package cz.seltevex.teetime.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.services.internet.GsonFactory

object Storage {
    const val SHARED_PREF_NAME = "cz.seltevex.teetime.pref"

    /**
     * Created when Storage is first touched, so that first access calls
     * TeeTimeApplication.applicationContext() and needs it to return a usable context by then.
     */
    private val preferences: SharedPreferences =
        TeeTimeApplication.applicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Each note id gets its own key, so notes are tracked independently; an id never passed to
     * readNote reads as unread.
     */
    fun isNoteRead(idNote: String): Boolean {
        return preferences.getBoolean("reservationNote_$idNote", false)
    }

    /**
     * Only ever writes true: nothing here marks a note unread again or removes its key.
     */
    fun readNote(idNote: String) {
        preferences.update {
            putBoolean("reservationNote_$idNote", true)
        }
    }

    var reservationLegacyMode: Boolean
        get() = preferences.getBoolean("reservationLegacyMode", false)
        set(value) {
            preferences.update() {
                putBoolean("reservationLegacyMode", value)
            }
        }

    /**
     * Because -1 means null, storing a real id of -1 would read back as null; any id other than -1
     * round-trips unchanged.
     */
    var homeCountryId: Int?
        get() = preferences.getInt("homeCountryId", -1).let { if (it == -1) null else it }
        set(value) {
            preferences.update() {
                putInt(
                    "homeCountryId",
                    value ?: -1,
                )
            }
        }

    var defaultReservationCountryId: Int?
        get() = preferences.getInt("defaultReservationCountryId", -1).let {
            if (it == -1) null else it
        }
        set(value) {
            preferences.update() { putInt("defaultReservationCountryId", value ?: -1) }
        }

    /**
     * Unlike the other flags, this one and the notification settings below default to true when
     * never written.
     */
    var showFullFlights: Boolean
        get() = preferences.getBoolean("showFullFlights", true)
        set(value) {
            preferences.update() {
                putBoolean("showFullFlights", value)
            }
        }

    var firstUse: Boolean
        get() = preferences.getBoolean("firstUse", true)
        set(value) {
            preferences.update() {
                putBoolean("firstUse", value)
            }
        }

    /**
     * The version is appended with no separator, so version "2.1" uses the key "newsShownFor2.1".
     */
    fun newsShownFor(version: String): Boolean = preferences.getBoolean("newsShownFor$version", false)
    fun setNewsShownFor(version: String) {
        preferences.update {
            putBoolean("newsShownFor$version", true)
        }
    }

    var allowPush: Boolean
        get() = preferences.getBoolean("allowPush", true)
        set(value) {
            preferences.update() {
                putBoolean("allowPush", value)
            }
        }
    var infoEmails: Boolean
        get() = preferences.getBoolean("infoEmails", true)
        set(value) {
            preferences.update() {
                putBoolean("infoEmails", value)
            }
        }
    var friendActivty: Boolean
        get() = preferences.getBoolean("friendActivty", true)
        set(value) {
            preferences.update() {
                putBoolean("friendActivty", value)
            }
        }
    var newsletter: Boolean
        get() = preferences.getBoolean("newsletter", true)
        set(value) {
            preferences.update() {
                putBoolean("newsletter", value)
            }
        }
    var favoriteCoursesInfo: Boolean
        get() = preferences.getBoolean("favoriteCoursesInfo", true)
        set(value) {
            preferences.update() {
                putBoolean("favoriteCoursesInfo", value)
            }
        }
    /**
     * Stored as the enum constant's name and turned back with valueOf, so renaming a
     * PaymentMethodType constant changes which stored values match it.
     */
    var lastPaymentMethod: PaymentMethodType?
        get() = preferences.getString("lastPaymentMethod", null)?.let { PaymentMethodType.valueOf(it) }
        set(value) {
            preferences.update() {
                putString("lastPaymentMethod", value?.name)
            }
        }
    /**
     * Stored as JSON written by the same Gson instance that reads it, so both directions use the
     * same date format.
     */
    var ownGame: OwnGame?
        get() = preferences.getString("ownGame", null)?.let {
            try {
                // A TypeToken supplies the full target type to Gson for deserialisation.
                val type = object : TypeToken<OwnGame>() {}.type
                GsonFactory.forJsonDateFormat.fromJson<OwnGame>(it, type)
            } catch (e: Exception) {
                // Unparsable JSON, for example after OwnGame's fields change, is logged and
                // treated as no saved game rather than thrown to the caller.
                e.printStackTrace()
                null
            }
        }
        set(value) {
            preferences.update() {
                // Null removes the key outright instead of storing a marker, so the getter's null
                // check on getString covers it.
                value?.let {
                    putString(
                        "ownGame",
                        GsonFactory.forJsonDateFormat.toJson(it),
                    )
                } ?: remove("ownGame")
            }
        }

    object Push {
        //shared preferences
        var registrationId: Int?
            get() = preferences.getInt("registrationId", -1).let { if (it == -1) null else it }
            set(value) {
                preferences.update() {
                    putInt(
                        "registrationId",
                        value ?: -1,
                    )
                }
            }

        /**
         * Written as given, so null reads back as null.
         */
        var installationId: String?
            get() = preferences.getString("installationId", null)
            set(value) {
                preferences.update() {
                    putString(
                        "installationId",
                        value,
                    )
                }
            }

        var pushToken: String?
            get() = preferences.getString("pushToken", null)
            set(value) {
                preferences.update() {
                    putString(
                        "pushToken",
                        value,
                    )
                }
            }
    }

    object Tournament {
        var filterJustFavorites: Boolean
            get() = preferences.getBoolean("filterJustFavorites", false)
            set(value) {
                preferences.update() {
                    putBoolean("filterJustFavorites", value)
                }
            }
        var favoriteTournamentIds: List<Int>
            get() = try {
                // Reads a comma-joined list: "3,7" becomes [3, 7]; a missing key gives an empty
                // list through the elvis.
                preferences.getString("favoriteTournamentIds", null)?.split(",")?.map { it.toInt() } ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
            set(value) {
                preferences.update() {
                    putString(
                        "favoriteTournamentIds",
                        value.joinToString(","),
                    )
                }
            }

        /**
         * When no filter was ever saved, the default falls back to homeCountryId. Once a null
         * filter is saved, -1 is stored and the home country is no longer used.
         */
        var filterCountry: Int?
            get() = preferences.getInt("filterCountry", homeCountryId ?: -1).let { if (it == -1) null else it }
            set(value) {
                preferences.update() {
                    putInt(
                        "filterCountry",
                        value ?: -1,
                    )
                }
            }

        var filterRegion: Int?
            get() = preferences.getInt("filterRegion", -1).let { if (it == -1) null else it }
            set(value) {
                preferences.update() {
                    putInt(
                        "filterRegion",
                        value ?: -1,
                    )
                }
            }

        /**
         * Saving an empty list stores "" through joinToString.
         */
        var filterCourses: List<Int>
            get() = try {
                // An empty or unset value splits into [""], and "".toInt() throws, so the catch is
                // what turns it into an empty list. Any single non-numeric entry also empties the
                // whole list.
                preferences.getString("filterCourses", "")?.split(",")?.map { it.toInt() } ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
            set(value) {
                preferences.update() {
                    putString(
                        "filterCourses",
                        value.joinToString(","),
                    )
                }
            }
    }

    /**
     * All setters write through this helper: it opens one editor, runs the given puts or removes
     * on it, then calls apply(). The change is visible in memory at once and saved to disk in the
     * background.
     */
    private fun SharedPreferences.update(f: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply {
            f()
        }.apply()
    }
}
