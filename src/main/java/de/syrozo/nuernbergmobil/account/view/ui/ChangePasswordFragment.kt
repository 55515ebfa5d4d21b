/*
 * Runs the change-password screen. It fills the username from the view model's email flow, checks
 * the old, new and confirm fields locally, and only then calls viewModel.changePassword with all
 * three values. A second view-model flow reports Loading, Idle or Error: Idle hides the spinner
 * and shows a success dialog whose dismissal navigates to the account screen. The new-password
 * field's first focus change inserts a generated password and opens a bottom sheet, where the user
 * keeps it or clears the field.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.hideKeyboard
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.PasswordGenerator
import de.syrozo.core.common.util.isValidPassword
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.ChangePasswordViewModel
import de.syrozo.nuernbergmobil.databinding.ChangePasswordFragmentBinding
import de.syrozo.nuernbergmobil.databinding.PasswordPickerDialogBinding

@AndroidEntryPoint
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment<ChangePasswordFragmentBinding>(R.layout.change_password_fragment) {
    /**
     * Built once per view in onViewCreated and dismissed in onDestroyView, so it is not left
     * showing after the view is gone.
     */
    private var successDialog: Dialog? = null

    /**
     * Lives on the fragment instance rather than the view, so once set it stays true for as long
     * as this instance exists.
     */
    private var isPasswordSuggested = false

    override val binding: ChangePasswordFragmentBinding by viewBinding(
        ChangePasswordFragmentBinding::bind
    )
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setTitle(R.string.change_password)
            // Replaces the click handler installed by setupWithNavController so the toolbar arrow
            // goes through the activity's back dispatcher, the same path as the system back
            // action.
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // A blank email leaves whatever the username field already holds.
        safeLaunchInFragment(this, viewModel.emailAddress()) { email ->
            if (email.isNotBlank()) {
                binding.username.setText(email)
            }
        }

        binding.oldPassword.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Any edit clears the field's error and updates its end icon to match the new
                // text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.oldPasswordLayout.apply {
                        isErrorEnabled = false
                        togglePasswordVisibility(this, binding.oldPassword.text)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Fires on both gaining and losing focus, so an error disappears as soon as the user
            // moves into or out of the field.
            setOnFocusChangeListener { _, _ ->
                binding.oldPasswordLayout.isErrorEnabled = false
            }
        }

        binding.newPassword.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.newPasswordLayout.apply {
                        isErrorEnabled = false
                        togglePasswordVisibility(this, binding.newPassword.text)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Because this listener runs on gain and on loss, the suggestion fires on the very
            // first focus change either way; handlePasswordSuggestion itself keeps it to once.
            setOnFocusChangeListener { _, _ ->
                binding.newPasswordLayout.isErrorEnabled = false
                handlePasswordSuggestion()
            }
        }

        binding.confirmNewPassword.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.confirmNewPasswordLayout.apply {
                        isErrorEnabled = false
                        togglePasswordVisibility(this, binding.confirmNewPassword.text)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            setOnFocusChangeListener { _, _ ->
                binding.confirmNewPasswordLayout.isErrorEnabled = false
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs after focus is cleared.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                }
                false
            }
        }

        binding.changePassword.setOnClickListener {
            // Resets every field before re-checking, so errors from an earlier tap do not linger
            // on fields that are now fine.
            binding.oldPasswordLayout.isErrorEnabled = false
            binding.newPasswordLayout.isErrorEnabled = false
            binding.confirmNewPasswordLayout.isErrorEnabled = false

            // Leading and trailing whitespace is dropped, and the trimmed values are both checked
            // and sent.
            val oldPassword = binding.oldPassword.text?.trim().toString()
            val newPassword = binding.newPassword.text?.trim().toString()
            val confirmNewPassword = binding.confirmNewPassword.text?.trim().toString()

            // Each check runs on its own so every failing field shows its error at once instead of
            // stopping at the first.
            var isValid = true
            if (oldPassword.isBlank()) {
                binding.oldPasswordLayout.error = getString(R.string.error_old_password_valid)
                isValid = false
            }

            if (!newPassword.isValidPassword() || newPassword.isBlank()) {
                binding.newPasswordLayout.error = getString(R.string.error_password_valid)

                isValid = false
            }
            if (!confirmNewPassword.isValidPassword() || confirmNewPassword.isBlank()) {
                binding.confirmNewPasswordLayout.error = getString(R.string.error_password_valid)

                isValid = false
            }

            // Runs last, so its message overwrites a format error on the new and confirm fields;
            // for example new "abc" and confirm "abd" both end up showing the not-equal message.
            if (newPassword != confirmNewPassword) {
                binding.newPasswordLayout.error = getString(R.string.error_password_not_equal)
                binding.confirmNewPasswordLayout.error =
                    getString(R.string.error_password_not_equal)
                isValid = false
            }

            if (isValid) {
                binding.oldPasswordLayout.isErrorEnabled = false
                binding.newPasswordLayout.isErrorEnabled = false
                binding.confirmNewPasswordLayout.isErrorEnabled = false
                // The confirmation is passed along too, although it has just been shown to equal
                // newPassword.
                viewModel.changePassword(oldPassword, newPassword, confirmNewPassword)
            }

        }

        // Created before the state flow is collected, so showSuccess always finds it set.
        successDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.change_password_success)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

        safeLaunchInFragment(this, viewModel.changePassword()) { state ->
            when (state) {
                is State.Loading -> binding.loading.visibility = View.VISIBLE
                is State.Idle -> {
                    // Idle is the outcome treated as success here: the spinner hides and the
                    // success dialog opens.
                    binding.loading.visibility = View.INVISIBLE
                    showSuccess()
                }
                is State.Error -> {
                    binding.loading.visibility = View.INVISIBLE
                    // Errors go through the shared showError helper on the root view; the fields
                    // keep their text so the user can retry.
                    view.showError(state.error)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning to this fragment from another screen.
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the foreground.
        view?.hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        successDialog?.dismiss()
        super.onDestroyView()
    }

    private fun showSuccess() {
        view?.hideKeyboard()
        // The listener runs on any dismissal, whether from the OK button or otherwise, so closing
        // the dialog always leads to the account screen.
        successDialog?.setOnDismissListener {
            findNavController().safeNavigate(ChangePasswordFragmentDirections.showAccount())
        }
        successDialog?.show()
    }

    private fun togglePasswordVisibility(inputLayout: TextInputLayout, editable: Editable?) {
        // Chooses the icon from the current text: empty, null or whitespace-only input gets
        // ic_visibility, and any other text gets ic_visibility_red.
        inputLayout.endIconDrawable = ResourcesCompat.getDrawable(
            inputLayout.context.resources,
            when (editable == null || editable.isBlank()) {
                true -> R.drawable.ic_visibility
                false -> R.drawable.ic_visibility_red
            },
            inputLayout.context.theme
        )
    }

    // Fills in a generated password only the first time the new password field changes focus.
    private fun handlePasswordSuggestion() {
        // Also sets the field's input type so the generated text shows as plain characters instead
        // of being masked.
        if (!isPasswordSuggested) {
            binding.newPassword.apply {
                setText(PasswordGenerator.generatePassword())
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            showPasswordDialog()
        }
        // Set unconditionally, so every later focus change on the new-password field skips the
        // suggestion.
        isPasswordSuggested = true
    }

    private fun showPasswordDialog() {
        // Does nothing if the fragment has no context at that moment.
        context?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.SheetDialog)
            val dialogBinding = PasswordPickerDialogBinding.inflate(layoutInflater)
            bottomSheetDialog.setContentView(dialogBinding.root)

            // Keeping the suggestion only closes the sheet; the generated text stays in the field.
            dialogBinding.suggestedPassword.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            // Clearing the field leaves the visible-password input type set earlier, so whatever
            // the user types next is shown in plain text.
            dialogBinding.enterPassword.setOnClickListener {
                binding.newPassword.setText("")
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.show()
        }
    }
}
