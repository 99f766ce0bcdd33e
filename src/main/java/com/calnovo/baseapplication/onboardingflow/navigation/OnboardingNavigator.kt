/*
 * Starts OnboardingActivity from the injected Context, which both builds the intent through
 * getIntent and launches it.
 */
package com.calnovo.baseapplication.onboardingflow.navigation

import android.content.Context

import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity

import javax.inject.Inject

class OnboardingNavigator @Inject constructor(val context: Context) {

    fun navigateToOnboardingActivity() {
        val intent = OnboardingActivity.getIntent(context)
        context.startActivity(intent)
    }
}
