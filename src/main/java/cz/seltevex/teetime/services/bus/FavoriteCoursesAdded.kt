/*
 * An AppEvent with no data; subscribers react to its type alone.
 */
package cz.seltevex.teetime.services.bus

class FavoriteCoursesAdded : AppEvent()
