/*
 * Holds MagazineProfileActivity's simple class name as a Java-static TAG constant.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

object MagazineProfileTag {
  @JvmField
  val TAG: String = MagazineProfileActivity::class.java.simpleName
}
