/*
 * Keeps GeneralObjectResponse<Profile> intact at runtime, so Gson can create the wrapped Profile.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class ApiCallsRegisterNewUserTypeToken1 : TypeToken<GeneralObjectResponse<Profile>>()
