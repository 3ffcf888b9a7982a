/*
 * Subclassing TypeToken keeps GeneralObjectResponse<LoginData> at runtime despite erasure, so Gson
 * can fill in the typed data.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.LoginData

class ApiCallsLoginTypeToken1 : TypeToken<GeneralObjectResponse<LoginData>>()
