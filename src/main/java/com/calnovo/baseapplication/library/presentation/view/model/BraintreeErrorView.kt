/*
 * Wraps the list of BraintreeError entries, each a message plus its extension.
 */
package com.calnovo.baseapplication.library.presentation.view.model

data class BraintreeErrorView(
  val errors: List<BraintreeError>
)
