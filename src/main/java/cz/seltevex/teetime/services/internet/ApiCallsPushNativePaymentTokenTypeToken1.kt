/*
 * Subclassing keeps GeneralObjectResponse<GooglePayTokenResponse> through erasure, which gives
 * Gson the full type to parse into.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse

class ApiCallsPushNativePaymentTokenTypeToken1 : TypeToken<GeneralObjectResponse<GooglePayTokenResponse>>()
