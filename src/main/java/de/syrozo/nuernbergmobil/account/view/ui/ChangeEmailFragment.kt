/*
 * Lets the user type a new email address twice and checks it locally; only a matching, valid pair
 * is passed to ChangeEmailViewModel.changeEmail. The changeEmailResult stream is collected and
 * drives a progress indicator, navigation to email verification, or an error message. Field errors
 * appear on the input layouts and are cleared whenever a field is edited or changes focus.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.validateEmail
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.ChangeEmailViewModel
import de.syrozo.nuernbergmobil.databinding.ChangeEmailFragmentBinding

@AndroidEntryPoint
class ChangeEmailFragment : Hilt_ChangeEmailFragment<ChangeEmailFragmentBinding>(
    R.layout.change_email_fragment
) {

    override val binding by viewBinding(ChangeEmailFragmentBinding::bind)

    private val viewModel: ChangeEmailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupWithNavController(
                findNavController()
            )
            // This runs after setupWithNavController, so the fixed title replaces the destination
            // label the controller applied.
            setTitle(R.string.change_email)
            // This replaces the up handling installed by setupWithNavController and sends the
            // navigation icon through the activity's back dispatcher.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        //region call observable
        safeLaunchInFragment(viewModel.changeEmailResult()) {
            when (it) {
                is State.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                }
                is State.Idle -> {
                    binding.loading.visibility = View.INVISIBLE
                    view.hideKeyboard()
                    // Idle is handled as a finished change: the spinner is hidden, the keyboard is
                    // closed and the user is sent to email verification.
                    findNavController().safeNavigate(ChangeEmailFragmentDirections.showEmailVerification())

                }
                is State.Error -> {
                    binding.loading.visibility = View.INVISIBLE
                    // The error is unwrapped first, so an ApiException.EmailError gets the fixed
                    // "already set" text and any other failure goes to the generic showError.
                    if (it.error.realException() is ApiException.EmailError) {
                        view.showMessage(getString(R.string.error_change_email_already_set))
                    } else
                        view.showError(it.error)
                }
            }
        }
        //endregion

        //region edittext
        binding.newEmail.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Any edit hides this field's error, so an old message does not stay after the
                    // user corrects the input.
                    binding.newEmailLayout.isErrorEnabled = false
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {}

            })


            setOnFocusChangeListener { _, _ ->
                binding.newEmailLayout.isErrorEnabled = false
            }
        }

        binding.confirmNewEmail.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) =
                    run { binding.confirmNewEmailLayout.isErrorEnabled = false }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {}

            })


            setOnFocusChangeListener { _, _ ->
                binding.confirmNewEmailLayout.isErrorEnabled = false
            }

            // Done only clears focus. Returning false leaves the action unconsumed, so the default
            // handling for Done still runs.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        v.clearFocus()
                    }
                }
                false
            }

        }
        //endregion

        //region listener
        binding.changeEmail.setOnClickListener {


            // The flag starts true and each failed check sets it false, so true at the end means
            // every check passed.
            var hasError = true

            // Trimming drops surrounding spaces before the comparison. A null text becomes the
            // string "null" through the nullable toString.
            val email = binding.newEmail.text?.trim().toString()
            val confirmEmail = binding.confirmNewEmail.text?.trim().toString()

            if (email != confirmEmail) {
                binding.run {
                    newEmailLayout.error = getString(R.string.error_email_not_equal)
                    confirmNewEmailLayout.error = newEmailLayout.error
                }
                hasError = false
            }

            // This check runs after the equality check, so an invalid first address overwrites the
            // not-equal message on the first field only.
            if (!email.validateEmail() || email.isBlank()) {
                binding.newEmailLayout.error = getString(R.string.error_email_invalid)
                hasError = false
            }

            if (!confirmEmail.validateEmail() || confirmEmail.isBlank()) {
                binding.confirmNewEmailLayout.error = getString(R.string.error_email_invalid)
                hasError = false
            }

            // Error display is turned off on both layouts before the request, so no message from
            // an earlier attempt stays visible.
            if (hasError) {
                binding.newEmailLayout.isErrorEnabled = false
                binding.confirmNewEmailLayout.isErrorEnabled = false

                viewModel.changeEmail(email)
            }
        }
        //endregion
    }

    /**
     * The keyboard is hidden before super.onPause. The view can be null here, hence the safe call.
     */
    override fun onPause() {
        //hide keyboard
        view?.hideKeyboard()

        super.onPause()
    }


}
