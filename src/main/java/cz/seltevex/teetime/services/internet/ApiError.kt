/*
 * Holds an ApiErrorType and an optional description; the one-argument constructor leaves
 * description null.
 */
package cz.seltevex.teetime.services.internet

class ApiError {
    val type : ApiErrorType
    val description : String?

    constructor(type: ApiErrorType) {
        this.type = type
        this.description = null
    }

    constructor(type: ApiErrorType, desc: String?) {
        this.type = type
        this.description = desc
    }
}
