/*
 * Type token that lets Gson read a reply as a RegisterPushUserResponse object.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.RegisterPushUserResponse

class ApiCallsRegisterDeviceForPushNotificationTypeToken2 : TypeToken<RegisterPushUserResponse>()
