/*
 * Pairs a numeric device id with its udid string, with no Gson annotations.
 */
package com.calnovo.services.model.response

data class DeviceDto(
        val id: Long,
        val udid: String
)
