/*
 * Extends the general reply with a nullable device id read from the DeviceId key; the result code
 * may be null too.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterDeviceInfoResponse(
    message: String,
    resultCode: String?,
    @SerializedName("DeviceId")
    @Expose
    val deviceId: Int?,
) : GeneralResponse(message, resultCode)
