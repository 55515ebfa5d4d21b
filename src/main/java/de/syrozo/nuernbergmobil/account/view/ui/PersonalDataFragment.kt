/*
 * Shows an editable form for a user's name, birthday, postal address, country and phone number,
 * and sends each edit to PersonalDataViewModel. Text fields push their trimmed text to the view
 * model after every change, and the birthday goes through DateInputMask, which passes the parsed
 * date or null. View-model flows fill the fields from the stored user, lock the name fields when
 * the user is flagged as locked, build and preselect the country spinner, and mark required fields
 * in the hints. The next button is enabled from canNavigate() and saves through
 * saveUserInformation, closing the screen on success. Errors from any flow or from saving open a
 * dialog that is kept so it can be dismissed with the view.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setImeDoneAction
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.ext.setEditableState
import de.syrozo.nuernbergmobil.account.view.model.PersonalDataViewModel
import de.syrozo.nuernbergmobil.core.view.ui.CountryListAdapter
import de.syrozo.nuernbergmobil.core.view.ui.initCountrySpinner
import de.syrozo.nuernbergmobil.databinding.PersonalDataFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.DateInputMask
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class PersonalDataFragment :
    Hilt_PersonalDataFragment<PersonalDataFragmentBinding>(R.layout.personal_data_fragment) {

    override val binding: PersonalDataFragmentBinding by viewBinding(PersonalDataFragmentBinding::bind)
    internal val viewModel: PersonalDataViewModel by viewModels()

    /**
     * Read from the fragment arguments on every access; the typed getter is used from API 33 on
     * and the older one below it. It is null when newInstance did not put a list under the key.
     */
    private val validations: ArrayList<UserValidation>?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(VALIDATIONS, UserValidation::class.java)
        } else {
            @Suppress("DEPRECATION") requireArguments().getParcelableArrayList(VALIDATIONS)
        }

    /**
     * Holds only the most recently shown error dialog; each new error overwrites it, and
     * onDestroyView dismisses whatever it still points to.
     */
    internal var errorDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                setTitle(R.string.personal_data_fragment_title)
                setNavigationIcon(R.drawable.ic_modal_close)
                setNavigationContentDescription(getString(R.string.cd_close))
                setNavigationOnClickListener { dismiss() }
            }

            // Each watcher only uses afterTextChanged, trimming the current text and passing it to
            // the matching view-model setter, so the view model sees every change, including text
            // set by code when the stored user is loaded.
            firstname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.firstname(text?.trim().toString())
            })

            firstname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.firstname(text?.trim().toString())
            })

            lastname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.lastname(text?.trim().toString())
            })

            street.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.street(text?.trim().toString())
            })

            streetNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.streetNumber(text?.trim().toString())
            })

            postal.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable?) = viewModel.postal(text?.trim().toString())
            })

            city.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) = viewModel.city(text?.trim().toString())
            })

            // hide keyboard afterwards phone number
            phoneNumber.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                }
                // Returning false leaves the action unconsumed, so the field's default handling of
                // the done action still runs after focus is cleared.
                false
            }
            // Lets the keyboard's done key on the phone field submit the form, but only while the
            // next button is enabled.
            setDoneAction(phoneNumber)
            phoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.phoneNumber(s?.trim().toString())
                }
            })

            // move from city on to the country dropdown
            city.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Hides the keyboard, moves focus to the country spinner and opens its
                    // dropdown.
                    city.hideKeyboard()
                    city.clearFocus()
                    country.requestFocus()
                    country.performClick()
                }
                // Returns true for every action from the city field, so the city field gets no
                // default handling for any action, not only for next.
                true
            }

            nextButton.setOnClickListener(onNextListener)

            // The mask reports validity and an error message on each change. A valid entry is
            // parsed to a date and sent to the view model, while an invalid or partial one sends
            // null so no stale date is kept.
            val mask = DateInputMask(birthday, { isValid, errorMessage ->
                birthdayError.setText(errorMessage)
                if (isValid) viewModel.birthday(binding.birthday.text.toString().toLocalDate())
                else viewModel.birthday(null)
            }, textColor = R.color.shared_white)
            // The error message is refreshed again when the field loses focus, so leaving a
            // partial date shows the mask's current message.
            birthday.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) binding.birthdayError.setText(mask.getErrorMessage())
            }

            safeLaunchInFragment(viewModel.loading()) {
                if (it) loading.show() else loading.hide()
            }

            safeLaunchInFragment(viewModel.userInformation()) { userState ->
                when (userState) {
                    is State.Idle -> {
                        // With no user data the form stays empty and no field is overwritten.
                        val user = userState.data ?: return@safeLaunchInFragment
                        firstname.setText(user.firstname)
                        lastname.setText(user.lastname)
                        birthday.setText(user.birthdate?.getDayMonthYearFormatted() ?: "")
                        user.contactpostal.firstOrNull()?.let {
                            street.setText(it.streetname)
                            streetNumber.setText(it.streetnumber)
                            postal.setText(it.postal)
                            city.setText(it.city)
                        }
                        user.contactphone.firstOrNull()?.let {
                            // The first character of the stored number is dropped before showing
                            // it, so a stored number of 10 characters shows as its last 9.
                            phoneNumber.setText(it.number.drop(1))
                        }
                        // The loaded date is also given to the view model directly, so it does not
                        // depend on the mask parsing the formatted text.
                        user.birthdate?.let { birthdate ->
                            viewModel.birthday(birthdate)
                        }
                    }

                    is State.Error -> errorDialog = view.showError(userState.error)
                    is State.Loading -> {}
                }
            }

            safeLaunchInFragment(viewModel.ptNovaConnection()) { userLockState ->
                when (userLockState) {
                    is State.Idle -> {
                        // A null lock flag counts as unlocked.
                        val userLocked = userLockState.data == true
                        // A name field stays editable only if the user is unlocked and the field
                        // is still blank when this state arrives, so a name already filled in from
                        // the stored user becomes read-only. The result depends on the text the
                        // fields hold at that moment.
                        firstnameLayout.setEditableState(!userLocked && firstname.text.isNullOrBlank())
                        lastnameLayout.setEditableState(!userLocked && lastname.text.isNullOrBlank())

                        if (userLocked) {
                            mask.disableEditing()
                        }
                    }

                    is State.Error -> errorDialog = view.showError(userLockState.error)
                    is State.Loading -> {}
                }
            }

            // combine emits only after all three flows have emitted once, then again whenever any
            // of them changes, always with the latest value of each.
            combine(
                viewModel.countryList(),
                viewModel.userInformation(),
                viewModel.requiredData()
            ) { countries, user, validations ->
                Triple(countries, user, validations)
            }.also {
                safeLaunchInFragment(it) { (countriesState, userState, validations) ->

                    when (countriesState) {
                        is State.Idle -> {
                            // The spinner is built only on the first emission with countries, so
                            // later emissions do not replace its adapter or lose the user's
                            // choice.
                            if (country.adapter == null) {
                                initCountrySpinner(
                                    country.context,
                                    country,
                                    countriesState.data.orEmpty(),
                                    viewModel::country,
                                    validations.address
                                )
                            }

                            when (userState) {
                                is State.Idle -> {
                                    val userCountry = userState.data?.contactpostal?.firstOrNull()
                                    binding.country.adapter.let { adapter ->
                                        val list =
                                            ((adapter as? CountryHintAdapter)?.adapter as? CountryListAdapter)?.list
                                        list?.let {
                                            // indexOfFirst gives -1 when no country matches or the
                                            // user has no address country, and the selection is
                                            // then left unchanged. Otherwise the spinner position
                                            // is one above the list index, so a match at index 0
                                            // selects position 1.
                                            val newIndex = list.indexOfFirst { it.acronym == userCountry?.country }
                                            if (newIndex >= 0) country.setSelection(newIndex + 1)
                                        }
                                    }
                                }

                                is State.Error -> errorDialog = view.showError(userState.error)
                                is State.Loading -> {}
                            }
                        }

                        is State.Error -> errorDialog = view.showError(countriesState.error)
                        is State.Loading -> {}
                    }
                }
            }

            // Observed with the view lifecycle owner, so the button is only updated while this
            // view exists.
            viewModel.canNavigate().observe(viewLifecycleOwner) {
                binding.nextButton.isEnabled = it
            }

            // A required group gets "*" in the hint of each of its fields; the personal-data flag
            // covers first name, last name and birthday, the address flag covers the four address
            // fields, and the phone flag covers the phone number.
            safeLaunchInFragment(viewModel.requiredData()) { validations ->
                firstname.hint =
                    getString(R.string.personal_data_firstname_hint, if (validations.personalData) "*" else "")
                lastname.hint =
                    getString(R.string.personal_data_lastname_hint, if (validations.personalData) "*" else "")
                birthday.hint = getString(R.string.personal_data_birthday_hint, if (validations.personalData) "*" else "")
                street.hint =
                    getString(R.string.personal_data_address_street_hint, if (validations.address) "*" else "")
                streetNumber.hint =
                    getString(R.string.personal_data_address_street_number_hint, if (validations.address) "*" else "")
                postal.hint =
                    getString(R.string.personal_data_address_postal_hint, if (validations.address) "*" else "")
                city.hint = getString(R.string.personal_data_address_city_hint, if (validations.address) "*" else "")
                phoneNumber.hint =
                    getString(R.string.personal_data_phone_number_hint, if (validations.phone) "*" else "")
            }

            // Missing arguments are passed on as an empty list.
            viewModel.setRequiredData((validations ?: emptyList()).toList())
        }
    }

    /**
     * Saving reports its state through the callback. Idle closes the screen, Error shows a dialog,
     * and Loading does nothing. view is read with ?. because the callback can arrive after the
     * view is gone, and then no dialog is shown.
     */
    private val onNextListener = View.OnClickListener {
        viewModel.saveUserInformation {
            when (it) {
                is State.Idle -> dismiss()
                is State.Error -> errorDialog = view?.showError(it.error)
                is State.Loading -> {}
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so no error dialog stays open after its view is
        // destroyed.
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Runs the same listener as the next button, so the enabled check keeps the keyboard from
     * submitting a form that the button would not allow.
     */
    private fun setDoneAction(editText: EditText) {
        editText.setImeDoneAction {
            if (binding.nextButton.isEnabled) {
                onNextListener.onClick(view)
            }
        }
    }

    companion object {
        private const val VALIDATIONS = "validations"
        /**
         * Stores the validations under VALIDATIONS, the key that the validations getter reads back
         * from the arguments.
         */
        fun newInstance(validations: ArrayList<UserValidation>): PersonalDataFragment {
            return PersonalDataFragment().apply {
                arguments = bundleOf(
                    VALIDATIONS to validations,
                )
            }
        }
    }
}
