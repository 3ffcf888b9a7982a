/*
 * Plain set of course view variants carrying no data or serialized names.
 */
package cz.seltevex.teetime.model

enum class CourseViewType {
    common,
    cgk,
    csob,
    indoor
}
