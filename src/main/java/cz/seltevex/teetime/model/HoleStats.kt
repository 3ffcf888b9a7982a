/*
 * Immutable counts of holes per scoring outcome, deserialized by Gson; each count defaults to 0.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are abbreviated (Dbogey, Tbogey) while the properties use full plural names, so
 * keep the SerializedName values when renaming a property.
 */
data class HoleStats(
    @field:SerializedName("Birdie")
    @field:Expose
    val birdies: Int = 0,
    @field:SerializedName("Bogey")
    @field:Expose
    val bogeys: Int = 0,
    @field:SerializedName("Dbogey")
    @field:Expose
    val doubleBogeys: Int = 0,
    @field:SerializedName("Eagle")
    @field:Expose
    val eagles: Int = 0,
    @field:SerializedName("Other")
    @field:Expose
    val others: Int = 0,
    @field:SerializedName("Par")
    @field:Expose
    val pars: Int = 0,
    @field:SerializedName("Tbogey")
    @field:Expose
    val tripleBogeys: Int = 0,
)
