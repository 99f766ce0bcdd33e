package com.calnovo.baseapplication.authentication.forgotpassword

import f.k.d.c.tasks.Destroyable

interface AuthenticationFragmentListener : Destroyable {
    val authViewTypeOptions : List<Int>

    /**
     * Maps an optional view type name to one of the integer view types.
     */
    fun toViewType(viewType: String?): Int
    fun mergeGuestUser(clientUUID: String)
}
