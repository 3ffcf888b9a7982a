/*
 * An AppEvent carrying the Profile of the user who logged in.
 */
package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.model.Profile

class LoggedIn(val profile: Profile) : AppEvent()
