/*
 * Shared constants for deep link handling: integer screen type codes, URL path strings and query
 * parameter keys. The argument classes below use the query keys as the keys of their inherited
 * arguments map, so a value added under one key is read back under the same key.
 */
package com.calnovo.baseapplication.deeplink

/**
 * Internal, so it is visible only inside this module; it takes the simple name of
 * DeepLinkRouterImpl, so it follows that class if it is renamed.
 */
internal val TAG = DeepLinkRouterImpl::class.java.simpleName

const val AN_VALUE_OPEN_ISSUE_PROFILE_SOURCE_SCREEN_DEEP_LINK = "Deeplink"

/**
 * Codes run from 1 to 19 with no gaps or repeats; a new screen needs an unused value so it cannot
 * collide with an existing one.
 */
const val HOME = 1
const val ISSUE_PROFILE = 2
const val ISSUE_LIST = 3
const val CATEGORY = 4
const val LIBRARY = 5
const val EXPLORE = 6
const val EXPLORE_ARTICLE = 7
const val PRODUCT_PAGE = 8
const val SIGN_UP_EMAIL = 9
const val READER = 10
const val SIGN_UP = 11
const val FH_SIGN_UP = 12
const val CAMPAIGN_ISSUE_LIST = 13
const val SUBSCRIPTION_PAGE = 14
const val SEARCH = 15
const val FH_SIGN_IN = 16
const val PREFERENCES = 17
const val READER_ARTICLE = 18
const val LATEST_NEWS = 19

/**
 * SIGN_UP_EMAIL_PATH "/signUp" and SIGN_UP_PATH "/signup" differ only in case, so they stay apart
 * only under case-sensitive matching; the explore sub-paths also share the "/explore" prefix.
 */
const val ISSUE_PROFILE_PATH = "/issueProfile"
const val ISSUE_LIST_PATH = "/issueList"
const val CAMPAIGN_PATH = "/campaign"
const val CATEGORY_PATH = "/category"
const val LIBRARY_PATH = "/library"
const val EXPLORE_PATH = "/explore"
const val EXPLORE_FREE_PATH = "/explore/free"
const val EXPLORE_TRENDING_PATH = "/explore/trending"
const val EXPLORE_MOST_READ_PATH = "/explore/most_read"
const val PRODUCT_PAGE_PATH = "/productPage"
const val SIGN_UP_EMAIL_PATH = "/signUp"
const val READER_PATH = "/reader"
const val ABANDONED_CART_PATH = "/abandonedCart"
const val SIGN_UP_PATH = "/signup"
const val FH_SIGN_UP_PATH = "/fhSignUp"
const val SEARCH_PATH = "/search"
const val SUBSCRIPTION_PAGE_PATH = "/subscriptionPage"
const val FH_SIGN_IN_PATH = "/FHsignin"
const val PREFERENCES_PATH = "/preferences"
const val STOREFRONT_PATH = "/storefront"
const val LATEST_NEWS_PATH = "/latestnews"

const val QUERY_PARAM_KEY_USER_ID = "userId"
const val QUERY_PARAM_KEY_CATEGORY_ID = "categoryId"
const val QUERY_PARAM_KEY_CATEGORY_NAME = "categoryName"
const val QUERY_PARAM_KEY_PRODUCT_ID = "productId"
const val QUERY_PARAM_KEY_PUBLICATION_ID = "publicationId"
const val QUERY_PARAM_KEY_ISSUE_ID = "issueId"
const val QUERY_PARAM_KEY_ARTICLE_ID = "articleId"
const val QUERY_PARAM_KEY_PAGE_INDEX = "pageIndex"
const val QUERY_PARAM_KEY_SOURCE_SCREEN = "sourceScreen"
const val QUERY_PARAM_KEY_LIST_ID = "listId"
const val QUERY_PARAM_KEY_LIST_TITLE = "listTitle"
const val QUERY_PARAM_KEY_LIST_TYPE = "listType"
const val QUERY_PARAM_KEY_CAMPAIGN_CODE = "code"
const val QUERY_PARAM_KEY_EMAIL = "email"
const val QUERY_PARAM_KEY_SEARCH = "keyword"
/**
 * Unlike the other camel-case keys, this one is in snake case.
 */
const val QUERY_PARAM_KEY_EXPLORE_TAB = "explore_tab"
const val QUERY_PARAM_KEY_SORT_BY = "sort"
