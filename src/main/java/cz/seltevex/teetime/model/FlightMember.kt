/*
 * Anything shown in a flight slot, needing only a display title.
 */
package cz.seltevex.teetime.model

interface FlightMember {
    val title: String
}
