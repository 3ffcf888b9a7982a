/*
 * Wraps a resource note text whose read state lives in Storage, keyed by an id computed from the
 * text on every access.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.utils.asMD5

data class ResourceNote(
    @SerializedName("Text")
    @Expose
    val text: String = "",
) {
    val idNote: String
        get() = text.asMD5()

    val isRead: Boolean
        get() = Storage.isNoteRead(idNote)
}
