/*
 * Renders one billing-period row in a list of AdapterData items. create() returns a delegate that
 * inflates the row's view binding and, on each bind, writes the item's date into a formatted
 * string resource. BmmBillingPeriodData is the item type this delegate accepts.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmBillingPeriodDelegateBinding
import de.lorrerel.shared.adapterdelegate.AdapterData

object BmmBillingPeriodDelegate {

    fun create(): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<BmmBillingPeriodData, AdapterData<*>, BmmBillingPeriodDelegateBinding>(
            viewBinding = { layoutInflater, root -> BmmBillingPeriodDelegateBinding.inflate(layoutInflater, root, false) },
            block = {
                bind {
                    // The date is passed as a format argument, so the string resource decides
                    // where in the text it appears.
                    binding.billingPeriodText.text = context.resources.getString(
                        R.string.bmm_billing_period,
                        item.billingPeriodDate
                    )
                }
            }
        )

    data class BmmBillingPeriodData(
        val billingPeriodDate: String
    ) : AdapterData<BmmBillingPeriodData> {
        // Rows count as the same item when their date strings match. With one field, this equals
        // data class equality.
        override fun isItemTheSame(data: BmmBillingPeriodData): Boolean =
            billingPeriodDate == data.billingPeriodDate
    }
}
