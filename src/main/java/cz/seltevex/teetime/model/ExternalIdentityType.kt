/*
 * Identity providers keyed by JSON codes; other lacks a SerializedName, so Gson matches it by its
 * constant name.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class ExternalIdentityType(val value: String) {
    @SerializedName("GOOGLE")
    googleId("GOOGLE"),
    @SerializedName("FB")
    facebook("FB"),
    other("")
}
