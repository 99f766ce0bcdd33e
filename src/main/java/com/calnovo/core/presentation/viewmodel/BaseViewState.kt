package com.calnovo.core.presentation.viewmodel

import f.k.d.c.state.DataState

/**
 * The state a screen's view model publishes: the same type as [DataState], under the name the
 * screens read it by.
 */
typealias BaseViewState<T> = DataState<T>
