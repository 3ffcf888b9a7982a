package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Listens to service call results.
 **/
interface ResultListener<T> {
    /**
     * @param [result] represents serialized object from service response
     */
    fun getResult(result: T)
    /**
     * @param [error] represents serialized Error object
     */
    fun getError(error: ApiError)

    /**
     * T is not reified here, so this token may not carry the concrete result type.
     */
    val type: Type
        get() = object: TypeToken<T>() {}.type
}
