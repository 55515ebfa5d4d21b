/*
 * Renders a single benefit line of the registration list. The delegate inflates its own view
 * binding and, on each bind, looks up the item's string resource and sets it as the text.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.databinding.AboBenefitDelegateBinding
import de.lorrerel.shared.adapterdelegate.AdapterData

internal object AboBenefitDelegate {

    fun create() = adapterDelegateViewBinding<AboBenefitData, AdapterData<*>, AboBenefitDelegateBinding>(
        viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            AboBenefitDelegateBinding.inflate(
                layoutInflater, parent, false
            )
        },
        block = {
            bind {
                binding.apply {
                    aboBenefitText.text = getString(item.textRes)
                }
            }
        }
    )

    /**
     * Two items count as the same when they point to the same string resource, since the data
     * class carries no other identity.
     */
    data class AboBenefitData(val textRes: Int) : AdapterData<AboBenefitData> {
        override fun isItemTheSame(data: AboBenefitData): Boolean {
            return textRes == data.textRes
        }
    }
}
