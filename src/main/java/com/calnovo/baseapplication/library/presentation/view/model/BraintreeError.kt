/*
 * Pairs one error message with an extension holding its integer legacy code.
 */
package com.calnovo.baseapplication.library.presentation.view.model

data class BraintreeError(
  val message: String,
  val extensions: BraintreeExtension
)
