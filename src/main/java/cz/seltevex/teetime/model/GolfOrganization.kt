/*
 * Represents a golf organization as an IBasicItem that has no value and whose logo is chosen by
 * its id.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData

data class GolfOrganization(
    @Expose
    @SerializedName("IdOrganization")
    override var id: Int = 0,
    @Expose
    @SerializedName("Name")
    override var name: String = ""
) : IBasicItem {
    val CGF_ID = 66705618
    val SKGA_ID = 37038572
    override val value: String? get() {
        return null
    }

    /**
     * Both known ids map to the same cgf_logo drawable, and any other id yields no image.
     */
    override val image: ImageData? get() {
        return when {
            id == CGF_ID -> ImageData(resourceId = R.drawable.cgf_logo)
            id == SKGA_ID -> ImageData(resourceId = R.drawable.cgf_logo)
            else -> null
        }

    }
}
