package cz.seltevex.teetime.services.bus

/**
 * Global event when friend is removed
 */
class FriendRemoved : AppEvent()
