package com.calnovo.core.data.model

/**
 * The API envelope under the name the Retrofit interfaces give it.
 */
typealias ZenithResponse<T> = ZenithResponseDto<T>
