/*
 * Runs a login screen: it checks the typed address, passes name, password and the save flag to
 * LoginViewModel, then either closes an enclosing dialog or navigates to onboarding. Once the view
 * exists, three view model flows are collected. Errors lead to email verification, to terms
 * verification for subscription accounts, or to a message dialog. A non-blank email address fills
 * the username field and, when a password arrived in the navigation arguments, logs in at once.
 * The UI state enables or disables the inputs and the progress indicator. The dialog field keeps
 * the most recent dialog so it can be dismissed with the view.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.Link
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessageWithTitle
import de.torvero.common.error.ui.showMessageWithTitleAndLink
import de.torvero.common.ui.util.getDialogParent
import de.torvero.common.ui.util.hasDialogParent
import de.torvero.common.ui.util.hideKeyboard
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import de.syrozo.core.common.util.validateEmail
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.LoginUiState
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel
import de.syrozo.nuernbergmobil.databinding.LoginFragmentBinding
import de.syrozo.nuernbergmobil.databinding.UseCachedPasswordDialogBinding
import kotlinx.coroutines.Job

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFragmentBinding>(
    R.layout.login_fragment
) {

    override val binding by viewBinding(LoginFragmentBinding::bind)
    private val viewModel: LoginViewModel by viewModels()
    private val args: LoginFragmentArgs by navArgs()

    /**
     * Only the last shown dialog is kept here, because each new dialog overwrites the reference,
     * so onDestroyView can dismiss just that one.
     */
    private var dialog: Dialog? = null
    private var loginJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = binding {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setupWithNavController(findNavController())

        login.setOnClickListener {
            doLogin()
        }

        passwordET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The end icon turns to the red visibility drawable as soon as the text is
                // non-blank, and back when it is null or blank.
                passwordLayout.endIconDrawable = ResourcesCompat.getDrawable(
                    passwordET.context.resources,
                    if (s.isNullOrBlank()) R.drawable.ic_visibility else R.drawable.ic_visibility_red,
                    passwordET.context.theme
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        passwordET.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the default handling for the done
            // key still runs after focus is cleared.
            false
        }

        // Offer a stored password for a valid address while the password field is still empty
        passwordET.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val name = usernameET.text.toString()
                // The name is stored on every focus gain, even when it is not a valid address.
                viewModel.setName(name)
                if (name.validateEmail() && name.isNotBlank() && passwordET.text.toString()
                        .isBlank()
                ) {
                    // checkCredentials yields a stored password or null, and only a non-null
                    // result opens the bottom sheet.
                    viewModel.checkCredentials(name)?.let {
                        cachedPasswordDialog(name, it)
                    }
                }
            }
        }

        forgotPassword.setOnClickListener {
            findNavController().safeNavigate(LoginFragmentDirections.showForgotPassword())
        }

        safeLaunchInFragment(viewModel.error()) { error ->
            val realEx = error.realException()
            if (realEx is ApiException.VerifyEmailError) {
                // The view model is told to keep the email before navigating, presumably for the
                // verification screen.
                viewModel.setEmail()
                findNavController().safeNavigate(LoginFragmentDirections.showEmailVerification())
            } else if (realEx is ApiException.InvalidUserCredentials) {
                // For wrong credentials the app checks whether the account is a subscription. Only
                // a State.Idle result is handled, and any other state shows nothing.
                viewModel.checkAboAvailable {
                    if (it is State.Idle) {
                        if (it.data?.type == CheckIsAboResponse.Type.ABO) {
                            // A subscription account whose password meets the policy goes to terms
                            // verification with the stored name and password. Otherwise a dialog
                            // with a link is shown.
                            if (viewModel.hasValidPasswordPolicy()) {
                                findNavController().safeNavigate(
                                    LoginFragmentDirections.showTermsVerification(
                                        viewModel.name(),
                                        viewModel.password()
                                    )
                                )
                            } else {
                                dialog = view.showMessageWithTitleAndLink(
                                    getString(R.string.error_invalid_credentials_title),
                                    getString(R.string.error_abo_login_change_password_policy),
                                    Link("portal.example", "https://portal.example/")
                                )
                            }
                        } else {
                            dialog = view.showMessageWithTitle(
                                getString(R.string.error_invalid_credentials_title),
                                getString(R.string.error_invalid_credentials)
                            )
                        }
                    }
                }
            } else {
                dialog = view.showError(error)
            }
        }
        // Blank emissions are ignored. For example, an address plus args.password "secret" fills
        // both fields and then runs doLogin, which validates again.
        safeLaunchInFragment(viewModel.emailAddress()) {
            if (it.isNotBlank()) {
                usernameET.setText(it)
                if (args.password.isNotBlank()) {
                    passwordET.setText(args.password)
                    doLogin()
                }
            }
        }

        // Bind our submit state to the ui
        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    /**
     * One isLoading flag drives everything: true disables all five controls and shows the loading
     * indicator, and false does the reverse.
     */
    private fun renderUiState(uiState: LoginUiState) = binding {
        usernameET.isEnabled = !uiState.isLoading
        passwordET.isEnabled = !uiState.isLoading
        login.isEnabled = !uiState.isLoading
        forgotPassword.isEnabled = !uiState.isLoading
        savePassword.isEnabled = !uiState.isLoading
        if (uiState.isLoading) {
            loading.show()
        } else {
            loading.hide()
        }
    }

    private fun setPassword(password: String) = binding {
        with(passwordET) {
            setText(password)
            // Puts the caret after the last character, for example at index 8 for an
            // eight-character password.
            setSelection(password.length)
        }
    }

    private fun cachedPasswordDialog(username: String, password: String) {
        // Without an attached context, no sheet is shown.
        context?.let { ctx ->
            dialog = BottomSheetDialog(ctx, R.style.SheetDialog).apply {
                // The sheet is inflated with the fragment's inflater rather than the dialog's.
                val dialogBinding = UseCachedPasswordDialogBinding.inflate(this@LoginFragment.layoutInflater)
                setContentView(dialogBinding.root)
                with(dialogBinding) {
                    email.setText(username)
                    this.password.setText(password)
                    // Only the next button copies the password into the field. Closing the sheet
                    // any other way leaves the field empty.
                    next.setOnClickListener {
                        setPassword(password)
                        this@apply.dismiss()
                    }
                }
                show()
            }
        }
    }

    private fun doLogin() = binding {
        // A login starts only when no job is stored or the stored job is no longer active.
        if (loginJob == null || loginJob?.isActive == false) {
            // The check runs on the untrimmed text, while the values passed on below are trimmed.
            if (usernameET.text.toString().validateEmail().not()) {
                usernameET.error = getString(R.string.error_email_invalid)
            } else {
                viewModel.setName(usernameET.text.toString().trim())
                viewModel.setPassword(passwordET.text.toString().trim())
                // The two callbacks differ only in the flag passed to showOnboarding, false for
                // the first and true for the second. When a dialog parent exists it is dismissed
                // instead, because dismiss returns a non-null Unit and so the navigation is
                // skipped.
                viewModel.login(savePassword.isChecked, {
                    getDialogParent()?.dismiss() ?: findNavController().safeNavigate(
                        LoginFragmentDirections.showOnboarding(
                            false
                        )
                    )
                }, {
                    getDialogParent()?.dismiss() ?: findNavController().safeNavigate(
                        LoginFragmentDirections.showOnboarding(
                            true
                        )
                    )
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The status bar is changed only when the fragment is not hosted inside a dialog.
        if (hasDialogParent().not()) {
            requireActivity().makeTransparentStatusBar(false)
        }
    }

    override fun onPause() {
        // The keyboard is hidden while the view still exists, before the superclass pauses.
        view?.hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        // An open dialog is dismissed here so it does not outlive the view that showed it.
        dialog?.dismiss()
        super.onDestroyView()
    }
}
