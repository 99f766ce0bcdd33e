/*
 * A Gson TypeToken subclass that keeps the Map<String, String> type for runtime lookup.
 */
package com.calnovo.baseapplication.base.presentation.mapping

import com.google.gson.reflect.TypeToken

class NewsstandsConverterAddBannerTypeClosure internal constructor() : TypeToken<Map<String, String>>()
