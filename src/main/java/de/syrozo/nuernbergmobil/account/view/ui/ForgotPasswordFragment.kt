/*
 * Lets the user request a password reset by email. The button trims and validates the address,
 * then passes it to ForgotPasswordViewModel. Two flows from the view model drive the screen:
 * emailAddress prefills the field, and forgotPasswordResult switches the progress indicator and
 * input on and off. On Idle it shows a confirmation dialog whose action navigates to onboarding.
 * The dialog reference is kept so onDestroyView can dismiss it.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessageWithTitle
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.validateEmail
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.ForgotPasswordViewModel
import de.syrozo.nuernbergmobil.databinding.ForgotPasswordFragmentBinding

@AndroidEntryPoint
class ForgotPasswordFragment :
        Hilt_ForgotPasswordFragment<ForgotPasswordFragmentBinding>(R.layout.forgot_password_fragment) {

    override val binding: ForgotPasswordFragmentBinding by
            viewBinding(ForgotPasswordFragmentBinding::bind)

    private val viewModel: ForgotPasswordViewModel by viewModels()
    /**
     * Holds the dialog shown on the latest Idle state so onDestroyView can dismiss it; null until
     * a dialog has been shown.
     */
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())

        binding.forgotPassword.setOnClickListener {
            val email = binding.email.text?.trim().toString()
            // An invalid address only sets the layout error, and no request is sent.
            if (!email.validateEmail()) binding.emailLayout.error =
                    getString(R.string.error_email_invalid)
            else {
                // Clears any error left by an earlier invalid attempt before the request goes out.
                binding.emailLayout.isErrorEnabled = false
                viewModel.forgotPassword(email)
            }
        }

        binding.email.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) v?.clearFocus()
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after focus is cleared.
            false
        }

        // Puts the address the view model supplies into the field.
        safeLaunchInFragment(this, viewModel.emailAddress()) {
            binding.email.setText(it)
        }

        safeLaunchInFragment(this, viewModel.forgotPasswordResult()) { state ->
            when (state) {
                is State.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                    // disable inputs
                    binding.email.isEnabled = false
                }
                is State.Idle -> {
                    // Each Idle state restores the input and shows the confirmation dialog, built
                    // from the address currently in the field.
                    binding.loading.visibility = View.INVISIBLE
                    view.hideKeyboard()
                    // hide progress and enable inputs
                    binding.email.isEnabled = true

                    val title = getString(R.string.forgot_password_alert_title)
                    val description = getString(R.string.forgot_password_alert_descrpition,
                            binding.email.text?.trim().toString())
                    // A later Idle replaces the stored reference. Confirming navigates to
                    // onboarding with checkProfile left at false.
                    dialog = binding.root.showMessageWithTitle(title, description) { findNavController().safeNavigate(
                            ForgotPasswordFragmentDirections.showOnboarding()) }
                }
                is State.Error -> {
                    binding.loading.visibility = View.INVISIBLE
                    // hide progress and enable inputs
                    binding.email.isEnabled = true
                    // Restores input as Idle does, but shows the error instead of the confirmation
                    // dialog.
                    view.showError(state.error)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view goes away so it does not outlive the view it was
        // shown from.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
