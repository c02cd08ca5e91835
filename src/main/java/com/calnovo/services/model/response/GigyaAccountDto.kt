package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The account returned by a Gigya sign-in or registration. The uid, signature timestamp and uid
 * signature are passed on to the backend sign-in.
 */
data class GigyaAccountDto(
    @SerializedName("UID")
    var uid: String? = null,
    @SerializedName("signatureTimestamp")
    var signatureTimestamp: Long? = null,
    @SerializedName("UIDSignature")
    var uidSignature: String? = null
)
