/*
 * Mutable social-login body that names a handler and its input list alongside the application,
 * project and newsstand ids.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class SocialLoginDto {
    @SerializedName("application_id")
    var applicationId: Int = 0
    @SerializedName("project_id")
    var projectId: Int = 0
    @SerializedName("newsstand_id")
    var newsstandId: Int = 0
    @SerializedName("handler")
    var handler: String? = null
    /**
     * Starts null; the caller has to assign the entries.
     */
    @SerializedName("handler_input")
    var handlerInput: List<HandlerInputDto>? = null

}
