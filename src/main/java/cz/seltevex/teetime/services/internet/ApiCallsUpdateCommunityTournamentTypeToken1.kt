/*
 * Subclassing keeps the inner CommunityTournamentResponse of GeneralObjectResponse visible at
 * runtime, so Gson can build the typed data field.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.CommunityTournamentResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class ApiCallsUpdateCommunityTournamentTypeToken1 : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>()
