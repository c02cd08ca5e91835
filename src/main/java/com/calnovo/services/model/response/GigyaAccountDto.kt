package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The account returned by a Gigya sign-in or registration. The uid, signature timestamp and uid
 * signature are passed on to the backend sign-in.
 */
data class GigyaAccountDto(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("signature_timestamp")
    var signatureTimestamp: Long? = null,
    @SerializedName("uid_signature")
    var uidSignature: String? = null
)
