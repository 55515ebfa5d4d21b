/*
 * Builds an adapter delegate that inflates a card styled as a dropdown, shows the text named by
 * each item's string resource id, and passes every tap on the card to the listener.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import androidx.annotation.StringRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.databinding.AboFakeDropdownDelegateBinding
import de.lorrerel.shared.adapterdelegate.AdapterData

object AboFakeDropDownDelegate {

    data class AboFakeDropDownData(
        @StringRes val dropdownTextResId: Int
    ) : AdapterData<AboFakeDropDownData> {
        /**
         * Items count as the same when their resource ids match, so two entries with one text are
         * treated as one item.
         */
        override fun isItemTheSame(data: AboFakeDropDownData): Boolean {
            return dropdownTextResId == data.dropdownTextResId
        }
    }

    fun create(
        listener: AboInputDelegateListener
    ): AdapterDelegate<List<AdapterData<*>>> {
        return adapterDelegateViewBinding<AboFakeDropDownData, AdapterData<*>, AboFakeDropdownDelegateBinding>(
            viewBinding = { layoutInflater, parent ->
                AboFakeDropdownDelegateBinding.inflate(layoutInflater, parent, false)
            },
            block = {
                binding.dropdownCardView.setOnClickListener {
                    listener.onAboTypeDropDownClicked()
                }
                bind {
                    binding.dropdownText.setText(getString(item.dropdownTextResId))
                }
            }
        )
    }
}
