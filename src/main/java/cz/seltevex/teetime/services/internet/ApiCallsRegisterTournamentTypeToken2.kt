/*
 * Another token that gives Gson the GeneralResponse type for parsing.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class ApiCallsRegisterTournamentTypeToken2 : TypeToken<GeneralResponse>()
