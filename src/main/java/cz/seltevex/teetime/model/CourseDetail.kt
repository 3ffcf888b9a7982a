/*
 * Holds detailed course information read by Gson, extending Course. It carries contact data,
 * address, description, navigation, price list and photos, plus flags for handicap calculation and
 * reservation.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and keys missing from the
 * JSON keep these defaults: null texts, empty price list and photos, and false flags.
 */
data class CourseDetail(
    @Expose
    @SerializedName("Phones")
    val phones : List<String>? = null,

    @Expose
    @SerializedName("City")
    val city : String? = null,

    @Expose
    @SerializedName("Street")
    val street : String? = null,

    @Expose
    @SerializedName("Emails")
    val emails : List<String>? = null,

    @Expose
    @SerializedName("Description")
    val desc : String? = null,

    @Expose
    @SerializedName("WWW")
    val www : String? = null,

    @Expose
    @SerializedName("Zip")
    val zip : String? = null,

    @Expose
    @SerializedName("Navigation")
    val navigation : String? = null,

    @Expose
    @SerializedName("Pricelist")
    val pricelist : List<CoursePrice> = listOf(),

    @Expose
    @SerializedName("Photos")
    val photos : List<CoursePhoto> = listOf(),

    @Expose
    @SerializedName("CanCalculateHcp")
    val canCalculateHcp : Boolean = false,

    @Expose
    @SerializedName("CanReserve")
    val canReserve : Boolean = false
) : Course()
