/*
 * Adapts a Kotlin lambda to View.OnClickListener and forwards each click's view, which may be
 * null.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.View

class FunctionClickListener(private val function: (view: View?) -> Unit) : View.OnClickListener {
  override fun onClick(view: View?) {
    function.invoke(view)
  }
}
