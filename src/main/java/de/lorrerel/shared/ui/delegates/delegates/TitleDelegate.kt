/*
 * Builds a list adapter delegate that shows a TitleData entry as a title with an optional
 * subtitle, hiding the subtitle view when no subtitle resource is given.
 */
package de.lorrerel.shared.ui.delegates.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.databinding.SharedStatusTitleBinding

object TitleDelegate {

    fun create() =
        adapterDelegateViewBinding<TitleData, AdapterData<*>, SharedStatusTitleBinding>(
            { layoutInflater, parent ->
                SharedStatusTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
        ) {
            bind {
                binding.bmmStatusTitle.text = getString(item.titleRes)
                // Visibility is reset on every bind so that a recycled view from an entry with a
                // subtitle stops showing it. The subtitle text is only set when a resource exists
                // and otherwise stays hidden.
                binding.bmmStatusSubtitle.isVisible = item.subtitleRes != null
                item.subtitleRes?.let { binding.bmmStatusSubtitle.text = getString(it) }
            }
        }

    data class TitleData(val titleRes: Int, val subtitleRes: Int? = null) : AdapterData<TitleData> {
        override fun isItemTheSame(data: TitleData): Boolean {
            return true
        }
    }
}
