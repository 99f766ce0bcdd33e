/*
 * Guest account actions: merge a guest by id, or open web login with an email.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import f.k.d.c.tasks.Destroyable

interface GuestUserView : Destroyable {

    fun mergeGuestUser(guestId: String)

    fun goToFhLoginActivity(email: String)

}
