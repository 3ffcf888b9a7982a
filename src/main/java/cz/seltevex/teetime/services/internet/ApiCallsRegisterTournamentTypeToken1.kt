/*
 * Gson type token for deserializing a reply into a GeneralResponse object.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class ApiCallsRegisterTournamentTypeToken1 : TypeToken<GeneralResponse>()
