/*
 * Keeps the element type Tournament visible at runtime, so Gson can parse a GeneralArrayResponse
 * of tournaments.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse

class ApiCallsMyTournamentRegistrationsTypeToken1 : TypeToken<GeneralArrayResponse<Tournament>>()
