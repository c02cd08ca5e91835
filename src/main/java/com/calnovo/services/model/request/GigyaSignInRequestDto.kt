/*
 * Gigya sign-in request body: Gson sends the directory ID, the user's uid with its signature and
 * signature timestamp, and first and last names.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class GigyaSignInRequestDto(
    @SerializedName("directory_id")
    var directoryId: Int,

    @SerializedName("uid")
    var uid: String,

    @SerializedName("signature_timestamp")
    var signatureTimestamp: String,

    @SerializedName("uid_signature")
    var uidSignature: String,

    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("last_name")
    var lastName: String
)
