package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.debounce

/**
 * Collects loading states and updates the UI accordingly.
 */
suspend fun collectLoading(
    model: ChatViewModel,
    binding: FragmentChatBinding
) {
    // A true followed by false within 500 ms reaches the UI only as false.
    model.isLoading()
        .debounce(500) // Delay before emitting
        .collect(RefreshingCollector(binding))
}
