/*
 * Maps each course target case to the uppercase string it carries in type.
 */
package cz.seltevex.teetime.model

enum class CourseTargetType(val type: String) {
    reservation("RESERVATION"),
    csobReservation("RESERVATION_CSOB"),
    tournament("TOURNAMENT"),
    owngame("OWNGAME"),
    indoor("INDOOR")
}
