package cz.seltevex.teetime.services.bus

/**
 * Global event when friend is added
 */
class FriendAdded : AppEvent()
