/*
 * Keeps GeneralObjectResponse<MemberInfo> through erasure, which gives Gson the inner MemberInfo
 * type to deserialize.
 */
package cz.seltevex.teetime.services.internet

import com.google.gson.reflect.TypeToken

import cz.seltevex.teetime.model.MemberInfo
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse

class ApiCallsValidateFederationMemberTypeToken1 : TypeToken<GeneralObjectResponse<MemberInfo>>()
