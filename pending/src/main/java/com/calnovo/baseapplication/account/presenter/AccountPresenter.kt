package com.calnovo.baseapplication.account.presenter

import com.gigya.android.sdk.Gigya
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.signin.GigyaSession
import com.calnovo.baseapplication.account.view.AccountFragment
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import app.core.common.presentation.tasks.runTask

internal class AccountPresenter(
    view: NavigationView2,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    settingsInteractor: AppStateInteractor,
    private val userProfileInteractor: GigyaSession,
    calnovoAnalyticsRepository: EventTracker,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor,
    calnovoAnalyticsRepository, coroutineDispatchers) {

  override fun getScreenId() = R.string.an_screen_account

  /**
   * Built lazily on first use so resources are read once per presenter.
   */
  private val userIdItem: NavigationItem by lazy {
    ClickableNavigationItem(resourcesRepository.getFormattedString(R.string.profile_account_userid)) {
      trackClick(R.string.an_click_user_id)
      navigateToScreen(resourcesRepository.getFormattedString(R.string.profile_account_userid), NavigationListScreen.USER_ID)
    }
  }

  /**
   * Null when change password is disabled; listOfNotNull then drops it from the list.
   */
  private val changePasswordItem: NavigationItem? by lazy {
    if (resourcesRepository.getBoolean(R.bool.allow_change_password)) {
      ClickableNavigationItem(resourcesRepository.getFormattedString(R.string.profile_account_changepassword)) {
        trackClick(R.string.an_click_change_password_user_profile)
        appNavigator.navigateToChangePassword()
      }
    } else {
      null
    }
  }

  private val signOutItem: NavigationItem by lazy {
    ClickableNavigationItem(resourcesRepository.getFormattedString(R.string.profile_account_signout)) {
      trackClick(R.string.an_click_sign_out_user_profile)
      (view as? AccountFragment)?.showSignOutDialog()
    }
  }

  /**
   * Users with a social account get no email row.
   */
  private suspend fun getEmailItem(): NavigationItem? {
    return if (hasSocialAccount()) {
      null
    } else {
      val email = getEmail()
      ClickableNavigationItem(email, icon = NavigationIcon.DrawableIcon(R.drawable.ic_account_circle_black_24_px))
    }
  }

  /**
   * Order here is display order: email, user ID, change password, sign out.
   */
  override suspend fun getItems(): List<NavigationItem> = listOfNotNull(
      getEmailItem(),
      userIdItem,
      changePasswordItem,
      signOutItem
  )

  /**
   * Logout and stopping library sync run in the background; the Gigya logout and navigation run
   * only after both succeed.
   */
  fun signOut() {
    view.showLoading()
    runTask(
        block = {
          userProfileInteractor.logoutUser()
          view.stopLibrarySync()
        },
        onSuccess = {
          if (userProfileInteractor.hasGigya()) Gigya.getInstance().logout()
          view.hideLoading()
          appNavigator.navigateToHomeAndSelectShopTab(-1)
        },
        onError = {
          view.hideLoading()
          view.onUnexpectedError()
        },
        dispatchers = coroutineDispatchers
    )
  }
}
