/*
 * Represents a placed refreshment order shown as an IBasicItem: the formatted creation date is its
 * name, and its state code becomes a localized label. The label is found by looking up a string
 * resource named ORDER_ plus the state code in the application's package and then localizing that
 * id.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class CourseRefreshmentOrder (
        override var id: Int = 0,
        override val image: ImageData? = null,
        @SerializedName("DateCreatedFormatted")
        @Expose
        override var name: String,

        @SerializedName("StateCode")
        @Expose
        var state: String
):IBasicItem {

    override val value: String
        get(){
            // A state of PAID looks up ORDER_PAID; a code with no matching resource gives null, so
            // value falls back to an empty string. The lookup runs again on every read.
            val stateString = getStringResourceByName("ORDER_" + this.state)?.localized()
            return stateString ?: ""
        }

    // Looks up a string resource id by its name; null when no such resource exists
    private fun getStringResourceByName(aString: String): Int? {
        val packageName: String = TeeTimeApplication.applicationContext().packageName
        val resId = TeeTimeApplication.applicationContext().resources.getIdentifier(aString, "string", packageName)
        // getIdentifier returns 0 when nothing matches, so only positive ids count as found.
        return if (resId > 0) resId else null
    }
}
