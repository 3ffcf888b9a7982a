/*
 * Course provider singleton bound to the owngame course target type.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CourseTargetType

object OwnGameCoursesProvider:CourseProvider(CourseTargetType.owngame)
