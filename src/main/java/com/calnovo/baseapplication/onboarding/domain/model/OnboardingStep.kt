package com.calnovo.baseapplication.onboarding.domain.model

/**
 * One onboarding page as the interactor builds it: texts, illustration and background colours.
 */
data class OnboardingStep(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val bgColorStart: Int,
    val bgColorEnd: Int
)
