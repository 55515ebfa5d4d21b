/*
 * Collects a legal guardian's personal and address data, sends each edit to a view model scoped to
 * the navigation graph, and redraws the form from the view model's state stream. Text watchers,
 * the birthday mask callback and the spinner listeners call the view model's setters.
 * renderUiState writes each state back into the fields, enables the next button, shows email
 * errors and leaves the flow for a logged-out or underage user. Both spinners show a hint at
 * position 0, so indexes shift by one in each direction.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.entity.LegalGuardian
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setContent
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.CountryHintAdapter
import de.syrozo.nuernbergmobil.core.util.HintAdapter
import de.syrozo.nuernbergmobil.core.view.ui.CountryListAdapter
import de.syrozo.nuernbergmobil.core.view.ui.initCountrySpinner
import de.syrozo.nuernbergmobil.databinding.GermanyTicketLegalGuardianFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.LegalGuardianUiState
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.LegalGuardianViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.DateInputMask
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.getValue

@AndroidEntryPoint
class LegalGuardianFragment : Hilt_LegalGuardianFragment<GermanyTicketLegalGuardianFragmentBinding>(R.layout.germany_ticket_legal_guardian_fragment) {
    override val binding by viewBinding(GermanyTicketLegalGuardianFragmentBinding::bind)

    /**
     * The view model belongs to the germany_ticket_navigation graph, so its state is shared with
     * other fragments in that graph and outlives this fragment's view.
     */
    private val viewModel: LegalGuardianViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

    private lateinit var dateMask: DateInputMask

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setupWithNavController(findNavController())

            // editText listeners
            firstnameEditText.doAfterTextChanged {
                viewModel.setFirstName(it.toString())
            }
            lastnameEditText.doAfterTextChanged {
                viewModel.setLastName(it.toString())
            }
            emailEditText.doAfterTextChanged {
                viewModel.setEmail(it.toString())
            }
            // The email is checked when the field loses focus, not on every keystroke, so the
            // error appears only after the user leaves the field.
            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.validateEmail()
                }
            }
            // The callback passes a validity flag and a message, and an empty message clears the
            // error. The raw text and the flag are sent separately, so the view model can hold an
            // invalid date while marking it invalid. MIN_AGE_LEGAL_GUARDIAN is the age limit the
            // mask applies.
            dateMask = DateInputMask(birthdayEditText, { isValid, errorMessage ->
                if (errorMessage.isNotEmpty()) {
                    birthdayLayout.error = errorMessage
                } else {
                    birthdayLayout.error = null
                }
                viewModel.setBirthday(birthdayEditText.text.toString())
                viewModel.setValidBirthdate(isValid)
            }, DateInputMask.MIN_AGE_LEGAL_GUARDIAN)

            streetEditText.doAfterTextChanged {
                viewModel.setStreetName(it.toString())
            }
            streetNumberEditText.doAfterTextChanged {
                viewModel.setStreetNumber(it.toString())
            }
            postalEditText.doAfterTextChanged {
                viewModel.setPostal(it.toString())
            }
            cityEditText.doAfterTextChanged {
                viewModel.setCity(it.toString())
            }

            // spinners
            context?.let { context ->
                val adapter = HintAdapter(
                    requireContext(),
                    R.layout.custom_spinner_item,
                    LegalGuardian.Title.entries.map { it.getValue(context) }.toTypedArray()
                )
                titleSpinner.adapter = adapter
                titleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // position 0 is the hint entry
                        val index = position - 1
                        // Position 3 gives index 2, the third Title entry. Choosing the hint gives
                        // -1 and leaves the view model unchanged.
                        if (index >= 0) {
                            viewModel.setTitleIndex(index)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }

            // The email is validated again here, because focus loss alone does not cover a user
            // who taps next while still in the field. If it is invalid, nothing is stored and the
            // screen stays open.
            next.setOnClickListener {
                // before going to the next screen we must validate the email
                val emailValid = viewModel.validateEmail()
                if (emailValid) {
                    viewModel.setLegalGuardian()
                    findNavController().navigate(LegalGuardianFragmentDirections.showIbanFragment())
                }
            }

            // Each state the view model emits is passed to renderUiState.
            safeLaunchInFragment(viewModel.state, ::renderUiState)
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
    }

    /**
     * Applies the whole state on every emission and returns it unchanged.
     */
    private fun renderUiState(uiState: LegalGuardianUiState): LegalGuardianUiState = with(binding) {
        next.setEnabled(uiState.requiredDataPresent)
        // A titleIndex of 2 selects spinner position 3. When it is null, the current selection is
        // kept.
        uiState.titleIndex?.let {
            titleSpinner.setSelection(it + 1)
        }
        firstnameEditText.setContent(uiState.firstName)
        lastnameEditText.setContent(uiState.lastName)
        emailEditText.setContent(uiState.email)
        streetEditText.setContent(uiState.streetName)
        streetNumberEditText.setContent(uiState.streetNumber)
        postalEditText.setContent(uiState.postal)
        cityEditText.setContent(uiState.city)
        birthdayEditText.setContent(uiState.birthdate)
        // When a list is present, the country spinner is built again with it, and each selection
        // is sent to setCountry.
        uiState.countries?.let { countries ->
            initCountrySpinner(requireContext(), countrySpinner, countries, {
                viewModel.setCountry(it)
            })
        }
        // A blank country skips the preset, so the spinner keeps showing its hint.
        if (uiState.country.isNotBlank()) {
            populateCountry(uiState.country)
        }
        if (uiState.wrongEmail) {
            emailLayout.error = getString(R.string.error_email_invalid)
        } else {
            emailLayout.error = null
        }
        // isLoggedIn and isUnderAge are nullable. A null in either check does not navigate, so the
        // user is sent back to the info screen only on an explicit false or true.
        if (uiState.isLoggedIn == false || uiState.isUnderAge == true) {
            findNavController().navigate(LegalGuardianFragmentDirections.showGermanyTicketInfo())
        }
        uiState
    }

    /**
     * Returns the found index, -1 if no name matches, or null if either adapter is not the
     * expected type. For the list [Austria, Germany] and "Germany", the index is 1 and spinner
     * position 2 is selected. On -1 the selection is left as it is.
     */
    private fun populateCountry(populatedCountry: String): Int? = with(binding) {
        // preset the spinner with the correct country
        (countrySpinner.adapter as? CountryHintAdapter)?.let { adapter ->
            (adapter.adapter as? CountryListAdapter)?.list
                ?.indexOfFirst { populatedCountry == it.name }
                ?.also { index ->
                    if (index >= 0) {
                        // position 0 is the hint entry
                        countrySpinner.setSelection(index + 1)
                    }
                }
        }
    }
}
