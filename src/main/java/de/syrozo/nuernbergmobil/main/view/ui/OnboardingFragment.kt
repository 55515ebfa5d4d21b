/*
 * Shows an onboarding screen with three HTML-formatted texts and a toolbar close button, then
 * adapts its buttons to the user's login state. Once the view exists, it watches the view model's
 * login state. For a registered user, it hides the separate dismiss button and turns the register
 * button into a close button. Otherwise, the register button opens the account modal.
 */
package de.syrozo.nuernbergmobil.main.view.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.core.util.dpToPx
import de.syrozo.nuernbergmobil.databinding.OnboardingFragmentBinding
import de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel

@AndroidEntryPoint
class OnboardingFragment :
    Hilt_OnboardingFragment<OnboardingFragmentBinding>(R.layout.onboarding_fragment) {

    override val binding: OnboardingFragmentBinding by viewBinding(OnboardingFragmentBinding::bind)
    val viewModel: RegistrationOnboardingViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_modal_close)
        toolbar.setNavigationOnClickListener { dismiss() }

        text1.setHtml(getString(R.string.onboarding_text1))
        text2.setHtml(getString(R.string.onboarding_text2))
        text3.setHtml(getString(R.string.onboarding_text3))

        // Each state delivered here sets the visibility, text and listeners again, so a later
        // change of login state updates the buttons in place.
        safeLaunchInFragment(viewModel.isLoggedIn()) { state ->
            dismiss.isVisible = state != LoginState.REGISTERED
            dismiss.setOnClickListener { dismiss() }

            register.apply {
                if (state == LoginState.REGISTERED) {
                    // The cast requires the register button to sit in a ConstraintLayout,
                    // otherwise it throws. The margins are 16 dp on all four sides, converted to
                    // pixels by dpToPx.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                        .apply { 16.dpToPx.let { setMargins(it, it, it, it) } }
                    setText(R.string.onboarding_clear)
                    setOnClickListener { dismiss() }
                } else {
                    setText(R.string.onboarding_to_registration)
                    // The account modal is shown through the parent's fragment manager, and this
                    // onboarding screen stays open.
                    setOnClickListener { parentFragmentManager.show(AccountModalFragment()) }
                }
            }
        }
    }
}
