package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts recursively, so nested objects become maps and nested arrays become lists; JSON null
 * becomes Kotlin null.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().also { map ->
        keys().asSequence().forEach { key ->
            when (val value = get(key)) {
                is JSONArray -> map[key] = JSONObject(mutableMapOf<String, Any>().also { m -> (0 until value.length()).forEach { idx -> m[idx.toString()] = value[idx] } }).toMap().values.toList()
                is JSONObject -> map[key] = value.toMap()
                JSONObject.NULL -> map[key] = null
                else -> map[key] = value
            }
        }
    }
}

/**
 * The anonymous subclass keeps the full generic type, such as List<Golfer>, for Gson at runtime.
 */
inline fun <reified T> getType(): Type {
    return object: TypeToken<T>() {}.type
}

/**
 * The closure runs only when every element is non-null; with no elements it runs with an empty
 * list.
 */
fun <T: Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}
