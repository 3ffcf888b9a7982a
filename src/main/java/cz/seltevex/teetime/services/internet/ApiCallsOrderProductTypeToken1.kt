/*
 * Captures GeneralObjectResponse<ReservationResponse> by subclassing, because erasure would
 * otherwise leave Gson without the inner data type.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse

class ApiCallsOrderProductTypeToken1 : TypeToken<GeneralObjectResponse<ReservationResponse>>()
