/*
 * Exposes two anim resource ids from the app's R class under fixed names.
 */
package com.calnovo.baseapplication.navigation

import com.sew.news.R

/**
 * The enter and exit animations that ActivityNavigator passes to overridePendingTransition.
 */
object AnimationIds {
    val fade_in = R.anim.fade_in
    val fade_out = R.anim.fade_out
}
