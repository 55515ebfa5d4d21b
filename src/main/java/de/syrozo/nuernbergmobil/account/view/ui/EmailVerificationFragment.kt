/*
 * Drives an email verification screen. The close icon, the next button and the system back key all
 * lead to login, and resend asks the view model to resend. A loading indicator follows the view
 * model's state, and errors are shown as messages. The back handler is re-registered on each
 * resume.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.EmailVerificationUiState
import de.syrozo.nuernbergmobil.account.view.model.EmailVerificationViewModel
import de.syrozo.nuernbergmobil.databinding.EmailVerificationFragmentBinding

@AndroidEntryPoint
class EmailVerificationFragment : Hilt_EmailVerificationFragment<EmailVerificationFragmentBinding>(
    R.layout.email_verification_fragment
) {
    override val binding by viewBinding(EmailVerificationFragmentBinding::bind)
    private val viewModel: EmailVerificationViewModel by viewModels()
    /**
     * Kept so onResume can remove the previous handler before adding another; null until the first
     * resume.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener {
                // Routes the close icon through the dispatcher so it reaches the handler added in
                // onResume and also ends at login.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.next.setOnClickListener { navigateToLogin() }
        binding.resend.setOnClickListener { viewModel.resend() }

        safeLaunchInFragment(viewModel.state) { renderUiState(it) }
        safeLaunchInFragment(viewModel.error()) {
            // An email error gets the already-verified message instead of the generic error
            // display.
            if (it is ApiException.EmailError) {
                view.showMessage(getString(R.string.error_email_already_verified))
            } else {
                view.showError(it)
            }
        }
    }

    private fun renderUiState(uiState: EmailVerificationUiState) = with(binding) {
        loading.isVisible = uiState.isLoading
    }

    override fun onResume() {
        super.onResume()
        backCallback?.remove()
        // Bound to this fragment's lifecycle, so the dispatcher only calls it while the fragment
        // is at least started and drops it on destroy.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateToLogin()
        }
    }

    /**
     * If no nav controller is found the call does nothing; the login action carries its default
     * empty password.
     */
    private fun navigateToLogin() =
        findNavController()?.safeNavigate(EmailVerificationFragmentDirections.showLogin())
}
