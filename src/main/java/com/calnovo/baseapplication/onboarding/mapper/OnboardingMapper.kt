/*
 * Converts domain onboarding steps into the parcelable presentation OnboardingStep, one for one
 * and in the same order.
 */
package com.calnovo.baseapplication.onboarding.mapper

import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep

import javax.inject.Inject

class OnboardingMapper @Inject constructor() {

    /**
     * Empty input gives an empty list; each element goes through the private overload below.
     */
    fun mapToView(data: List<com.calnovo.baseapplication.onboarding.domain.model.OnboardingStep>): List<OnboardingStep> {
        return arrayListOf<OnboardingStep>().apply {
            data.forEach {
                add(mapToView(it))
            }
        }
    }

    /**
     * Arguments are positional, so reordering the presentation constructor's parameters would move
     * values into the wrong fields.
     */
    private fun mapToView(step: com.calnovo.baseapplication.onboarding.domain.model.OnboardingStep): OnboardingStep {
        return OnboardingStep(
            step.title,
            step.subtitle,
            step.icon,
            step.bgColorStart,
            step.bgColorEnd
        )
    }
}
