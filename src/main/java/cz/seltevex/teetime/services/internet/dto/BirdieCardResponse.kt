/*
 * Top of a birdie-card reply: the JSON golfCourse object becomes course, alongside the message and
 * resultCode of GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BirdieCardResponse(
        //response
        @Expose
        @SerializedName("golfCourse")
        val course: BirdieCardCourse? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
