/*
 * Defines the list item that shows an AboUser's card details, and the delegate that inflates its
 * layout through view binding and fills it. The delegate is chosen for AboCardData items within a
 * list of AdapterData.
 */
package de.lorrerel.abo.feature.abo.ui.overview.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.databinding.AboCardDelegateBinding
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.adapterdelegate.AdapterData

object AboCardDelegate {
    /**
     * Creates an [AdapterDelegate] instance for the [AboCardData] list item.
     */
    fun create(): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<AboCardData, AdapterData<*>, AboCardDelegateBinding>(
            viewBinding = {
                    layoutInflater, parent ->
                AboCardDelegateBinding.inflate(layoutInflater, parent, false)
            },
            block = {
                bind {
                    // Recycled views keep old state, so every field and both visibility outcomes
                    // are set on each bind.
                    with(binding) {
                        cardNumber.text = item.aboUser.cardNumber
                        // An optional row is hidden as a whole group when its value is null or
                        // empty; for example, a null iban hides ibanGroup while ibanSuffix text is
                        // still set to null.
                        ibanGroup.visibility = if (item.aboUser.iban.isNullOrEmpty()) View.GONE else View.VISIBLE
                        ibanSuffix.text = item.aboUser.iban
                        // A null birthDate gives null text, which clears the field instead of
                        // hiding a group.
                        birthDate.text = item.aboUser.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN)
                        customerNumberGroup.visibility = if (item.aboUser.customerNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
                        customerNumber.text = item.aboUser.customerNumber
                    }
                }
            }
        )

    /**
     * The abo card list item.
     *
     * @property aboUser The [AboUser] whose card details are shown.
     */
    data class AboCardData(val aboUser: AboUser) :
        AdapterData<AboCardData> {
        // Identity compares the whole AboUser, so a user that differs in any field counts as a
        // different item.
        override fun isItemTheSame(data: AboCardData) = aboUser == data.aboUser
    }
}
