/*
 * Lets the user accept the registration terms, and optionally marketing, before asking the view
 * model to migrate a subscription account with the email and password from the navigation
 * arguments. The next button is enabled only while the terms box is checked, and that is
 * re-checked on every click of the box and on resume. On next, each state passed to the migration
 * callback drives the UI: loading shows the spinner, idle hides it and returns to login with the
 * password, and error hides it, returns to login without a password and opens a message dialog.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.entity.AccountException
import de.torvero.common.error.ui.Link
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithTitleAndLink
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.TermsVerificationViewModel
import de.syrozo.nuernbergmobil.databinding.TermsVerificationFragmentBinding

@AndroidEntryPoint
class TermsVerificationFragment :
    Hilt_TermsVerificationFragment<TermsVerificationFragmentBinding>(R.layout.terms_verification_fragment) {
    override val binding by viewBinding(TermsVerificationFragmentBinding::bind)

    private val viewModel: TermsVerificationViewModel by viewModels()
    private val args by navArgs<TermsVerificationFragmentArgs>()
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no navigation controller is found, the toolbar is left without navigation wiring
        // instead of failing.
        findNavController()?.also { binding.toolbar.setupWithNavController(it) }
        binding.checkRegisterTerms.setHtml(getString(R.string.checkbox_register_terms))
        binding.checkRegisterTerms.setOnClickListener {
            // The enabled state copies the checkbox, so unchecking disables next again.
            binding.nextButton.isEnabled = binding.checkRegisterTerms.isChecked
        }
        binding.nextButton.setOnClickListener {
            // Both checkbox values are read at click time, so the marketing choice is whatever is
            // ticked at that moment.
            viewModel.migrateAboAccount(
                args.email,
                args.password,
                binding.checkRegisterTerms.isChecked,
                binding.checkMarketing.isChecked
            ) { state ->
                when (state) {
                    is State.Loading -> {
                        binding.loading.show()
                    }

                    is State.Idle -> {
                        binding.loading.hide()
                        // Idle counts as success here, and the password is handed on so the login
                        // screen can use it.
                        view.findNavController()?.safeNavigate(
                            TermsVerificationFragmentDirections.showLogin(
                                args.password
                            )
                        )
                    }

                    is State.Error -> {
                        binding.loading.hide()
                        // On failure the login screen gets the default empty password.
                        view.findNavController()?.safeNavigate(
                            TermsVerificationFragmentDirections.showLogin()
                        )
                        val exception = state.error
                        // The dialog is kept in the field so the fragment holds on to it after it
                        // is shown.
                        dialog = if (exception is AccountException.PasswordPolicyNotMet) {
                            view.showMessageWithTitleAndLink(
                                title = getString(R.string.error_invalid_credentials_title),
                                message = exception.toLocalizedMessage(resources),
                                link = Link("abo-portal.example", "https://abo-portal.example/")
                            )
                        } else {
                            // Falls back to a fixed text when the exception carries no message.
                            view.showMessage(exception.message ?: "Unknown error")
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The checkbox can be checked again without a click, for example after state restore, so
        // the button is synced here too.
        binding.nextButton.isEnabled = binding.checkRegisterTerms.isChecked
    }
}
