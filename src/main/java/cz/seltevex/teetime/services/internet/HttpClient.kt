/*
 * Sends the app's HTTP calls through one shared Volley queue and turns each reply into a typed
 * object with a Gson parser from GsonFactory. A Router supplies the method, URL, payload and
 * noTimeoutMode. Each execute method builds either a form-encoded GsonRequest or a JSON-bodied
 * JsonPostRequest, attaches listeners, picks a retry policy from noTimeoutMode and queues the
 * request. Replies are parsed with the given Type and then checked against a result field to
 * choose the success or error callback, while Volley failures go to
 * ExecuteJsonRequestErrorListener, which maps them to ApiError. Both request classes send the same
 * three headers, with the language read once into langCode.
 */
package cz.seltevex.teetime.services.internet

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.utils.localized
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLEncoder
import org.json.JSONObject

object HttpClient {
    /**
     * Retry count and timeouts that the two queueing methods below pass to DefaultRetryPolicy.
     */
    const val API_MAX_NUM_RETRIES = 1
    const val API_INITIAL_TIMEOUT_MS = 10000
    const val API_MAX_TIMEOUT_MS = 60000

    /**
     * Built once, on first use of HttpClient, from the application context, so every request
     * shares the same worker threads and cache.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(TeeTimeApplication.applicationContext())
    /**
     * Read once when HttpClient is initialised and sent as the x-lang header by both request
     * classes.
     */
    private var langCode = localized(R.string.LANG_CODE)

