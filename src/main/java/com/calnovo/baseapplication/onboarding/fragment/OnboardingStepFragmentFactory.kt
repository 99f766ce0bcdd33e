/*
 * Creates step fragments with the page index and step in the arguments Bundle, which the system
 * keeps when it recreates the fragment.
 */
@file:JvmName("OnboardingStepFragmentFactory")

package com.calnovo.baseapplication.onboarding.fragment

import android.os.Bundle

import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep

private const val ARG_PAGE: String = "ARG_PAGE"
/**
 * OnboardingStepFragment reads this key as a literal string, so both must change together.
 */
private const val ARG_STEP: String = "ARG_STEP"

fun newInstanceOfOnboardingStepFragment(page: Int, step: OnboardingStep): OnboardingStepFragment {
    val fragment = OnboardingStepFragment()
    val args = Bundle()
    args.putInt(ARG_PAGE, page)
    args.putParcelable(ARG_STEP, step)
    fragment.arguments = args
    return fragment
}
