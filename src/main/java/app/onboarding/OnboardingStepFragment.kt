/*
 * Shows one onboarding step as an image, a title and a subtitle that is hidden when empty. The
 * binding is created in onCreateView and released in onDestroyView. In between, onActivityCreated
 * fills it from the step stored in the fragment's arguments, which
 * newInstanceOfOnboardingStepFragment puts there.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.onboarding.model.ItemViewModel
import app.ui.binding.OnboardingStepBinding
import ui.extensions.StringUtils2
import com.calnovo.core.presentation.presenter.Presenter

class OnboardingStepFragment() : Fragment() {

    private var _binding: OnboardingStepBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null at
     * those times.
     */
    private val binding get() = _binding!!

    val presenter: Presenter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The literal key must match ARG_STEP in the factory. With no arguments or no step under
        // that key, the views keep their layout defaults.
        arguments?.getParcelable<ItemViewModel>("ARG_STEP")?.run {
            binding.ivOnboarding.apply {
                setImageResource(imageRes)
            }
            binding.tvTitle.setText(title)
            subtitle.run {
                when {
                    StringUtils2.isEmpty(this) -> binding.tvSubtitle.visibility = View.GONE
                    else -> {
                        binding.tvSubtitle.text = this
                        // Visibility is set explicitly in both branches, so the subtitle's shown
                        // state always follows the current step.
                        binding.tvSubtitle.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
