/*
 * Gson type token describing a plain GeneralResponse body for deserialization.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class ApiCallsIsPushNotificationsActiveTypeToken1 : TypeToken<GeneralResponse>()
