/*
 * Runs the account registration screen. Each edit to the email and password fields and each
 * checkbox change is pushed into RegistrationViewModel, and two flows from it decide whether the
 * register button is enabled and whether the loading indicator shows. A register tap collects a
 * flow of RegistrationEffect values. These mark invalid fields, show an error dialog, or navigate
 * to email verification. The first focus change on the password field fills in a generated
 * password and opens a bottom sheet asking whether to keep it. registrationJob keeps taps from
 * overlapping, and the dialog field lets onDestroyView close an open error dialog.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.hasDialogParent
import de.torvero.common.ui.util.hideKeyboard
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.PasswordGenerator
import de.syrozo.core.common.util.isValidPassword
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.RegistrationEffect
import de.syrozo.nuernbergmobil.account.view.model.RegistrationViewModel
import de.syrozo.nuernbergmobil.databinding.PasswordPickerDialogBinding
import de.syrozo.nuernbergmobil.databinding.RegistrationFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RegistrationFragment :
    Hilt_RegistrationFragment<RegistrationFragmentBinding>(R.layout.registration_fragment) {
    override val binding by viewBinding(RegistrationFragmentBinding::bind)
    /**
     * Holds the error dialog returned by showError so onDestroyView can dismiss it. Only the
     * latest one is kept.
     */
    var dialog: Dialog? = null

    private val viewModel: RegistrationViewModel by viewModels()

    /**
     * Becomes true after the first focus change on the password field, so the generated password
     * is offered at most once per fragment instance.
     */
    private var isPasswordSuggested = false
    /**
     * The coroutine that collects the current registration effect flow. While it is active,
     * further register taps are ignored.
     */
    private var registrationJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())

        // Clears a stale email error as soon as the text changes.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Runs on both gaining and losing focus, so either one clears the error.
        binding.email.setOnFocusChangeListener { _, _ ->
            binding.emailLayout.isErrorEnabled = false
        }
        // A separate watcher from the error-clearing one, and both run on each edit. The trimmed
        // text is sent, so the view model never sees surrounding spaces.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.email(s?.trim().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.passwordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Like the email listener, this fires on focus gain and loss. The first event, whichever
        // it is, triggers the password suggestion.
        binding.password.setOnFocusChangeListener { _, _ ->
            binding.passwordLayout.isErrorEnabled = false
            handlePasswordSuggestion()
        }
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The field keeps any spaces typed, but the view model receives the trimmed value.
                viewModel.password(s?.trim().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Checkbox states go straight to the view model, which feeds its canNavigate flow and the
        // InvalidInput terms check.
        binding.checkRegisterTerms.checkBoxListener = { checked ->
            viewModel.terms(checked)
        }

        binding.checkMarketing.checkBoxListener = { checked ->
            viewModel.marketing(checked)
        }

        // Third password watcher. It shows the red visibility icon while the field has non-blank
        // text and the plain one when it is blank. The caption stays visible while isValidPassword
        // returns false. The whole update is skipped when the fragment has no context.
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                context?.let {
                    binding.passwordLayout.endIconDrawable = if (s.isNullOrBlank())
                        ResourcesCompat.getDrawable(
                            it.resources,
                            R.drawable.ic_visibility,
                            it.theme
                        )
                    else
                        ResourcesCompat.getDrawable(
                            it.resources,
                            R.drawable.ic_visibility_red,
                            it.theme
                        )
                    binding.passwordCaption.visibility =
                        if (!s.toString().isValidPassword()) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Done clears focus, which fires the focus listener and clears the password error.
        // Returning false leaves the action to the default handling.
        binding.password.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus()
            }
            false
        }
        binding.registerButton.setOnClickListener {
            // Ignore taps while a registration is still running
            if (registrationJob?.isActive == true) {
                return@setOnClickListener
            }
            // The savePassword switch is read at tap time. The lambda lets the view model cancel
            // this collection. The flow is collected in the fragment's lifecycleScope, not the
            // view's.
            registrationJob = viewModel.registration(binding.savePassword.isChecked) {
                registrationJob?.cancel()
            }.onEach {
                when (it) {
                    is RegistrationEffect.InvalidInput -> {
                        // Each failed check sets its own error, so email, password and terms can
                        // all be flagged from one effect.
                        if (!it.validEmail) {
                            binding.emailLayout.error = getString(R.string.error_email_invalid)
                        }
                        if (!it.validPassword) {
                            binding.passwordLayout.error =
                                getString(R.string.error_password_valid)
                        }
                        if (!it.validTerms) {
                            context?.let { context ->
                                val errorDrawable =
                                    ContextCompat.getDrawable(context, R.drawable.ic_error)
                                // TextView.setError with a custom icon needs bounds already set on
                                // the drawable. Intrinsic size keeps the icon at its natural
                                // dimensions.
                                errorDrawable?.setBounds(
                                    0,
                                    0,
                                    errorDrawable.intrinsicWidth,
                                    errorDrawable.intrinsicHeight
                                )
                                errorDrawable?.setTint(
                                    context.getColor(R.color.colorAccent)
                                )
                                binding.checkRegisterTerms.checkBox.setError(
                                    "TERMS ERROR",
                                    errorDrawable
                                )
                            }
                        }
                    }
                    is RegistrationEffect.StateEffect -> {
                        // Loading clears earlier field errors, Error keeps the shown dialog in the
                        // dialog field, and Idle changes nothing.
                        when (val state = it.state) {
                            is State.Loading -> {
                                binding.emailLayout.isErrorEnabled = false
                                binding.passwordLayout.isErrorEnabled = false
                            }
                            is State.Error -> {
                                dialog = view.showError(state.error)
                            }
                            is State.Idle -> {}
                        }
                    }
                    is RegistrationEffect.Done -> findNavController().safeNavigate(
                        RegistrationFragmentDirections.showEmailVerification()
                    )
                }
            }.launchIn(lifecycleScope)
        }

        // The register button is enabled only while the view model reports that the input allows
        // navigation.
        safeLaunchInFragment(this, viewModel.canNavigate()) { canNavigate ->
            binding.registerButton.isEnabled = canNavigate
        }
        safeLaunchInFragment(this, viewModel.loading()) { loading ->
            if (loading) binding.loading.show() else binding.loading.hide()
        }

    }

    /**
     * Setting the text fires all password watchers, so the view model, icon and caption update as
     * if the user had typed it. The visible-password input type lets the user read the generated
     * value. The flag is set even when no suggestion was made.
     */
    private fun handlePasswordSuggestion() {
        if (!isPasswordSuggested) {
            binding.password.setText(PasswordGenerator.generatePassword())
            binding.password.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            showPasswordDialog()
        }
        isPasswordSuggested = true
    }

    /**
     * The local dialog and binding shadow the fragment's fields, so the enter-password handler
     * uses this.binding to reach the password field. Keeping the suggestion only closes the sheet.
     * Entering a password clears the field, which again fires the watchers.
     */
    private fun showPasswordDialog() {
        context?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            val binding = PasswordPickerDialogBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            binding.suggestedPassword.setOnClickListener {
                dialog.dismiss()
            }
            binding.enterPassword.setOnClickListener {
                this.binding.password.setText("")
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * The status bar call is skipped when the fragment is hosted inside a dialog.
     */
    override fun onResume() {
        super.onResume()
        if (!hasDialogParent()) {
            requireActivity().makeTransparentStatusBar(false)
        }
    }

    /**
     * Hides the keyboard before the fragment leaves the foreground.
     */
    override fun onPause() {
        view.hideKeyboard()
        super.onPause()
    }

    /**
     * Dismisses any error dialog before the view it was shown from goes away.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }
}
