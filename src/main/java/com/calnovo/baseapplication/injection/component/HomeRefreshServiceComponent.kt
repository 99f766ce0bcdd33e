package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.sdk.presentation.dagger.PerService

/**
 * Component that provides injection context for [HomeRefreshService]'s dependencies.
 */
@PerService
interface HomeRefreshServiceComponent {
  /**
   * Injects the dependencies in the given [HomeRefreshService].
   *
   * @param service to be injected.
   */
  fun inject(service: HomeRefreshService)
}
