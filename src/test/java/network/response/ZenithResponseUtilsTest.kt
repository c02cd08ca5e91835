/*
 * Checks the unwrapOrThrow extension on ZenithResponseDto. A true status with data returns that
 * data, and a false status throws CalnovoErrorType.ApiError whose zenithCode is the error's
 * internalCode. A true status with null data throws InternalError.
 */
package network.response

import com.calnovo.core.data.model.ZenithErrorResponseDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Every backend call unwraps the Zenith envelope: data on success, an error carrying the Zenith code otherwise. */
class ZenithResponseUtilsTest {

    @Test
    fun successGivesTheData() {
        assertEquals("x", ZenithResponseDto(status = true, data = "x").unwrapOrThrow())
    }

    @Test
    fun failureCarriesTheZenithCodeAndSuccessWithoutDataIsAnError() {
        val error = ZenithErrorResponseDto(message = "Wrong password", internalCode = "001.002.003")
        // The internalCode string must come back unchanged as zenithCode; the message is not
        // asserted.
        val apiError = assertThrows(CalnovoErrorType.ApiError::class.java) {
            ZenithResponseDto<String>(status = false, error = error).unwrapOrThrow()
        }
        assertEquals("001.002.003", apiError.zenithCode)
        assertThrows(CalnovoErrorType.InternalError::class.java) {
            ZenithResponseDto<String>(status = true, data = null).unwrapOrThrow()
        }
    }
}
