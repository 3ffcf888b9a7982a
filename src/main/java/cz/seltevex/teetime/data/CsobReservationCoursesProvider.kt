/*
 * Single shared provider bound to the csobReservation course target type.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CourseTargetType

object CsobReservationCoursesProvider : CourseProvider(CourseTargetType.csobReservation)
