/*
 * Gson model of the response envelope: a success flag that defaults to true, optional data of type
 * T and an optional error.
 */
package network.response

import com.google.gson.annotations.SerializedName
import com.calnovo.core.data.model.ZenithErrorResponseDto

data class ZenithResponseDto<T>(
    @SerializedName("status")
    val status: Boolean = true,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("error")
    val error: ZenithErrorResponseDto? = null
)
