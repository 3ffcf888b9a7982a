/*
 * Gson type token naming RegisterDeviceInfoResponse as the type to deserialize a reply into.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.RegisterDeviceInfoResponse

class ApiCallsRegisterDeviceForPushNotificationTypeToken1 : TypeToken<RegisterDeviceInfoResponse>()
