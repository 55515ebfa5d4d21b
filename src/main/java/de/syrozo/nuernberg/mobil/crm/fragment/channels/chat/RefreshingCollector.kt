package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that updates UI elements based on loading state.
 */
class RefreshingCollector(private val binding: FragmentChatBinding) : FlowCollector<Boolean> {
    /**
     * Updates the UI based on the loading state.
     *
     * @param value True if data is loading, false otherwise
     */
    override suspend fun emit(value: Boolean) {
        // Update swipe refresh layout state
        binding.swipeRefreshLayout.isRefreshing = value
        // Disable interactive elements during loading
        binding.imageUploadView.isEnabled = !value
        // The text field and upload view are locked together, so nothing new can be started
        // mid-load; both re-enable on false.
        binding.textInputEditText.isEnabled = !value
    }
}
