/*
 * Holds PurchaseConfirmationActivity's simple class name as a Java-static TAG constant.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

object PurchaseConfirmationTag {
  @JvmField
  val TAG: String = PurchaseConfirmationActivity::class.java.simpleName
}