    fun <T> executeRequestOnQueue(request: Request<T>) {
        // Volley grows the timeout by itself times the multiplier on each retry, so the first
        // attempt waits 10000 ms and the single retry waits 20000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            API_INITIAL_TIMEOUT_MS, API_MAX_NUM_RETRIES, 1.0f
        )
        requestQueue.add(request)
    }

    fun <T> executeRequestOnQueueWithoutTimeout(request: Request<T>) {
        // One attempt with a 60000 ms timeout and no retry; with zero retries the multiplier has
        // no effect.
        request.retryPolicy = DefaultRetryPolicy(
            API_MAX_TIMEOUT_MS, 0, 1f
        )
        requestQueue.add(request)
    }

    fun <T : GeneralResponse> executeJsonRequest(router: Router, successCallback: (T)-> Unit, errorCallback: ((ApiError)->Unit)?, type: Type) {
        System.out.print(router.data)
        Log.d("Url: ", router.url)
        // The payload from router.data is sent as form fields, and the listener treats a null
        // resultCode as success.
        val request = GsonRequest(router.type, router.url, router.data,
            ExecuteJsonRequestListener(type, errorCallback, successCallback), ExecuteJsonRequestErrorListener(errorCallback))

        // All four execute methods dispatch the same way: noTimeoutMode selects the long
        // single-attempt policy, and otherwise the short policy with one retry is used.
        if(router.noTimeoutMode){
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        }else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun <T> executeJsonArrayRequest(router: Router, successCallback: (List<T>)-> Unit, errorCallback: ((ApiError)->Unit)?, type: Type) {
        System.out.print(router.data)
        Log.d("Url: ", router.url)
        // Unlike the object forms, an array reply is passed on without any resultCode check; a
        // body that is not a JSON array of T fails in fromJson and reaches errorCallback as
        // RUNTIME.
        val request = GsonRequest(router.type, router.url, router.data, { response ->
            Log.d("api: ", "Response : $response")
            try {
                val obj: List<T> = GsonFactory.forJsonDateFormat.fromJson(response, type)
                successCallback(obj)
            } catch (e: Exception) {
                errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
                Log.e("HttpClient", e.toString())
            }

        }, ExecuteJsonRequestErrorListener(errorCallback))

        if(router.noTimeoutMode){
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        }else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun <T : GeneralResponse> executeJsonPostRequest(router: Router, successCallback: (T)-> Unit, errorCallback: ((ApiError)->Unit)?, type: Type) {
        Log.d("Url: ", router.url)
        // router.data must be non-null here, because the !! throws in the caller before anything
        // is queued; the map becomes the JSON body.
        val request = JsonPostRequest(router.type, router.url, JSONObject(router.data!!), { response ->
            Log.d("api: ", "Response : $response")
            try {
                val obj: T = GsonFactory.forJsonDateFormat.fromJson<T>(response, type)

                // Stricter than ExecuteJsonRequestListener: a missing resultCode also counts as an
                // error, since null is not equal to "OK".
                if(obj.resultCode != "OK"){
                    errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, obj.message))
                } else {
                    successCallback(obj)
                }
            } catch (e: Exception) {
                errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
                Log.e("HttpClient", e.toString())
            }

        }, ExecuteJsonRequestErrorListener(errorCallback))

        if(router.noTimeoutMode){
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        }else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    fun <T : GeneralResponse> executeJsonPostRequestDavid(router: Router, successCallback: (T)-> Unit, errorCallback: ((ApiError)->Unit)?, type: Type) {
        Log.d("Url: ", router.url)
        val request = JsonPostRequest(router.type, router.url, JSONObject(router.data!!), { response ->
            Log.d("api: ", "Response : $response")
            try {
                val obj: T = GsonFactory.forJsonDateFormat.fromJson<T>(response, type)

                // Only a resultCodeDavid of exactly 3 is an error; null, any other number and the
                // resultCode field are all ignored, so such bodies go to successCallback.
                if(obj.resultCodeDavid != null && obj.resultCodeDavid == 3){
                    errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, obj.message))
                } else {
                    successCallback(obj)
                }
            } catch (e: Exception) {
                errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
                Log.e("HttpClient", e.toString())
            }

        }, ExecuteJsonRequestErrorListener(errorCallback))

        if(router.noTimeoutMode){
            HttpClient.executeRequestOnQueueWithoutTimeout(request)
        }else {
            HttpClient.executeRequestOnQueue(request)
        }
    }

    /**
     * Forms without a type: the Gson type comes from the reified T, so callers only pass the
     * callbacks, named success and error.
     */
    inline fun <reified T : GeneralResponse> executeJsonRequest(router: Router, noinline success: (T)-> Unit, noinline error: ((ApiError)->Unit)?) {
        executeJsonRequest(router, success, error, getType<T>())
    }

    inline fun <reified T> executeJsonArrayRequest(router: Router, noinline success: (List<T>)-> Unit, noinline error: ((ApiError)->Unit)?) {
        // The Type is built for List<T>, so the array parser receives the full list type rather
        // than the element type.
        executeJsonArrayRequest(router, success, error, getType<List<T>>())
    }

    inline fun <reified T : GeneralResponse> executeJsonPostRequest(router: Router, noinline success: (T)-> Unit, noinline error: ((ApiError)->Unit)?) {
        executeJsonPostRequest(router, success, error, getType<T>())
    }

    inline fun <reified T : GeneralResponse> executeJsonPostRequestDavid(router: Router, noinline success: (T)-> Unit, noinline error: ((ApiError)->Unit)?) {
        executeJsonPostRequestDavid(router, success, error, getType<T>())
    }

    /**
     * StringRequest whose payload goes out as form fields: Volley builds the body from getParams,
     * encoded to match the form content type declared below.
     */
    class GsonRequest(
        val type: Int,
        url: String,
        val postData: Map<String, Any?>? = null,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) : StringRequest(type, url, listener, errorListener){

        override fun deliverResponse(response: String?) {
            super.deliverResponse(response)
        }

        override fun getParams(): Map<String, String> {
            // Convert Map<String, Any> to Map<String, String> for the parameters
            return postData?.mapValues { it.value.toString() } ?: mutableMapOf()
        }

        /**
         * Kotlin's String(ByteArray) decodes the bytes as UTF-8 and ignores any charset in the
         * response headers, while the cache metadata still comes from those headers.
         */
        override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
            var string = ""
            try {
                string = String(response!!.data)
            } catch (e: UnsupportedEncodingException) {
                string = String(response!!.data)
            }

            return Response.success(string, HttpHeaderParser.parseCacheHeaders(response))
        }

        /**
         * A new map is built on each call, and Volley reads it when the request is performed.
         */
        override fun getHeaders(): Map<String, String> {
            val headers = mutableMapOf<String, String>()
            headers["x-consumercode"] = "YOUR_CONSUMER_CODE"
            headers["x-lang"] = langCode
            headers["x-caller"] = "TTAPP_ANDROID_220428"
            return headers
        }

        override fun getBodyContentType(): String {
            return "application/x-www-form-urlencoded"
        }
    }


    /**
     * StringRequest that sends postData as a JSON body instead of form fields; the reply is still
     * delivered as a raw string for the listener to parse.
     */
    class JsonPostRequest(
        val type: Int,
        url: String,
        val postData: JSONObject,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) : StringRequest(type, url, listener, errorListener){

        override fun getBody(): ByteArray {
            Log.d("HttpClient", this.postData.toString())
            // encodeToByteArray writes UTF-8, which matches the charset declared in
            // getBodyContentType.
            return postData.toString().encodeToByteArray()
        }

        override fun getHeaders(): Map<String, String> {
            val headers = mutableMapOf<String, String>()
            headers["x-consumercode"] = "YOUR_CONSUMER_CODE"
            headers["x-lang"] = langCode
            headers["x-caller"] = "TTAPP_ANDROID_220428"
            return headers
        }

        override fun getBodyContentType(): String {
            return "application/json; charset=utf-8"
        }
    }

    /**
     * Uses URLEncoder form encoding, where spaces become +, so "a b&c" yields "a+b%26c"; the
     * checked encoding exception is rethrown unchecked.
     */
    fun urlEncodeUTF8(s: String?): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }
    }

    /**
     * Joins entries as key=value pairs in the map's iteration order, so mapOf("q" to "a b", "n" to
     * 2) gives q=a+b&n=2. A null key or value is encoded as the text null.
     */
    fun urlEncodeUTF8(map: Map<*, *>): String {
        val sb = StringBuilder()
        for (entry in map.entries) {
            // A separator goes before every pair except the first, so the result has no leading or
            // trailing &.
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(
                String.format(
                    "%s=%s",
                    urlEncodeUTF8(entry.key.toString()),
                    urlEncodeUTF8(entry.value.toString())
                )
            )
        }
        return sb.toString()
    }
}

