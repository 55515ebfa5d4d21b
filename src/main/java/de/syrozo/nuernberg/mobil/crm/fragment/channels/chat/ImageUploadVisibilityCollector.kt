package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.view.View
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow collector that updates the visibility state of the image upload view.
 *
 * @property binding The fragment's view binding
 */
class ImageUploadVisibilityCollector(
    private val binding: FragmentChatBinding
) : FlowCollector<Boolean> {
    
    /**
     * Updates the visibility of the image upload view.
     *
     * @param value The new visibility state
     */
    override suspend fun emit(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view frees its layout space.
        // RefreshingCollector separately toggles isEnabled on this view.
        binding.imageUploadView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
