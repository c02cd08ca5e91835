/*
 * Wraps one token string read from the JSON key token.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class BraintreeTokenDto(@SerializedName("token") var token: String)
