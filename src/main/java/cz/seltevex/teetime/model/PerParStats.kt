/*
 * Open Gson model holding one Double each for par-3, par-4 and par-5 holes, read from Par3 to Par5
 * and defaulting to 0.0.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PerParStats(
    @Expose
    @SerializedName(value = "Par3")
    val par3: Double = 0.0,

    @Expose
    @SerializedName(value = "Par4")
    val par4: Double = 0.0,

    @Expose
    @SerializedName(value = "Par5")
    val par5: Double = 0.0,
)
