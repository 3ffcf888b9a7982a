/*
 * An AppEvent with no data; receiving its type is the whole message.
 */
package cz.seltevex.teetime.services.bus

class FavoriteCoursesRemoved : AppEvent()
