/*
 * Game categories of a played round, read by Gson from the one-letter codes "O", "N" and "R"
 * through their annotations.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication

enum class PlayedGameType(val value: String) {
        @SerializedName("O")
        official("O"),
        @SerializedName("N")
        nonofficial("N"),
        @SerializedName("R")
        training("R");

        /**
         * Looked up from string resources on every read, so the application context must already
         * be available.
         */
        val description: String get() = when (this) {
                official -> TeeTimeApplication.applicationContext().getString(R.string.OFFICIAL_GAME)
                nonofficial -> TeeTimeApplication.applicationContext().getString(R.string.NONOFFICIAL_GAME)
                training -> TeeTimeApplication.applicationContext().getString(R.string.TRAINING_GAME)
        }
}
