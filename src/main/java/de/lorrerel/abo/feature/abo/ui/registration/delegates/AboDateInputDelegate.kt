/*
 * Builds a list-adapter delegate that shows one date entry card of the registration form and binds
 * it from AboDateInputDelegateData. On each bind the card takes the item's enabled state, its
 * title resource and entered text, and a text color chosen by AboType. Taps go to the listener
 * with the item's type, field and entered text, and the listener decides what happens next.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.R
import de.lorrerel.abo.databinding.AboDateInputDelegateBinding
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.shared.adapterdelegate.AdapterData

object AboDateInputDelegate {

    fun create(listener: AboInputDelegateListener): AdapterDelegate<List<AdapterData<*>>> {
        return adapterDelegateViewBinding<AboDateInputDelegateData, AdapterData<*>, AboDateInputDelegateBinding>(
            { layoutInflater, parent -> AboDateInputDelegateBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind { _ ->
                binding.dateCardView.setOnClickListener {
                    // Reads item when the tap happens, so the listener gets the data bound at that
                    // moment rather than the data from the first bind.
                    listener.onDateInputFieldClicked(item.selectedAboType, item.aboInputField, item.enteredData)
                }
                binding.dateCardView.isEnabled = item.isEnabled
                binding.dateText.isEnabled = item.isEnabled
                // Every branch ends up with the field's title: VagAbo and InfraAbo use it
                // directly, other types use it directly unless the field is DbAboNumber or
                // BirthdateDbAbo, and those two get it through their own cast.
                val aboFieldTitle =
                if (item.selectedAboType == AboType.VagAbo) {
                    item.aboInputField.title
                } else if (item.selectedAboType == AboType.InfraAbo) {
                    item.aboInputField.title
                } else if (!(item.selectedAboType == AboType.VagAbo || item.aboInputField is AboInputField.DbAboNumber || item.aboInputField is AboInputField.BirthdateDbAbo)) {
                    item.aboInputField.title
                } else {
                    (item.aboInputField as? AboInputField.DbAboNumber)?.title ?: (item.aboInputField as? AboInputField.BirthdateDbAbo)?.title
                }
                // If no title resolves, the title view keeps whatever text it already had.
                aboFieldTitle?.let {
                    binding.textBoxTitle.text = context.getString(it)
                }
                binding.dateText.let { textField ->
                    textField.text = item.enteredData
                    // Any other AboType leaves the text color as it already was on this view.
                    when (item.selectedAboType) {
                        AboType.VagAbo, AboType.InfraAbo -> {
                            if (textField.isEnabled) {
                                textField.setTextColor(ContextCompat.getColor(textField.context, R.color.shared_black))
                            } else {
                                textField.setTextColor(ContextCompat.getColor(textField.context, R.color.shared_text_filled_disabled))
                            }
                        }
                        AboType.DbRegioAbo -> textField.setTextColor(ContextCompat.getColor(textField.context, R.color.shared_text_filled_disabled))
                        else -> {}
                    }
                }
                // The info icon is hidden and the card background reset to white on every bind,
                // whatever the item holds.
                binding.iconInfo.visibility = View.GONE
                binding.dateCardView.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.shared_white)))
            }
        }
    }

    data class AboDateInputDelegateData(val enteredData: String, val aboInputField: AboInputField, val isEnabled: Boolean, val selectedAboType: AboType) : AdapterData<AboDateInputDelegateData> {

        /**
         * isEnabled is not compared, so two items that differ only in enabled state count as the
         * same item.
         */
        override fun isItemTheSame(data: AboDateInputDelegateData): Boolean {
            return this.enteredData == data.enteredData && this.aboInputField == data.aboInputField &&
                selectedAboType == data.selectedAboType
        }
    }
}
