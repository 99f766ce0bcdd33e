/*
 * Declares member injection for the onboarding activity.
 */
package com.calnovo.baseapplication.onboardingflow.injection.component

import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity

interface OnboardingInjector {
    fun inject (target: OnboardingActivity) 
}
