/*
 * Reply whose JSON newie object is read into detail as a CourseNewsDetail; message and resultCode
 * are handed to GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.CourseNewsDetail

class CourseNewsDetailResponse (
        //response
        @Expose
        @SerializedName("newie")
        val detail: CourseNewsDetail? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
