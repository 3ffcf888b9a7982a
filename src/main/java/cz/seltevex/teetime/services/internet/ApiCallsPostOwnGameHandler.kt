/*
 * Chains a second request after an own game is created: the returned id is written into the shared
 * game object, which is then posted again together with that id.
 */
package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.services.internet.dto.CreateOwnGameResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse

internal class ApiCallsPostOwnGameHandler(
        private val game: OwnGame,
        private val calls: ApiCalls,
        private val success: (GeneralResponse) -> Unit,
        private val error: (ApiError) -> Unit
) : (GeneralObjectResponse<CreateOwnGameResponse>) -> Unit {

    override fun invoke(result: GeneralObjectResponse<CreateOwnGameResponse>) {
        // If data or its id is null, the chain stops here, and neither success nor error is
        // called.
        result.data?.idOwnGame?.let {
            game.gameId = it
            calls.postOwnGameWithId(game, success, error)
        }
    }
}
