/*
 * One birdie-card hole: JSON imageUrl and body, the latter read into text, plus the message and
 * resultCode kept by GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BirdieCardHole(
        //response
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @Expose
        @SerializedName("body")
        val text: String? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
