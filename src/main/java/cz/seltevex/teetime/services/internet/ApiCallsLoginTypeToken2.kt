/*
 * Captures GeneralObjectResponse<LoginData> as a full generic Type that Gson can deserialize into.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.LoginData

class ApiCallsLoginTypeToken2 : TypeToken<GeneralObjectResponse<LoginData>>()
