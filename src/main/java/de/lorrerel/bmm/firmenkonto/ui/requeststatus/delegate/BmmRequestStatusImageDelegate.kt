/*
 * Supplies an adapter delegate that shows one status image, picked by drawable resource, with
 * equal padding converted from dp to pixels on every side.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.databinding.BmmRequestStatusImageBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.utils.extensions.dpToPx

object BmmRequestStatusImageDelegate
{

    data class BmmRequstStatusImageData(
        @DrawableRes
        val imageResId: Int,
        val paddingInDp: Int = 0
    ) : AdapterData<BmmRequstStatusImageData>
    {
        /**
         * Returns true for every pair, so any two image items count as the same item whatever
         * their resource or padding.
         */
        override fun isItemTheSame(data: BmmRequstStatusImageData): Boolean = true
    }


    // Handles only BmmRequstStatusImageData entries in a mixed AdapterData list, and inflates the
    // binding without attaching it to the parent.
    fun create(): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<BmmRequstStatusImageData, AdapterData<*>, BmmRequestStatusImageBinding>(
            { layoutInflater, viewGroup ->
                BmmRequestStatusImageBinding.inflate(layoutInflater, viewGroup, false)
            },
            on = { data, _, _ ->
                data is BmmRequstStatusImageData
            },
            block = {
                bind {
                    binding.bmmStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(context, item.imageResId)
                    )
                    // With the default padding of 0, the image gets no padding.
                    binding.bmmStatusImage.setPadding(item.paddingInDp.dpToPx)
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )


}
