/*
 * Lets the user edit a first name, a last name and, when the caller asks for it, a birthday, then
 * reports the outcome through the fragment result API under CHANGE_NAME_REQUEST_KEY. newInstance
 * packs the flag and the initial values into the arguments. onViewCreated wires the buttons and
 * text watchers first and fills the fields last, so each setText runs validateFields.
 * validateFields and checkInputIsValid apply the same rules, which keeps the save button and the
 * error texts in step.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.isValidLastName
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ChangeNameFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.DateInputMask
import timber.log.Timber

@AndroidEntryPoint
class ChangeNameFragment : Hilt_ChangeNameFragment<ChangeNameFragmentBinding>(
    R.layout.change_name_fragment
) {
    override val binding: ChangeNameFragmentBinding by viewBinding(ChangeNameFragmentBinding::bind)

    /**
     * Assigned partway through onViewCreated, after the first checkInputIsValid call; until then
     * validateBirthday reports a required birthday as invalid.
     */
    private lateinit var dateMask: DateInputMask

    /**
     * Read from the arguments on each access; a missing key gives false, so the birthday field is
     * hidden and ignored.
     */
    private val birthdayRequired: Boolean
        get() = requireArguments().getBoolean(BIRTHDAY_REQUIRED, false)

    /**
     * Bundle.getString with a default returns that default both for a missing key and for a null
     * stored by newInstance, so this is never null.
     */
    private fun getPopulatedFirstName(): String =
        requireArguments().getString(FIRST_NAME, "")

    private fun getPopulatedLastName(): String =
        requireArguments().getString(LAST_NAME, "")

    /**
     * The argument is expected as yyyy-MM-dd and is reformatted for display; the result is null
     * when the value is absent or cannot be parsed.
     */
    private fun getPopulatedBirthday(): String? =
        requireArguments().getString(BIRTHDAY).getBirthday()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                // Set toolbar properties
                setTitle(R.string.change_name_title)
                setNavigationIcon(R.drawable.ic_modal_close)
                navigationContentDescription = getString(R.string.cd_close)
                // Set listener on close icon
                setNavigationOnClickListener {
                    dismiss()
                }
            }

            // The birthday field appears only when required; when it is hidden, validateBirthday
            // returns true and no birthday error is written.
            birthdayET.isVisible = birthdayRequired

            // If birthdayET is visible, show "next" ime action on last name
            lastNameET.imeOptions =
                if (birthdayRequired) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE

            // Set initial enabled state of save button
            save.isEnabled = checkInputIsValid()

            // Pass save on result and close
            save.setOnClickListener {
                // A blank birthday is sent as null rather than as empty text, so a hidden or
                // untouched field carries no birthday value.
                setFragmentResult(
                    CHANGE_NAME_REQUEST_KEY,
                    bundleOf(
                        FIRST_NAME to firstNameET.text.toString(),
                        LAST_NAME to lastNameET.text.toString(),
                        BIRTHDAY to birthdayET.text.toString().takeIf { it.isNotBlank() }
                    )
                )
                dismiss()
            }

            // Pass revert changes on result and close
            revertChanges.setOnClickListener {
                // Close without text fields
                setFragmentResult(CHANGE_NAME_REQUEST_KEY, bundleOf())
                // The result set just above is an empty bundle with no FIRST_NAME, LAST_NAME or
                // BIRTHDAY entries, unlike the save result.
                dismiss()
            }

            // Validate fields after content was changed
            firstNameET.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Also runs for the pre-populating setText calls at the end of onViewCreated.
                    validateFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Validate fields after content was changed
            lastNameET.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Text masking.
            dateMask = DateInputMask(birthdayET, { _: Boolean, _: String ->
                validateFields()
            }, DateInputMask.MIN_AGE)

            // Pre-populate first name
            getPopulatedFirstName().ifBlank { null }?.let { firstNameET.setText(it) }

            // Pre-populate last name
            getPopulatedLastName().ifBlank { null }?.let { lastNameET.setText(it) }

            // Pre-populate birthday
            if (birthdayRequired) getPopulatedBirthday()?.let { birthdayET.setText(it) }
        }
    }

    /**
     * Called by both text watchers and by the date mask callback; it refreshes the save button
     * state and every visible error text from the current field contents.
     */
    private fun validateFields() {
        with(binding) {
            val firstName = firstNameET.text.toString()
            val lastName = lastNameET.text.toString()
            // Enable save button only when first name is present, last name is valid
            // and, if required, the birthday is valid
            save.isEnabled = checkInputIsValid()
            // Show firstname required message if first name is not present
            firstNameErrorTV.text = when (firstName.length) {
                // Only an empty string counts as missing, so a first name made only of spaces
                // clears the error.
                0 -> getString(R.string.error_firstname_required)
                else -> ""
            }
            lastNameErrorTV.text = when {
                lastName.isEmpty() -> getString(R.string.error_lastname_required)
                // An empty last name shows the required message before the format check runs, so
                // only one message appears at a time.
                !lastName.isValidLastName() -> getString(R.string.error_lastname_invalid)
                else -> ""
            }
            if (birthdayRequired) birthdayErrorTV.text = dateMask.getErrorMessage()
        }
    }

    /**
     * Returns whether the first name is present, the last name is valid
     * and, if required, the birthday is valid.
     */
    private fun checkInputIsValid(): Boolean = with(binding) {
        val firstName = firstNameET.text.toString()
        val lastName = lastNameET.text.toString()
        // Example: first name "Anna", a last name that passes isValidLastName, and no birthday
        // required gives true; clearing the first name gives false whatever the other fields hold.
        firstName.isNotEmpty() && lastName.isValidLastName() && validateBirthday()
    }

    private fun validateBirthday(): Boolean =
        if (!birthdayRequired) true else ::dateMask.isInitialized && dateMask.isValid()

    /**
     * Parses a yyyy-MM-dd string and returns it in day-month-year display form. Null input returns
     * null; any exception is logged with the raw value and also yields null, so pre-population
     * skips the field.
     */
    private fun String?.getBirthday(): String? {
        var birthday: String? = null
        if (this != null) {
            try {
                val localDate = this.toLocalDate("yyyy-MM-dd")
                birthday = localDate.getDayMonthYearFormatted()
            } catch (e: java.lang.Exception) {
                Timber.e("Error parsing birthday: $this")
            }
        }
        return birthday
    }

    companion object {
        const val CHANGE_NAME_REQUEST_KEY = "changeNameRequestKey"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val BIRTHDAY = "birthday"
        private const val BIRTHDAY_REQUIRED = "birthdayRequired"

        /**
         * firstName and lastName may be null; the getters then fall back to empty strings, and
         * blank values are never written into the fields.
         */
        fun newInstance(
            birthdayRequired: Boolean,
            firstName: String? = "",
            lastName: String? = "",
            birthday: String = ""
        ): ChangeNameFragment {
            return ChangeNameFragment().apply {
                arguments = bundleOf(
                    BIRTHDAY_REQUIRED to birthdayRequired,
                    FIRST_NAME to firstName,
                    LAST_NAME to lastName,
                    BIRTHDAY to birthday
                )
            }
        }
    }
}
