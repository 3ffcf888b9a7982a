package cz.seltevex.teetime.services.bus

/**
 * When tournament registration happens
 */
class TournamentRegistrationChanged : AppEvent()
