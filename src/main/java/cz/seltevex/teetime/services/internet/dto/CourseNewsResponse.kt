/*
 * Reply whose JSON news array becomes a nullable list of CourseNews; message and resultCode are
 * handed to GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.CourseNews

class CourseNewsResponse(
        //response
        @Expose
        @SerializedName("news")
        val news: List<CourseNews>? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
