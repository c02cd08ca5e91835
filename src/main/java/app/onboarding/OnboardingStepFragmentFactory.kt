/*
 * Builds an OnboardingStepFragment with a page number and a step in its argument bundle, and the
 * fragment reads the step back in onActivityCreated.
 */
package app.onboarding

import android.os.Bundle
import app.onboarding.model.ItemViewModel

private const val ARG_PAGE = "ARG_PAGE"
private const val ARG_STEP = "ARG_STEP"

fun newInstanceOfOnboardingStepFragment(page: Int, step: ItemViewModel): OnboardingStepFragment {
    return OnboardingStepFragment().apply {
        arguments = Bundle().apply {
            putInt(ARG_PAGE, page)
            putParcelable(ARG_STEP, step)
        }
    }
}
