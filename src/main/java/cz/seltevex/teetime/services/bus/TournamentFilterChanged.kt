package cz.seltevex.teetime.services.bus

/**
 * When filter is updated or cleared
 */
class TournamentFilterChanged : AppEvent()
