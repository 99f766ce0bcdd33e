/*
 * Callback used to report, per tab, whether featured loading succeeded or failed.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.tabs.Tab

interface FeaturedListener {
    fun onSuccess(tab: Tab)

    fun onFailure(tab: Tab)
}
