/*
 * Card campaign form. onViewCreated works out the accepted first digits from the passed cards and
 * gives them to the view model, together with the raw entries. The two digit fields and the terms
 * switch report every change to the view model, and each state from mccStateSharedFlow goes
 * through render. On success, two fragment results are set under separate keys before the fragment
 * pops itself.
 */
package de.lorrerel.bmm.mcc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmMccFragmentBinding
import de.lorrerel.bmm.di.BmmKoinComponent
import de.lorrerel.bmm.mcc.MccConstants
import de.lorrerel.bmm.mcc.ui.viewmodel.MccViewModel
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.showDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Card campaign: the user enters the first and the last four digits of one of the cards passed in
 * creditCardData ("name / card number" entries) and accepts the terms. The digits are checked on
 * the device before the redemption is sent; success is reported to the opening screen as a
 * fragment result.
 */
class MccFragment : ViewBindingFragment<BmmMccFragmentBinding>(), BmmKoinComponent {

    private val args: MccFragmentArgs by navArgs()

    private val viewModel: MccViewModel by viewModel()

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): BmmMccFragmentBinding =
        BmmMccFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The valid first digits are those of the passed cards' numbers.
        val validFirst4Digits = args.creditCardData
            .map { it.split("/")[1].filter(Char::isDigit).take(4) }
            .toTypedArray()
        // For an entry "Card / 1234 5678 9012 3456", the array above holds "1234": the part after
        // the first slash, stripped to digits, and its first four characters.
        viewModel.onViewCreated(validFirst4Digits, args.creditCardData)

        withBinding {
            mccToolbar.backIcon.setOnClickListener { handleOnBackPress() }
            // Stays off until a state sets submitButtonIsEnabled, so nothing can be sent before
            // the view model has looked at the input.
            buttonSubmit.isEnabled = false
            // doAfterTextChanged also fires when the system restores the field's text after
            // recreation, so restored digits reach the view model too.
            editTextFirst4Digits.doAfterTextChanged { viewModel.onFirst4DigitsChanged(it.toString()) }
            editTextLast4Digits.doAfterTextChanged { viewModel.onLast4DigitsChanged(it.toString()) }
            mccAgbSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleAgb(isChecked) }
            buttonSubmit.setOnClickListener { viewModel.submitCreditCardData() }
        }

        // Collection stops below STARTED, so states emitted while the view is stopped are seen
        // only if the flow replays them.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mccStateSharedFlow.collect { state -> render(state) }
            }
        }
    }

    /**
     * Each field acts only when it is non-null. showLoading, showContent and showInvalidError act
     * merely by being set, whatever their value.
     */
    private fun render(state: MccViewModel.MccState) = withBinding {
        state.showLoading?.let { switcher.showProgressbar() }
        state.showContent?.let { switcher.showContent() }
        state.submitButtonIsEnabled?.let { buttonSubmit.isEnabled = it }
        state.showInvalidError?.let { requireContext().showDialog(R.string.bmm_error_message) }
        // Both results carry true. They are set before popping, and a fragment result reaches its
        // listener once the listener is at least STARTED again.
        state.subscriptionSuccessful?.let {
            setFragmentResult(MccConstants.MCC_REQUEST_KEY, bundleOf(MccConstants.MCC_RESULT_DATA to true))
            setFragmentResult(MccConstants.MCC_REQUEST_KEY_2, bundleOf(MccConstants.MCC_RESULT_DATA_2 to true))
            handleOnBackPress()
        }
    }

    /**
     * Leaves by popping this screen off the navigation back stack. The result tells whether
     * anything was popped.
     */
    override fun doOnBackPress(): Boolean = findNavController().popBackStack()
}
