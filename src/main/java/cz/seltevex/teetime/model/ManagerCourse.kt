/*
 * Room entity for the manager_course table that reuses the Course fields.
 */
package cz.seltevex.teetime.model

import androidx.room.Entity

/**
 *
 * Manager course model representation of parent model Course
 *
 */
@Entity(tableName = "manager_course")
open class ManagerCourse : Course(), IBasicItem {

	companion object {

		/**
		 * Copies only country, region, id and name; all other fields stay as a new ManagerCourse
		 * sets them.
		 */
		fun fromCourse(course: Course): ManagerCourse {
			val managerCourse = ManagerCourse()
			managerCourse.idCountry = course.idCountry
			managerCourse.idRegion = course.idRegion
			managerCourse.id = course.id
			managerCourse.name = course.name
			return managerCourse
		}
	}
}
