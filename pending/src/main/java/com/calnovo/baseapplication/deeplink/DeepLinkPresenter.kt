package com.calnovo.baseapplication.deeplink

import android.net.Uri
import f.k.d.c.tasks.Destroyable

/**
 * Turns a link into navigation and can be released through Destroyable.
 */
interface DeepLinkPresenter : Destroyable {

    fun checkDeepLinkNavigation(uri: Uri)
}
