/*
 * Collects the bank details for a SEPA direct debit in the Germany ticket flow: IBAN, a BIC when
 * the IBAN needs one, the account holder's first and last name, and consent to the mandate. Each
 * input listener pushes its text into IbanViewModel. Every emitted IbanUiState comes back through
 * renderUiState, which writes the values into the fields and decides whether Next is enabled.
 * While the IBAN field is unfocused it shows a masked value. On focus it is replaced by the full
 * formatted IBAN.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setContent
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.common.util.bicRequired
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.checkKeyboard
import de.syrozo.nuernbergmobil.databinding.IbanFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanUiState
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.addInputMask
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.formatIban
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.maskIban
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.unformatIban

@AndroidEntryPoint
class IbanFragment : Hilt_IbanFragment<IbanFragmentBinding>(R.layout.iban_fragment) {
	private var dialog: Dialog? = null
	override val binding: IbanFragmentBinding by viewBinding(IbanFragmentBinding::bind)

	/**
	 * Scoped to the germany_ticket_navigation graph, so every fragment in that graph shares this
	 * instance and its entered data while the graph is on the back stack.
	 */
	private val viewModel: IbanViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.toolbar.setupWithNavController(findNavController())

		binding.ibanET.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		// Nine groups of four give room for 36 characters. The callback removes the formatting
		// with unformatIban, so the view model stores the IBAN without the group spaces.
		binding.ibanET.addInputMask("#### #### #### #### #### #### #### #### ####") { viewModel.setIban(it.unformatIban()) }
		// Returning true consumes the long press, so the field's default long-press handling never
		// runs.
		binding.ibanET.setOnLongClickListener { true }
		// While editing, show the full IBAN instead of the masked one
		binding.ibanET.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				binding.ibanET.setText(viewModel.iban().formatIban())
			}
		}
		binding.accountHolderFirstName.addTextChangedListener { editable ->
			viewModel.setName(editable.toString())
		}

		binding.accountHolderLastName.addTextChangedListener { editable ->
			viewModel.setLastName(editable.toString())
		}

		binding.bicET.addTextChangedListener {
			viewModel.setBic(it.toString())
		}

		// Whenever the callback reports true, a previously shown IBAN error is hidden again.
		binding.root.checkKeyboard {
			if (it) {
				binding.ibanError.visibility = View.GONE
			}
		}

		binding.grantSepaMandate.setOnCheckedChangeListener { _, isChecked ->
			viewModel.grantSepaMandate(isChecked)
		}

		binding.next.setOnClickListener {
			// Next can be enabled on non-blank input alone, so the IBAN is checked again here;
			// only a valid one is saved before moving on.
			if (viewModel.isValidIban()) {
				viewModel.save()
				findNavController().navigate(IbanFragmentDirections.showImageInfoFragment())

			} else binding.ibanError.visibility = View.VISIBLE
		}

		// The dialog is kept so onDestroyView can dismiss it and it doesn't outlive the view.
		safeLaunchInFragment(this, viewModel.error()) {
			dialog = view.showError(it)
		}

		safeLaunchInFragment(this, viewModel.state) {
			renderUiState(uiState = it)
		}
	}

	private fun renderUiState(uiState: IbanUiState) = uiState.apply {
		// Next stays disabled until both names and the IBAN are filled, the SEPA mandate is
		// granted, and a BIC is given when iban.bicRequired() needs one.
		val isEnabled = !(firstName.isBlank() || lastName.isBlank() ||
				bic.isBlank().and(iban.bicRequired()) || iban.isBlank() || !isGrantSepaMandate)

		// When the BIC field is hidden, forward focus skips it and goes straight to the first
		// name.
		if (iban.bicRequired()) binding.ibanET.nextFocusForwardId = R.id.bicET
		else binding.ibanET.nextFocusForwardId = R.id.accountHolderFirstName

		binding.grantSepaMandate.isChecked = isGrantSepaMandate
		binding.bicLayout.visibility = if (iban.bicRequired()) {
			View.VISIBLE
		} else View.GONE

		binding.bicET.setContent(bic)
		binding.validIbanIV.visibility = if (isValidIban) View.VISIBLE else View.GONE

		binding.accountHolderFirstName.setContent(firstName)
		binding.accountHolderLastName.setContent(lastName)
		binding.next.isEnabled = isEnabled

		// The explicit comparisons treat null as unknown, so a null login or age state never
		// triggers this navigation.
		if (isLoggedIn == false || isUnderAge == true) findNavController().navigate(IbanFragmentDirections.showGermanyTicketInfo())
	}

	/**
	 * The error dialog is dismissed before the view is torn down.
	 */
	override fun onDestroyView() {
		dialog?.dismiss()
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		requireActivity().makeTransparentStatusBar(false)

		// Skipped while the field has focus, so the masked value never overwrites an IBAN the user
		// is editing.
		if (!binding.ibanET.hasFocus()) setIban(viewModel.iban())
	}

	private fun setIban(iban: String) = binding.ibanET.setContent(iban.maskIban()).also {
		viewModel.useCashedIban()
	}
}
