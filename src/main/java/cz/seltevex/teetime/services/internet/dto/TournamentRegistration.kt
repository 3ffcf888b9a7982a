package cz.seltevex.teetime.services.internet.dto

import cz.seltevex.teetime.model.Golfer

/**
 * One registered golfer of a tournament; a Golfer, so it reads "Name" and "IdGolfer" like any
 * other golfer and can stand in golfer lists.
 */
class TournamentRegistration(
    name: String,
    id: Int
) : Golfer(name, id)
