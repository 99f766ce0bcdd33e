/*
 * Shows one onboarding step: the binding is created in onCreateView, filled in onActivityCreated
 * from the step in the fragment's arguments, and dropped in onDestroyView.
 */
package com.calnovo.baseapplication.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.calnovo.baseapplication.binding.FragmentOnboardingStepBinding
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep

import f.k.d.c.tasks.Destroyable
import f.k.d.c.ui.TextUtils

class OnboardingStepFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so binding throws if read outside
     * that window.
     */
    private var _binding: FragmentOnboardingStepBinding? = null

    private val binding get() = _binding!!

    val presenter: Destroyable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOnboardingStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key must match ARG_STEP in the factory; if there are no arguments or no step, the
        // layout stays as inflated.
        arguments?.getParcelable<OnboardingStep>("ARG_STEP")?.let { step ->
            binding.ivOnboarding.setImageResource(step.imageRes)
            binding.tvTitle.text = step.title
            val subtitle = step.subtitle
            // An empty subtitle is set to GONE so it takes no space; otherwise its text is set and
            // it is shown.
            if (TextUtils.isEmpty(subtitle)) {
                binding.tvSubtitle.visibility = View.GONE
            } else {
                binding.tvSubtitle.text = subtitle
                binding.tvSubtitle.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
