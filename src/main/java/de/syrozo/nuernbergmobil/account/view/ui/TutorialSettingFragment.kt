/*
 * Shows two tutorial setting checkboxes, sends each toggle to TutorialSettingVM and redraws both
 * boxes from the view model's state stream. Listeners are attached before collection starts, so
 * the first rendered state already reaches them.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingVM
import de.syrozo.nuernbergmobil.account.domain.UiState
import de.syrozo.nuernbergmobil.databinding.TutorialSettingFragmentBinding

@AndroidEntryPoint
class TutorialSettingFragment :
    Hilt_TutorialSettingFragment<TutorialSettingFragmentBinding>(R.layout.tutorial_setting_fragment) {
    override val binding by viewBinding(TutorialSettingFragmentBinding::bind)
    private val viewModel: TutorialSettingVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super<Hilt_TutorialSettingFragment>.onViewCreated(view, savedInstanceState)

        // Without a nav controller the toolbar is left unbound.
        findNavController()?.let {
            toolbar.setupWithNavController(it)
        }

        firstStepCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFirstStepChecked(isChecked)
        }
        onboardingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOnboardingChecked(isChecked)
        }

        // Setting isChecked in renderUiState fires the listener only when the value changes; for
        // example, a state with isFirstStepChecked true over an unchecked box calls
        // setFirstStepChecked(true), echoing the value back.
        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    private fun renderUiState(state: UiState) =
        with(binding) {
            firstStepCheckbox.isChecked = state.isFirstStepChecked
            onboardingCheckbox.isChecked = state.isOnboardingChecked
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar call is made again when returning to this
        // screen.
        requireActivity().makeTransparentStatusBar(false)
    }
}
