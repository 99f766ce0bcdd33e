/*
 * Memberless singleton object that holds no state and defines no behavior.
 */
package com.calnovo.baseapplication.library.presentation.view.placeholder

object Placeholder
