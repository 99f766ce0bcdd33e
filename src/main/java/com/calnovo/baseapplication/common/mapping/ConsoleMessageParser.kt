/*
 * Pulls an external-auth response out of a console message. The text after the
 * SUCCESS_RESPONSE_KEY marker is parsed as JSON and read into a wrapper, and its data field is
 * returned. Messages without the marker, or with malformed JSON, give null.
 */
package com.calnovo.baseapplication.common.mapping

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.calnovo.services.model.response.ExternalAuthResponseDto

internal class ConsoleMessageParser : ExternalAuthMapper {

  override fun mapToExternalAuthResponse(consoleMessage: String): ExternalAuthResponseDto? {
    return if (consoleMessage.contains(SUCCESS_RESPONSE_KEY)) {
      // Index 1 is the text between the first marker and any later one. For example, "x FH_LOGIN:
      // {...}" gives "{...}".
      val responseString = consoleMessage.split(SUCCESS_RESPONSE_KEY)[1]
      parseResponse(responseString)
    } else {
      null
    }
  }

  private fun parseResponse(responseString: String): ExternalAuthResponseDto? {
    return try {
      // Syntax errors land in the catch below. A JSON null makes fromJson return null, and the
      // safe call turns that into null.
      val response = JsonParser().parse(responseString)
      val infoFromFastHub = Gson().fromJson(response, FhResponse::class.java)

      infoFromFastHub?.data
    } catch (exception: JsonSyntaxException) {
      Log.w(TAG, "Error while trying to parse console messgae response: $responseString\nexception: $exception")
      return null
    }
  }

  /**
   * Wrapper that matches a top-level JSON object holding a data field.
   */
  data class FhResponse(val data: ExternalAuthResponseDto)

}
