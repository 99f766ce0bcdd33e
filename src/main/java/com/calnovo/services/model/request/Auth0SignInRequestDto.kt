/*
 * Carries the project, application and newsstand ids plus handler input for an Auth0 sign-in
 * request, serialized by Gson.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each id defaults to -1 and the handler input to null when not given.
 */
data class Auth0SignInRequestDto(

        @SerializedName("project_id")
        var projectId: Int = -1,
        @SerializedName("application_id")
        var applicationId: Int = -1,
        @SerializedName("newsstand_id")
        var newsstandId: Int = -1,
        @SerializedName("handler_input")
        var handlerInput: Array<HandlerInputDto>? = null
)
