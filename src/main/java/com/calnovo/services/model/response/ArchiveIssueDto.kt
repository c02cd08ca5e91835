/*
 * Carries an archive issue's id with its access type and customer id and type, read from
 * snake_case JSON keys.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ArchiveIssueDto(@SerializedName("id") val id: Long,
                           @SerializedName("access_type") val accessType: Int,
                           @SerializedName("customer_id") val customerId: Long,
                           @SerializedName("customer_type") val customerType: Int)
