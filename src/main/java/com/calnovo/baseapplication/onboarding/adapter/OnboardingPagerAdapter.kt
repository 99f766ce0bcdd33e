/*
 * Gives a ViewPager one page per entry of data, in list order, building each page's fragment
 * through the step factory; only the page on screen is resumed.
 */
package com.calnovo.baseapplication.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import com.calnovo.baseapplication.onboarding.fragment.newInstanceOfOnboardingStepFragment

class OnboardingPagerAdapter(fragmentManager: FragmentManager, val data: List<OnboardingStep>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = data.size

    /**
     * Each call builds a new fragment that carries its position and step, so position must lie
     * within data.
     */
    override fun getItem(position: Int): Fragment {
        return newInstanceOfOnboardingStepFragment(position, data[position])
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 until getCount().
     */
    fun getOnboardingStep(position: Int): OnboardingStep {
        return data[position]
    }

    // Pages are always treated as changed so they get recreated on refresh
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
