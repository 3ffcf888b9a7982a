/*
 * Gson type token that maps a reply onto GeneralResponse; the empty braces add no members.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.services.internet.dto.GeneralResponse

class ApiCallsPostOwnGameWithIdTypeToken1 : TypeToken<GeneralResponse>(){}
