package cz.seltevex.teetime.model

/**
 * Pairs a country with a region list kept apart from the country's own regions.
 */
open class CountryWithRegions(
    val country: Country,
    val regions: List<Region>
)
