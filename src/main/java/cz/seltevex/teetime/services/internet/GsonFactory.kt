/*
 * Supplies two kinds of Gson: forJsonDateFormat reads and writes only @Expose fields and maps
 * dates to whole epoch seconds in UTC, while basic is a plain Gson with neither rule. Each getter
 * call builds a new instance.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

object GsonFactory {
    class JsonDateSerializer : JsonSerializer<LocalDate> {
        override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes the date's UTC midnight as seconds, e.g. 1970-01-02 gives 86400; a null date
            // becomes JSON null.
            return src?.atStartOfDay()?.toEpochSecond(ZoneOffset.UTC)?.let { JsonPrimitive(it) } ?: JsonNull()
        }
    }

    class JsonDateDeserializer : JsonDeserializer<LocalDate> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        override fun deserialize(element: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): LocalDate {
            // Reads epoch seconds back as a UTC date and drops the time of day: 90061 gives
            // 1970-01-02.
            return Instant.ofEpochSecond(element.asLong).atOffset(ZoneOffset.UTC).toLocalDate()
        }
    }

    class JsonDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        override fun deserialize(element: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): LocalDateTime {
            // Nanoseconds are fixed at 0, so 90061 gives 1970-01-02T01:01:01.
            return LocalDateTime.ofEpochSecond(element.asLong, 0, ZoneOffset.UTC)
        }
    }

    /**
     * LocalDate gets both a writer and a reader, while LocalDateTime only has a reader here.
     */
    val forJsonDateFormat: Gson
        get() = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(LocalDate::class.java, JsonDateSerializer())
                .registerTypeAdapter(LocalDate::class.java, JsonDateDeserializer())
                .registerTypeAdapter(LocalDateTime::class.java, JsonDateTimeDeserializer())
                .create()

    val basic get() : Gson = Gson()
}
