package cz.seltevex.teetime.services.bus

/**
 * Global event when user is logged out
 */
class LoggedOut : AppEvent()
