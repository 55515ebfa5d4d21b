/*
 * Builds the form row for the IBAN suffix. Each view holder inflates its binding once and creates
 * one text watcher that sends every edit to the listener, tagged with the row's input field. Every
 * bind restores the text kept in AboFormHolder without reporting that text back as an edit.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.databinding.AboIbanInputDelegateBinding
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.shared.adapterdelegate.AdapterData

/**
 * The field for the last digits of the IBAN, added below the other inputs once the server asks for
 * them.
 */
object AboIbanInputDelegate {

    /**
     * Used by the length filter, which cuts longer typed or pasted input down to this many
     * characters.
     */
    private const val IBAN_SUFFIX_LENGTH = 4

    fun create(
        listener: AboInputDelegateListener
    ): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<AboIbanInputData, AdapterData<*>, AboIbanInputDelegateBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                AboIbanInputDelegateBinding.inflate(inflater, parent, false)
            }
        ) {
            // There is one watcher per view holder, so each bind removes and re-adds the same
            // instance. The lambda reads item only when the text changes, so it reports the field
            // of the item bound at that moment.
            val textWatcher = AboTextWatcher {
                listener.onTextChanged(item.inputField, it.toString())
            }

            bind {
                with(binding) {
                    ibanTextBoxTitle.text = getString(item.inputField.title)
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    // The numeric keyboard and the filter are set again on every bind, so a
                    // recycled view has them too.
                    editText.filters = arrayOf(InputFilter.LengthFilter(IBAN_SUFFIX_LENGTH))
                    // The watcher comes off while the kept suffix is restored, so setText does not
                    // report it again.
                    editText.removeTextChangedListener(textWatcher)
                    // Passing null for the holder's value or for the pair clears the field.
                    editText.setText(AboFormHolder.ibanInputData?.second)
                    editText.addTextChangedListener(textWatcher)
                }
            }
        }

    data class AboIbanInputData(val inputField: AboInputField) : AdapterData<AboIbanInputData> {
        /**
         * Two rows count as the same item when they stand for the same input field.
         */
        override fun isItemTheSame(data: AboIbanInputData): Boolean = inputField == data.inputField
    }
}
