/*
 * Backs a ViewPager with fragments built from a fixed list; the page count and each position come
 * straight from that list.
 */
package ec

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding.model.ItemViewModel
import app.onboarding.newInstanceOfOnboardingStepFragment

/**
 * One onboarding step fragment per page, in the order of the given steps.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val onboardingSteps: List<ItemViewModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A fresh fragment each call, given its position and step; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment =
        newInstanceOfOnboardingStepFragment(position, onboardingSteps[position])

    override fun getCount(): Int = onboardingSteps.size

    fun getOnboardingStep(position: Int): ItemViewModel = onboardingSteps[position]
}
