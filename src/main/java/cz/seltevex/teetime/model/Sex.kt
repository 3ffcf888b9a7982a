/*
 * Lists sexes, each with a one-letter code; Gson reads and writes the letters, and fromSex maps a
 * code back.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class Sex(val short: String) {

    /**
     * Has no SerializedName, so Gson uses its name.
     */
    unselected("?"),

    // in JSON use the letters instead of names
    @SerializedName("M")
    male("M"),
    @SerializedName("F")
    female("F"),
    @SerializedName("X")
    both("X");

    companion object {
        /**
         * Any string other than F, M or X, including lower case, gives unselected.
         */
        fun fromSex(string: String) = when (string) {
            "F" -> female
            "M" -> male
            "X" -> both
            else -> unselected
        }
    }
}
