/*
 * Builds a RecyclerView adapter delegate that draws one selectable card per input type, with an
 * image, a label and a check mark shown only for the checked item. Tapping the card reports its
 * AboInputField to the listener, which must supply new items for the selection to change, since
 * the card keeps no state of its own.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.abo.databinding.AboVagTypeSelectionCardBinding
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.shared.adapterdelegate.AdapterData

object AboVagAboDataInputSelectionCardDelegate {

    fun create(listener: AboInputDelegateListener) =
        adapterDelegateViewBinding<
            AboVagAboDataInputSelectionCardData,
            AdapterData<*>,
            AboVagTypeSelectionCardBinding
        >(
            viewBinding = { layoutInflater, parent ->
                AboVagTypeSelectionCardBinding.inflate(layoutInflater, parent, false)
            },
        ) {
            bind {
                // The listener is reattached on each bind, so a recycled card reports the field of
                // the item now bound to it.
                binding.root.setOnClickListener {
                    listener.onVagAboInputTypeSelected(item.aboInputField)
                }
                // GONE also frees the space the check mark would take.
                binding.aboSelectionRadioButtonCheckMark.visibility =
                    if (item.isChecked) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.aboSelectionImage.setImageDrawable(
                    ContextCompat.getDrawable(context, item.drawableResId),
                )
                binding.aboSelectionText.text = context.getString(item.textResId)
            }
        }

    /**
     * AdapterData implementation for the abo data input type selection card.
     */
    data class AboVagAboDataInputSelectionCardData(
        val isChecked: Boolean,
        @DrawableRes val drawableResId: Int,
        @StringRes val textResId: Int,
        val aboInputField: AboInputField,
    ) : AdapterData<AboVagAboDataInputSelectionCardData> {
        /**
         * Identity rests on the drawable alone, so each card is expected to carry a distinct
         * image.
         */
        override fun isItemTheSame(data: AboVagAboDataInputSelectionCardData): Boolean {
            return drawableResId == data.drawableResId
        }
    }
}
