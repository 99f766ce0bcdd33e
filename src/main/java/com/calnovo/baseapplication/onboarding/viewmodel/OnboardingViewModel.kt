/*
 * Loads onboarding steps as screen state and ends onboarding on request. execute wraps the
 * interactor call in launchTask and passes the result to addTask. On success the domain steps are
 * mapped and published as DataLoaded. onStartApp persists the prefs, tracks the action, navigates
 * home and then closes this screen.
 */
package com.calnovo.baseapplication.onboarding.viewmodel

import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.onboarding.data.OnboardingInteractor
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import com.calnovo.baseapplication.onboarding.mapper.OnboardingMapper

import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher.launchTask
import f.k.d.c.state.DataLoaded
import f.k.d.c.state.StateViewModel

class OnboardingViewModel(
    private val interactor: OnboardingInteractor,
    private val mapper: OnboardingMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) :
    StateViewModel<List<OnboardingStep>>() {

    /**
     * Selects the default tab before moving to home.
     */
    private fun navigateToHome(navigator: AppNavigator) {
        navigator.navigateToDefaultTab()
        navigator.navigateToHome()
    }

    override fun execute() {
        addTask(
            launchTask(
                block = {
                    interactor.getOnboardingData()
                },
                onSuccess = {
                    updateState(DataLoaded(mapper.mapToView(it)))
                },
                dispatchers = coroutineDispatchers
            )
        )
    }

    /**
     * Persisting and tracking come first, and closing this screen is the last step.
     */
    fun onStartApp(navigator: AppNavigator) {
        interactor.saveOnboardingPrefs()
        interactor.trackAction()
        navigateToHome(navigator)
        navigator.closeScreen()
    }
}
