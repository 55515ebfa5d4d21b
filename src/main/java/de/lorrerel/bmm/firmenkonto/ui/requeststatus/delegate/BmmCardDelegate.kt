/*
 * Renders a card row showing a personnel number and company name. create() inflates the view
 * binding and copies both nullable fields of BmmCardData into their text views on every bind.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.databinding.BmmCardDelegateBinding
import de.lorrerel.shared.adapterdelegate.AdapterData

object BmmCardDelegate {

    fun create(): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<BmmCardData, AdapterData<*>, BmmCardDelegateBinding>(
            viewBinding = { layoutInflater, root -> BmmCardDelegateBinding.inflate(layoutInflater, root, false) },
            block = {
                bind {
                    // A null value is passed straight to the TextView, which then shows empty
                    // text.
                    binding.personnelNumber.text = item.personnelNumber
                    binding.companyName.text = item.companyName
                }
            }
        )

    data class BmmCardData(
        val personnelNumber: String?,
        val companyName: String?
    ) : AdapterData<BmmCardData> {

        // Both fields must match, so a change in either one makes it a different item. Since these
        // are the only fields, identity here equals data class equality.
        override fun isItemTheSame(data: BmmCardData): Boolean =
            personnelNumber == data.personnelNumber && companyName == data.companyName
    }
}
