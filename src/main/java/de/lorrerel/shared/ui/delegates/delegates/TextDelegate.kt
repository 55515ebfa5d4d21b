/*
 * Builds a list adapter delegate that shows a TextData entry as one text view, using a string
 * resource either as plain text or as HTML-styled text with tappable links.
 */
package de.lorrerel.shared.ui.delegates.delegates

import android.text.method.LinkMovementMethod
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.databinding.SharedCheckboxDelegateBinding
import de.lorrerel.shared.utils.extensions.getHtmlStyledText

object TextDelegate {

    fun create() = adapterDelegateViewBinding<TextData, AdapterData<*>, SharedCheckboxDelegateBinding>(
        { layoutInflater, parent ->
            SharedCheckboxDelegateBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            binding.bmmCheckBoxText.text = if (item.isHtml) {
                context.getHtmlStyledText(item.textResId)
            } else {
                getString(item.textResId)
            }
            // Links only respond to taps when LinkMovementMethod is set, and clearing it to null
            // for plain entries matters because a recycled view may still carry the movement
            // method from an earlier HTML entry.
            binding.bmmCheckBoxText.movementMethod = if (item.isHtml) {
                LinkMovementMethod.getInstance()
            } else {
                null
            }
        }
    }

    data class TextData(val textResId: Int, val isHtml: Boolean = false) : AdapterData<TextData> {
        override fun isItemTheSame(data: TextData): Boolean {
            return textResId == data.textResId && isHtml == data.isHtml
        }
    }
}
