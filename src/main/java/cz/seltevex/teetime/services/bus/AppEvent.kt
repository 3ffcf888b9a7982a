package cz.seltevex.teetime.services.bus

/**
 * Base class for global application events
 */
abstract class AppEvent
