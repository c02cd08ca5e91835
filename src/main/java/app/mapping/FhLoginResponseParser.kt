/*
 * Extracts an external auth response from a console message: the text after the success marker is
 * parsed as JSON with the response under a data field, and a syntax error yields null with a
 * logged warning.
 */
package app.mapping

import android.util.Log
import app.mapping.FhLoginConstants.SUCCESS_RESPONSE_KEY
import app.mapping.FhLoginConstants.TAG
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.calnovo.services.model.response.ExternalAuthResponseDto
import javax.inject.Inject

class FhLoginResponseParser @Inject constructor() : ConsoleMessageMapper {

    override fun mapToExternalAuthResponse(consoleMessage: String): ExternalAuthResponseDto? {
        // The JSON payload follows the success key in the console message
        val fhResponse = consoleMessage.takeIf { consoleMessage.contains(SUCCESS_RESPONSE_KEY) }
            ?.let { consoleMessage.split(SUCCESS_RESPONSE_KEY)[1] }
        // Only the text between the first marker and any second marker is kept, because the split
        // uses index 1.
        return fhResponse?.let { parseResponse(it) }
    }

    private fun parseResponse(responseData: String): ExternalAuthResponseDto? =
        try {
            val element: JsonElement = JsonParser().parse(responseData)
            val parseResponse = Gson().fromJson(element, FhResponse::class.java)
            // The safe call covers a payload that parses to JSON null.
            parseResponse?.data
        } catch (e: JsonSyntaxException) {
            Log.w(TAG, "Error while trying to parse console messgae response: $responseData\nexception: $e")
            null
        }

    data class FhResponse(
        val data: ExternalAuthResponseDto
    )
}
