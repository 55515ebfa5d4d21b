/*
 * Builds a RecyclerView adapter delegate that renders a vertical gap: each SpaceData entry carries
 * a height in dp, and binding writes that height, passed through dpToPx, onto the inflated space
 * view's layout params.
 */
package de.lorrerel.shared.ui.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.databinding.SharedSpaceDelegateBinding
import de.lorrerel.shared.utils.extensions.dpToPx

object SpaceDelegate {
    fun create(): AdapterDelegate<List<AdapterData<*>>> {
        return adapterDelegateViewBinding<SpaceData, AdapterData<*>, SharedSpaceDelegateBinding>({ inflater: LayoutInflater, parent: ViewGroup ->
            SharedSpaceDelegateBinding.inflate(
                inflater, parent, false
            )
        }) {
            bind {
                val layoutParams =
                    binding.space.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = item.heightInDp.dpToPx
                // Assigning the params back, not just changing them, makes the view request a new
                // layout, so a recycled row takes the new height instead of keeping its previous
                // one.
                binding.space.layoutParams = layoutParams
            }
        }
    }

    data class SpaceData(val heightInDp: Int) : AdapterData<SpaceData> {
        /**
         * Gaps of equal height count as the same item.
         */
        override fun isItemTheSame(data: SpaceData): Boolean = heightInDp == data.heightInDp
    }
}
