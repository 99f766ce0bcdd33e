/*
 * Holds the single integer legacy code that each BraintreeError carries as extensions.
 */
package com.calnovo.baseapplication.library.presentation.view.model

data class BraintreeExtension(val legacyCode: Int)
