/*
 * Open subclass of the Gigya account model, adding no members.
 */
package com.calnovo.services.model.response

import com.gigya.android.sdk.account.models.GigyaAccount

open class GigyaAccountDto : GigyaAccount()
