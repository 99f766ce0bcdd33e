/*
 * Contract for turning a console message into an auth response, or into null when there is none.
 */
package com.calnovo.baseapplication.common.mapping

import com.calnovo.services.model.response.ExternalAuthResponseDto

internal interface ExternalAuthMapper {
  fun mapToExternalAuthResponse(consoleMessage: String): ExternalAuthResponseDto?
}
