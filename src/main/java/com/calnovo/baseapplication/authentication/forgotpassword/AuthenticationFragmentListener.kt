package com.calnovo.baseapplication.authentication.forgotpassword

import f.k.d.c.tasks.Destroyable

interface AuthenticationFragmentListener : Destroyable {
    fun getAuthViewTypeOptions(): List<Int>

    /**
     * Maps a view type name to one of the integer view types.
     */
    fun toViewType(viewType: String): Int
    fun mergeGuestUser(clientUUID: String)
}
