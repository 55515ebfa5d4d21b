/*
 * Renders one date field of the registration form as a card that asks the listener to show a date
 * picker, in place of typed input. The info click is wired once per view holder, while bind runs
 * again for every item shown and resets all state that depends on the field.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.delegates

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmDateInputDelegateBinding
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.utils.extensions.isNullOrFalse

object BmmDateInputDelegate {

    fun create(listener: BmmInputDelegateListener): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<BmmDateInputDelegateData, AdapterData<*>, BmmDateInputDelegateBinding>(
            { layoutInflater, parent -> BmmDateInputDelegateBinding.inflate(layoutInflater, parent, false) }
        ) {
            // Set once per holder, but item is read at click time, so it reports whichever field
            // is bound at that moment.
            binding.iconInfo.setOnClickListener {
                listener.onInfoButtonClicked(item.verificationField)
            }
            bind {
                with(binding) {
                    // an editable bmm element is handled like a button
                    item.verificationField.isReadOnly.isNullOrFalse().let { isEditable ->
                        if (isEditable) {
                            dateCardView.setOnClickListener {
                                listener.showDatePicker(item.verificationField)
                            }
                        } else {
                            // Holders are reused across items, so the listener is cleared here;
                            // otherwise a read-only field could keep the picker click of an
                            // editable field bound earlier.
                            dateCardView.setOnClickListener(null)
                        }
                        textBoxTitle.text =
                            if (item.verificationField.isReadOnly == true) item.verificationField.label else "${item.verificationField.label}*"
                        dateText.text = item.enteredData
                        dateText.isEnabled = isEditable
                        iconInfo.visibility = if (item.verificationField.description == null) View.GONE else View.VISIBLE
                        val cardBackgroundId: Int =
                            if (isEditable) R.color.shared_white else R.color.shared_textinput_grey
                        dateCardView.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    cardBackgroundId
                                )
                            )
                        )
                    }
                }
            }
        }

    /**
     * isItemTheSame compares both the entered text and the field, so a changed date makes the
     * entry count as a different item.
     */
    data class BmmDateInputDelegateData(val enteredData: String, val verificationField: BmmVerificationField) :
        AdapterData<BmmDateInputDelegateData> {
        override fun isItemTheSame(data: BmmDateInputDelegateData) =
            enteredData == data.enteredData && verificationField == data.verificationField
    }
}
