/*
 * Room access to stored countries and their regions. insertAll replaces the whole set by deleting
 * every region and country, writing each country's regions tagged with its id, then the countries.
 * The reading methods load countries with their regions and return both sorted by name with
 * accents removed.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.CountryWithRegions
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.utils.StringHelper

@Dao
abstract class CountryDao {

    @Query("DELETE FROM regions")
    abstract fun clearRegions()

    @Query("DELETE FROM countries")
    abstract fun clear()

    @Query("DELETE FROM regions where country_id = :id")
    abstract fun clearForCountry(id: Int)

    @Insert(onConflict = REPLACE)
    abstract suspend fun _insertAll(countries: List<Country>)

    /**
     * Regions are deleted before countries and the country rows are written last; an empty list
     * leaves both tables empty.
     */
    open suspend fun insertAll(countries: List<Country>) {
        clearRegions()
        clear()
        countries.forEach {
            insertRegionsForCountry(it, it.regions)
        }

        _insertAll(countries)
    }

    private suspend fun insertRegionsForCountry(country: Country, regions: List<Region>) {
        // Regions get their country link here, so a country with id 5 gives each of its regions
        // countryId 5 before they are written.
        regions.forEach { it.countryId = country.id }
        _insertAllRegions(regions)
    }

    @Insert(onConflict = REPLACE)
    abstract suspend fun _insertAllRegions(countries: List<Region>)

    @Update
    abstract fun update(country: Country)

    @Transaction
    @Query("SELECT * FROM countries")
    abstract suspend fun _getAll(): List<CountryWithRegions>?
    suspend fun getAll(): List<Country>? {
        // A null result stays null; otherwise each country's regions, and then the countries
        // themselves, are ordered by unaccented name.
        return _getAll()?.map {
            val country = it.country
            country.regions = it.regions.sortedBy { region ->
                StringHelper.unaccent(region.name)
            }
            country
        }?.sortedBy { StringHelper.unaccent(it.name) }
    }

    @Transaction
    @Query("SELECT * FROM countries WHERE id = :key LIMIT 1")
    abstract suspend fun _get(key: Int): CountryWithRegions?
    suspend fun get(key: Int): Country? {
        // A missing id gives null; regions are ordered as in getAll.
        return _get(key)?.let {
            val country = it.country
            country.regions = it.regions.sortedBy { region ->
                StringHelper.unaccent(region.name)
            }
            country
        }
    }
}
