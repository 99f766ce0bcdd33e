package com.calnovo.baseapplication.onboarding.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One onboarding page as the pager shows it; handed to its fragment as an argument.
 */
@Parcelize
data class OnboardingStep(
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val colorResStart: Int,
    val colorResEnd: Int
) : Parcelable
