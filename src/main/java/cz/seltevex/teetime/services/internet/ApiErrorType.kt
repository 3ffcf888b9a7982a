/*
 * Three error categories an ApiError carries: network, runtime and client.
 */
package cz.seltevex.teetime.services.internet

enum class ApiErrorType {
    NETWORK,

    RUNTIME,

    CLIENT,
}
