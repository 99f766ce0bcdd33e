/*
 * Builds the list of onboarding cards to show and handles what happens once onboarding is done.
 * getOnboardingData reads the configured card count and appends up to four fixed cards in order.
 * It picks tablet or mobile artwork from a boolean resource. saveOnboardingPrefs stores that
 * onboarding was seen, and trackAction reports a first-start analytics event. The methods share no
 * state and can be called in any order.
 */
package com.calnovo.baseapplication.onboarding.data

import android.util.SparseArray
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.onboarding.domain.model.OnboardingStep
import javax.inject.Inject

class OnboardingInteractor @Inject constructor(
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    private val analyticsRepository: EventTracker
) {

    fun getOnboardingData(): List<OnboardingStep> {
        val steps = mutableListOf<OnboardingStep>()
        // Read once and reused for every card, so all cards in one list use the same artwork
        // variant.
        val isTablet = resourcesRepository.getBoolean(R.bool.isTablet)

        // A count of zero or below yields an empty list, and a count above four still yields four
        // cards, since only four cases exist. For example, a count of 2 gives cards 1 and 2 in
        // that order.
        val onboardingLength = configurationRepository.getOnboardingCardsCount()

        // The checks are cumulative: card N is added only when the count is at least N. The result
        // is therefore always cards 1 to N in order, with no gaps.
        if (onboardingLength >= 1) {
            val image = if (isTablet) R.drawable.onboarding_step1_ilust_tablet
            else R.drawable.onboarding_step1_ilust_mobile
            steps.add(
                OnboardingStep(
                    title = resourcesRepository.getFormattedString(R.string.onboarding_step1_title),
                    subtitle = resourcesRepository.getFormattedString(R.string.onboarding_step1_subtitle),
                    icon = image,
                    bgColorStart = R.color.onboarding_step1_bg_start,
                    bgColorEnd = R.color.onboarding_step1_bg_end
                )
            )
        }

        if (onboardingLength >= 2) {
            val image = if (isTablet) R.drawable.onboarding_step2_ilust_tablet
            else R.drawable.onboarding_step2_ilust_mobile
            steps.add(
                OnboardingStep(
                    title = resourcesRepository.getFormattedString(R.string.onboarding_step2_title),
                    subtitle = resourcesRepository.getFormattedString(R.string.onboarding_step2_subtitle),
                    icon = image,
                    bgColorStart = R.color.onboarding_step2_bg_start,
                    bgColorEnd = R.color.onboarding_step2_bg_end
                )
            )
        }

        if (onboardingLength >= 3) {
            val image = if (isTablet) R.drawable.onboarding_step3_ilust_tablet
            else R.drawable.onboarding_step3_ilust_mobile
            steps.add(
                OnboardingStep(
                    title = resourcesRepository.getFormattedString(R.string.onboarding_step3_title),
                    subtitle = resourcesRepository.getFormattedString(R.string.onboarding_step3_subtitle),
                    icon = image,
                    bgColorStart = R.color.onboarding_step3_bg_start,
                    bgColorEnd = R.color.onboarding_step3_bg_end
                )
            )
        }

        if (onboardingLength >= 4) {
            val image = if (isTablet) R.drawable.onboarding_step4_ilust_tablet
            else R.drawable.onboarding_step4_ilust_mobile
            steps.add(
                OnboardingStep(
                    title = resourcesRepository.getFormattedString(R.string.onboarding_step4_title),
                    subtitle = resourcesRepository.getFormattedString(R.string.onboarding_step4_subtitle),
                    icon = image,
                    bgColorStart = R.color.onboarding_step4_bg_start,
                    bgColorEnd = R.color.onboarding_step4_bg_end
                )
            )
        }

        return steps
    }

    /**
     * Only writes the flag; nothing in this class reads it back.
     */
    fun saveOnboardingPrefs() {
        userManagerRepository.setHasSeenOnboarding(true)
    }

    fun trackAction() {
        // Capacity 1 matches the single entry put below, whose key is a string resource id rather
        // than a literal parameter name.
        val extraItems = SparseArray<String>(1)
        extraItems.put(R.string.an_param_install_type, resourcesRepository.getFormattedString(R.string.an_new_install))
        // The event and the parameter key are passed as resource ids, and only the parameter value
        // is resolved to text here.
        analyticsRepository.trackAction(R.string.an_event_app_first_start, extraItems)
    }
}
