/*
 * Lets code use list-style names for the issue types; each alias is the same class, so nothing
 * needs converting.
 */
package com.calnovo.baseapplication.base.domain.model

import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.issues.IssueReference
import com.calnovo.baseapplication.issues.StorefrontItem

/** The storefront section types, under the names the lists and adapters use for them. */
typealias BaseListEntity = StorefrontItem

typealias CalnovoBaseList = IssueCollection

/**
 * Two names point to IssueCollection.
 */
typealias RecyclerItemList = IssueCollection

typealias CalnovoBaseRecyclerItem = IssueReference