/**
 * Response listener of executeJsonRequest, and of a GsonRequest built by the caller: parses the
 * body with type.
 */
class ExecuteJsonRequestListener<T : GeneralResponse>(
    private val type: Type,
    private val errorCallback: ((ApiError)->Unit)?,
    private val successCallback: (T)-> Unit
) : Response.Listener<String> {

    override fun onResponse(response: String) {
        Log.d("api: ", "Response : $response")
        try {
            val obj: T = GsonFactory.forJsonDateFormat.fromJson<T>(response, type)

            // A null resultCode counts as success here, so replies without that field reach
            // successCallback; any value other than "OK" goes to errorCallback with the server's
            // message.
            if(obj.resultCode != null && obj.resultCode != "OK"){
                errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, obj.message))
            } else {
                successCallback(obj)
            }
        } catch (e: Exception) {
            // Covers malformed JSON as well as exceptions thrown inside successCallback.
            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, e.message))
            Log.e("HttpClient", e.toString())
        }
    }
}

/** Error listener of every request that HttpClient queues. */
class ExecuteJsonRequestErrorListener(
    private val errorCallback: ((ApiError)->Unit)?
) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Log.d("api: ", "executeJsonRequest error : $error")

        // In Volley, TimeoutError is not a NetworkError subclass, so both are checked, and
        // NoConnectionError falls under NetworkError. These become NETWORK errors without a
        // message, while HTTP error statuses and other failures become RUNTIME errors that keep
        // the Volley message.
        if (error is TimeoutError || error is com.android.volley.NetworkError) {
            errorCallback?.invoke(ApiError(ApiErrorType.NETWORK))
        } else {
            errorCallback?.invoke(ApiError(ApiErrorType.RUNTIME, error.message))
        }
    }
}
