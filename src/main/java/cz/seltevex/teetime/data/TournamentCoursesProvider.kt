/*
 * Provides tournament courses by reusing CourseProvider with the tournament target type.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CourseTargetType

object TournamentCoursesProvider : CourseProvider(type = CourseTargetType.tournament)
