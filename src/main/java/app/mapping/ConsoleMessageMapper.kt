/*
 * Turns a console message into an external auth response, or null.
 */
package app.mapping

import com.calnovo.services.model.response.ExternalAuthResponseDto

interface ConsoleMessageMapper {

    fun mapToExternalAuthResponse(consoleMessage: String): ExternalAuthResponseDto?
}
