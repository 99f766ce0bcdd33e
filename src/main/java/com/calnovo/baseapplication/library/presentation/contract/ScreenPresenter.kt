package com.calnovo.baseapplication.library.presentation.contract

import android.util.SparseArray
import f.k.d.c.tasks.Destroyable

/**
 * Presenter for a screen; trackClick may take no attributes, since they default to null.
 */
interface ScreenPresenter : Destroyable {
  /**
   * This will happen once a view has been created + attached.
   */
  fun onViewCreated()

  /**
   * Will be called when the current user wants to refresh.
   */
  fun onRefresh()

  /**
   * Will be called to track a custom event.
   * @param id represents the id of the tracked value.
   * @param attributes represents the attributes to be added in the event.
   */
  fun trackClick(id: Int, attributes: SparseArray<String>? = null)
}
