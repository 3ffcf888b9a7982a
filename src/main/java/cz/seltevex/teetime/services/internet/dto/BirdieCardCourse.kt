/*
 * Gson model of a birdie-card course: JSON body maps to text, imageUrl keeps its name, and holes
 * holds BirdieCardHole items; message and resultCode are passed to GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BirdieCardCourse(
        //response
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @Expose
        @SerializedName("body")
        val text: String? = null,
        @Expose
        @SerializedName("holes")
        val holes: List<BirdieCardHole> = listOf(),

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
