/*
 * Destroyable sign-in action taking a screen id, product id and screen name.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import f.k.d.c.tasks.Destroyable

interface SignInView : Destroyable {

    fun signInProcess(screenId: Int, productId: Int, screenName: String)

}
