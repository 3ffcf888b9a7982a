package cz.seltevex.teetime.services.internet

/**
 * Listener for not successful call of network request.
 */
interface ApiErrorListener<in T> {
    /**
     * @param [error] represents error object, which specifies Type of ApiError
     */
    fun getResult(error: T)
}
