/*
 * Room result pairing one country row with the regions whose country_id equals its id.
 */
package cz.seltevex.teetime.model

import androidx.room.Embedded
import androidx.room.Relation

open class CountryWithRegions(
    @Embedded
    val country: Country,
    @Relation(parentColumn = "id", entityColumn = "country_id")
    val regions: List<Region>
)
